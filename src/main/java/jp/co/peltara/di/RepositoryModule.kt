/*
 * Registers every repository interface in Hilt's application-wide singleton component, so each one
 * is built at most once and shared. Every method hands its dependencies to RepositoryProvider and
 * returns its result. Three SharedPreferences files are told apart only by their @Named qualifier
 * ("tokkapp_prefs", "stop_data_prefs", "json_prefs"), so Hilt must find a binding for each of
 * these names before any repository that uses it can be injected.
 */
package jp.co.peltara.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import jp.co.peltara.data.RepositoryProvider
import jp.co.peltara.domain.repository.BusStopRepository
import jp.co.peltara.domain.repository.MediaRepository
import jp.co.peltara.domain.repository.MyRouteRepository
import jp.co.peltara.domain.repository.MyStopRepository
import jp.co.peltara.domain.repository.SettingRepository
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.repository.StationHistoryRepository
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.repository.UserRepository

/**
 * リポジトリProviderをHiltに接続するModule
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * UserRepository and SettingRepository both receive only the "tokkapp_prefs" file.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        @Named("tokkapp_prefs") appPrefs: SharedPreferences
    ): UserRepository = RepositoryProvider.provideUserRepository(appPrefs)

    @Provides
    @Singleton
    fun provideSettingRepository(
        @Named("tokkapp_prefs") appPrefs: SharedPreferences
    ): SettingRepository = RepositoryProvider.provideSettingRepository(appPrefs)

    @Provides
    @Singleton
    fun provideStationHistoryRepository(
        @ApplicationContext context: Context,
        @Named("stop_data_prefs") stopDataPrefs: SharedPreferences
    ): StationHistoryRepository = RepositoryProvider.provideStationHistoryRepository(
        context, stopDataPrefs
    )

    @Provides
    @Singleton
    fun provideMyRouteRepository(
        @ApplicationContext context: Context,
        @Named("stop_data_prefs") stopDataPrefs: SharedPreferences,
        @Named("json_prefs") jsonPrefs: SharedPreferences
    ): MyRouteRepository = RepositoryProvider.provideMyRouteRepository(
        context, stopDataPrefs, jsonPrefs
    )

    /**
     * MediaRepository takes no Context and no preferences.
     */
    @Provides
    @Singleton
    fun provideMediaRepository(): MediaRepository = RepositoryProvider.provideMediaRepository()

    /**
     * StationRepository is the only repository here given all three preference files.
     */
    @Provides
    @Singleton
    fun provideStationRepository(
        @ApplicationContext context: Context,
        @Named("json_prefs") jsonPrefs: SharedPreferences,
        @Named("stop_data_prefs") stopDataPrefs: SharedPreferences,
        @Named("tokkapp_prefs") appPrefs: SharedPreferences
    ): StationRepository = RepositoryProvider.provideStationRepository(
        context, jsonPrefs, stopDataPrefs, appPrefs
    )

    /**
     * Hilt matches parameters by type and qualifier, so the order of this method's parameters does
     * not matter. The order of the arguments passed on must still match RepositoryProvider's
     * signature: swapping two SharedPreferences arguments would still compile but hand over the
     * wrong file.
     */
    @Provides
    @Singleton
    fun provideBusStopRepository(
        @Named("json_prefs") jsonPrefs: SharedPreferences,
        @Named("stop_data_prefs") stopDataPrefs: SharedPreferences,
        @ApplicationContext context: Context
    ): BusStopRepository = RepositoryProvider.provideBusStopRepository(
        jsonPrefs, stopDataPrefs, context
    )

    /**
     * SpotRepository depends only on the application Context.
     */
    @Provides
    @Singleton
    fun provideSpotRepository(
        @ApplicationContext context: Context
    ): SpotRepository = RepositoryProvider.provideSpotRepository(context)

    /**
     * MyStopRepository receives the same Context and the same two preference files, in the same
     * order, as MyRouteRepository.
     */
    @Provides
    @Singleton
    fun provideMyStopRepository(
        @ApplicationContext context: Context,
        @Named("stop_data_prefs") stopDataPrefs: SharedPreferences,
        @Named("json_prefs") jsonPrefs: SharedPreferences
    ): MyStopRepository = RepositoryProvider.provideMyStopRepository(
        context, stopDataPrefs, jsonPrefs
    )
}

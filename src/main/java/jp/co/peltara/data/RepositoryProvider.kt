/*
 * Builds the domain repository implementations by hand, outside Hilt, from SharedPreferences and
 * Context instances supplied by the caller. One Retrofit AppApiService, created when the object is
 * first accessed, is handed to every provider that passes _appApiService. Providers that store
 * data locally get the database from DataBase.getInstance(context). All preference parameters are
 * plain SharedPreferences, so the caller alone decides which file reaches each one.
 */
package jp.co.peltara.data

import android.content.Context
import android.content.SharedPreferences

import jp.co.peltara.core.NetWorkClient
import jp.co.peltara.data.local.database.DataBase
import jp.co.peltara.data.remote.AppApiService
import jp.co.peltara.data.repository.BusStopRepositoryImpl
import jp.co.peltara.data.repository.MediaRepositoryImpl
import jp.co.peltara.data.repository.MyRouteRepositoryImpl
import jp.co.peltara.data.repository.MyStopRepositoryImpl
import jp.co.peltara.data.repository.SettingRepositoryImpl
import jp.co.peltara.data.repository.SpotRepositoryImpl
import jp.co.peltara.data.repository.StationHistoryRepositoryImpl
import jp.co.peltara.data.repository.StationRepositoryImpl
import jp.co.peltara.data.repository.UserRepositoryImpl
import jp.co.peltara.domain.repository.BusStopRepository
import jp.co.peltara.domain.repository.MediaRepository
import jp.co.peltara.domain.repository.MyRouteRepository
import jp.co.peltara.domain.repository.MyStopRepository
import jp.co.peltara.domain.repository.SettingRepository
import jp.co.peltara.domain.repository.SpotRepository
import jp.co.peltara.domain.repository.StationHistoryRepository
import jp.co.peltara.domain.repository.StationRepository
import jp.co.peltara.domain.repository.UserRepository

object RepositoryProvider {
    /**
     * The base URL is read from the tokkapp.api.base_url system property, with a built-in default
     * when it is unset. The property is read only when this object initializes, so setting it
     * later has no effect.
     */
    private val service: AppApiService =
        NetWorkClient.provideRetrofit(System.getProperty("tokkapp.api.base_url", "https://cdn.transit-app.example")).create(AppApiService::class.java)

    /**
     * Each call constructs a new implementation; nothing in this object caches repositories.
     */
    fun provideUserRepository(
        appPrefs: SharedPreferences,
    ): UserRepository {
        return UserRepositoryImpl(
            _appApiService = service,
            _appPrefs = appPrefs,
        )
    }

    fun provideSettingRepository(
        appPrefs: SharedPreferences,
    ): SettingRepository {
        return SettingRepositoryImpl(
            _appApiService = service,
            _appPrefs = appPrefs,
        )
    }

    fun provideStationHistoryRepository(
        context: Context,
        stopDataPrefs: SharedPreferences,
    ): StationHistoryRepository {
        return StationHistoryRepositoryImpl(
            stationDao = DataBase.getInstance(context),
            stopDataPrefs = stopDataPrefs,
            context = context,
        )
    }

    /**
     * The argument order here differs from provideStationRepository and provideBusStopRepository,
     * so pass stopDataPrefs and jsonPrefs by name to avoid swapping the two files.
     */
    fun provideMyRouteRepository(
        context: Context,
        stopDataPrefs: SharedPreferences,
        jsonPrefs: SharedPreferences,
    ): MyRouteRepository {
        return MyRouteRepositoryImpl(
            _context = context,
            _db = DataBase.getInstance(context),
            _stopDataPrefs = stopDataPrefs,
            _jsonPrefs = jsonPrefs,
        )
    }

    /**
     * This provider takes no parameters because it depends only on the shared service.
     */
    fun provideMediaRepository(): MediaRepository {
        return MediaRepositoryImpl(
            appApiService = service,
        )
    }

    /**
     * Takes all three preference files; by their names they correspond to the json_prefs,
     * stop_data_prefs and tokkapp_prefs instances.
     */
    fun provideStationRepository(
        context: Context,
        jsonPrefs: SharedPreferences,
        stopDataPrefs: SharedPreferences,
        appPrefs: SharedPreferences
    ): StationRepository {
        return StationRepositoryImpl(
            _appApiService = service,
            _context = context,
            _jsonPrefs = jsonPrefs,
            _stopDataPrefs = stopDataPrefs,
            _appPrefs = appPrefs
        )
    }

    fun provideBusStopRepository(
        jsonPrefs: SharedPreferences,
        stopDataPrefs: SharedPreferences,
        context: Context
    ): BusStopRepository {
        return BusStopRepositoryImpl(
            _appApiService = service,
            _jsonPrefs = jsonPrefs,
            _stopDataPrefs = stopDataPrefs,
            _context = context,
        )
    }

    fun provideSpotRepository(
        context: Context
    ): SpotRepository {
        return SpotRepositoryImpl(
            _appApiService = service,
            _db = DataBase.getInstance(context),
        )
    }

    /**
     * Same dependencies and argument order as provideMyRouteRepository.
     */
    fun provideMyStopRepository(
        context: Context,
        stopDataPrefs: SharedPreferences,
        jsonPrefs: SharedPreferences,
    ): MyStopRepository {
        return MyStopRepositoryImpl(
            _context = context,
            _db = DataBase.getInstance(context),
            _stopDataPrefs = stopDataPrefs,
            _jsonPrefs = jsonPrefs,
        )
    }
}

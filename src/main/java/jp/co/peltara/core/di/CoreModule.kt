/*
 * Registers Hilt providers in the singleton component so that three named SharedPreferences
 * instances and one GeoUtils are built once and shared by injection. Each provider receives the
 * application Context from Hilt and passes it to PrefsClient or to the GeoUtils constructor. All
 * three preferences share the SharedPreferences type, so a consumer gets the right file only by
 * requesting the matching @Named string.
 */
package jp.co.peltara.core.di

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import jp.co.peltara.core.GeoUtils
import jp.co.peltara.core.PrefsClient

@InstallIn(SingletonComponent::class)
@Module
object CoreModule {

    /**
     * SharedPreferences（tokkapp_prefs） を提供する
     *
     * @param context ApplicationContext（Hiltが注入）
     * @return 名前付きの SharedPreferences
     */
    @Provides
    @Singleton
    @Named("tokkapp_prefs")
    fun provideAppPrefs(@ApplicationContext context: Context): SharedPreferences {
        return PrefsClient.getAppPrefs(context)
    }

    /**
     * JSON用のSharedPreferences（json_prefs）を提供
     *
     * @param context ApplicationContext（Hiltが注入）
     * @return json_prefs というファイルの SharedPreferences
     */
    @Provides
    @Singleton
    @Named("json_prefs")
    fun provideJsonPrefs(@ApplicationContext context: Context): SharedPreferences {
        return PrefsClient.getJsonPrefs(context)
    }

    /**
     * データ関連用のSharedPreferences（stop_data_prefs）を提供
     *
     * @param context ApplicationContext（Hiltが注入）
     * @return stop_data_prefs というファイルの SharedPreferences
     */
    @Provides
    @Singleton
    @Named("stop_data_prefs")
    fun provideStopDataPrefs(@ApplicationContext context: Context): SharedPreferences {
        return PrefsClient.getStopDataPrefs(context)
    }

    /**
     * Utils を提供する
     *
     * @param context ApplicationContext（Hiltが注入）
     * @return Geo関係のメソッドをまとめたUtil
     */
    @Provides
    @Singleton
    fun provideGeoCode(
        @ApplicationContext context: Context
    ): GeoUtils {
        // Taking the application Context rather than an Activity keeps the singleton from holding
        // a screen-scoped context.
        return GeoUtils(context)
    }
}

/*
 * Hilt module in the singleton component. It builds one EventTracker and one PopinfoSegmentManager
 * per application, each from the application Context so that neither holds a shorter-lived one.
 */
package jp.co.peltara.tokkapp.ext

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideEventTracker(@ApplicationContext context: Context) = EventTracker(context)

    @Provides
    @Singleton
    fun providePopinfoSegmentManager(@ApplicationContext context: Context) = PopinfoSegmentManager(context)
}

/*
 * Hilt application class. In debug builds it starts Stetho and Timber's debug tree. It also counts
 * live MainActivity instances through activity lifecycle callbacks, adding one on each create and
 * subtracting one on each destroy. isMainStanding lets other screens ask whether a MainActivity
 * already exists.
 */
package jp.co.peltara.tokkapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.facebook.stetho.Stetho
import dagger.hilt.android.HiltAndroidApp
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import timber.log.Timber

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    /**
     * Changed only in lifecycle callbacks on the main thread. A recreated MainActivity goes
     * through one destroy and one create, so the count ends where it started.
     */
    private var _mainActivityCount = 0

    /** True while a MainActivity is alive (created and not yet destroyed). */
    fun isMainStanding(): Boolean = _mainActivityCount > 0

    override fun onCreate() {
        super.onCreate()
        if (BuildConfig.DEBUG) {
            Stetho.initializeWithDefaults(this)
            Timber.plant(Timber.DebugTree())
        }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is MainActivity) _mainActivityCount++
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is MainActivity) _mainActivityCount--
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}

package jp.co.peltara.tokkapp

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jp.co.peltara.core.PrefsClient
import jp.co.peltara.domain.model.InitStateModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.api.ApiServer

/** What every job's test shares: the API stand-in, the first-launch state, and waiting for the app's work. */
object TestSupport {
    private val baseUrl: String by lazy {
        ApiServer.start().also { System.setProperty("tokkapp.api.base_url", it) }
    }

    /** Starts the API stand-in (once per class loader) and points the app at it. */
    fun startStandIn(): String = baseUrl

    /** Marks every first-launch step done and the stand-in's terms (version 1.0) agreed, as a second launch finds it. */
    fun finishFirstLaunch() {
        PrefsClient.getAppPrefs(RuntimeEnvironment.getApplication()).edit()
            .putString("INIT_STATE", InitStateModel.values().joinToString(","))
            .putFloat("TERM_OF_SERVICE_VERSION", 1.0f).commit()
    }

    /** The nav host [navHost] inside the main screen's tab of type [tab]. */
    fun tabHost(activity: FragmentActivity, tab: Class<*>, navHost: Int): NavHostFragment {
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shownTab = tabs.childFragmentManager.fragments.first { tab.isInstance(it) }
        return shownTab.childFragmentManager.findFragmentById(navHost) as NavHostFragment
    }

    /** Runs the main looper, letting the app's background work (network, database) come back, until [done]. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $timeoutMs ms")
            Thread.sleep(20)
        }
    }
}

/*
 * Walks the my-station and my-bus-stop screens as a user would: from the settings menu, from the
 * train tab, and through the first-launch flow that the splash screen starts. Each test begins on
 * an emptied database and moves between the list and the registration screen, where a stop is
 * picked by line, by index or by search. The first-launch test seeds INIT_STATE so that
 * SplashActivity starts RegisterMyStopActivity for a result. It then finishes registration, feeds
 * the result back to the splash, and waits for MainActivity to be started.
 */
package jp.co.peltara.tokkapp.mystop

import android.app.Activity
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.peltara.core.PrefsClient
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.co.peltara.tokkapp.presentation.mystop.register.activity.RegisterMyStopActivity
import jp.co.peltara.tokkapp.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** My stations / my bus stops, reached from Menu › Settings as a person would. */
@RunWith(RobolectricTestRunner::class)
class MyStopTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.startStandIn()
        Ui.emptyDatabase(app)
    }

    private fun openMyStops(): Ui = Ui.openSetting("マイ駅・マイバス停").also { ui ->
        ui.waitFor { ui.destination() == R.id.navigation_my_stop_list }
    }

    private fun Ui.openRegister() {
        showRegister { tap(R.id.add_mine_btn) }
    }

    @Test
    fun listShowsStopsDeletesAfterConfirmAndAddOpensRegistration() {
        val ui = openMyStops()
        ui.openRegister()
        ui.addStation("みなと線", "中央", "海浜方面")
        // The list is the destination again, and the new row's text joins the stop name with its
        // line and direction.
        ui.waitFor { ui.destination() == R.id.navigation_my_stop_list && ui.find("中央（みなと線 海浜方面）") != null }
        ui.showRegister { ui.tap(R.id.add_btn) }
        ui.addBusStop("た行", "た", "中央駅前", "1番のりば")
        ui.waitFor { ui.find("中央駅前（1番のりば）") != null }
        // header, station, header, bus stop, footer
        assertEquals(5, ui.rows(R.id.recycler))
        assertTrue(ui.texts().containsAll(listOf("マイ駅", "マイバス停")))

        // delete the bus stop: the confirm dialog first, then it is gone
        ui.row("中央駅前（1番のりば）").findViewById<View>(R.id.btn_remove).performClick()
        // Deletion waits for the confirm dialog, and the row disappears only after OK is tapped.
        ui.waitFor { ui.dialogMessage() == app.getString(R.string.delete_confirm_message) }
        ui.tap(app.getString(R.string.btn_ok))
        ui.waitFor { ui.find("中央駅前（1番のりば）") == null }
        // The count drops from 5 to 3, not 4, so a second row goes away together with the last bus
        // stop.
        assertEquals(3, ui.rows(R.id.recycler))

        // add opens the registration screen
        ui.tap(R.id.add_btn)
        ui.waitFor { ui.destination() == R.id.navigation_my_stop_register }
    }

    @Test
    fun registerStationByLine() {
        val ui = openMyStops()
        ui.openRegister()
        ui.addStation("やまて線", "若葉台", "山手方面")
        ui.waitFor { ui.destination() == R.id.navigation_my_stop_list }
        ui.waitFor { ui.find("若葉台（やまて線 山手方面）") != null }
    }

    @Test
    fun registerBusStopByIndex() {
        val ui = openMyStops()
        ui.openRegister()
        ui.addBusStop("さ行", "さ", "桜町二丁目", "海浜公園方面")
        ui.waitFor { ui.destination() == R.id.navigation_my_stop_list }
        ui.waitFor { ui.find("桜町二丁目（海浜公園方面）") != null }
    }

    @Test
    fun searchRegistersKeepsHistoryAndRemovesIt() {
        val ui = openMyStops()
        ui.openRegister()
        ui.search("ちゅう")
        ui.waitFor { ui.find("中央駅前") != null }
        // One query returns both a 駅 heading and a バス停 heading, so stations and bus stops are
        // searched together.
        assertTrue(ui.texts().containsAll(listOf("駅", "中央", "バス停", "中央駅前")))
        ui.tap("中央")
        ui.tap("みなと線 中央方面")
        ui.waitFor { ui.destination() == R.id.navigation_my_stop_list && ui.find("中央（みなと線 中央方面）") != null }

        // an empty query shows the history, which keeps the pick; its × removes it
        ui.tap(R.id.add_btn)
        // An empty query shows the history, which still holds the 中央 pick from the registration
        // above.
        ui.search("")
        ui.waitFor { ui.find("検索履歴") != null && ui.find("中央") != null }
        // R.id.close is the × on the history row, and after it 中央 is gone from the screen.
        ui.tap(R.id.close)
        ui.waitFor { ui.find("中央") == null }
    }

    @Test
    fun fromTrainTabPickedStationOpensItsInfo() {
        TestSupport.finishFirstLaunch()
        val ui = Ui(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // The condition holds at once, so this call only does its own waiting before the screen is
        // checked for the 許可しない prompt.
        ui.waitFor { true }
        // The permission prompt may or may not be shown, so it is dismissed only when present.
        if (ui.find("許可しない") != null) ui.tap("許可しない")
        // Setting selectedItemId switches to the train tab the same way a tap on its item would.
        ui.activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_train
        ui.waitFor { ui.destination() == R.id.navigation_train_top }
        ui.search("さくら")
        // On this tab, picking a station opens its info screen instead of registering it.
        ui.tap("桜町")
        ui.waitFor { ui.destination() == R.id.navigation_station_info }
    }

    @Test
    fun firstLaunchRegistersThenReturnsToSplash() {
        val prefs = PrefsClient.getAppPrefs(app)
        // INIT_STATE lists the steps already done and leaves out REGISTER_MY_STATION, so the
        // splash goes to registration. The test later checks that this step has been added.
        prefs.edit().putString("INIT_STATE", "FIRST_SPLASH,TERM_OF_SERVICE,TUTORIAL,FANSHIP_AGREEMENT,INPUT_USER_SEGMENT")
            .putFloat("TERM_OF_SERVICE_VERSION", 1.0f).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var started: android.content.Intent? = null
        // Each round idles the main looper for 100 ms, then checks whether the splash has started
        // an activity for result.
        TestSupport.waitUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); started = shadowOf(splash).nextStartedActivityForResult?.intent; started != null }
        assertEquals(RegisterMyStopActivity::class.java.name, started!!.component!!.className)

        val controller = Robolectric.buildActivity(RegisterMyStopActivity::class.java, started).setup()
        val ui = Ui(controller.get())
        ui.waitFor { ui.destination() == R.id.navigation_my_stop_list }
        assertTrue(ui.texts().contains("マイ駅・マイバス停"))
        // The finish button stays hidden while no stop is registered. It is tapped only after a
        // station has been added.
        assertFalse(ui.activity.findViewById<View>(R.id.btn_finish).isShown)
        ui.openRegister()
        ui.addStation("みなと線", "港公園", "中央方面")
        ui.waitFor { ui.find("港公園（みなと線 中央方面）") != null }
        ui.tap(R.id.btn_finish)
        ui.waitFor { controller.get().isFinishing }
        // The result code and the REGISTER_MY_STATION entry in INIT_STATE are what the splash
        // relies on when it receives the result below.
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertTrue(prefs.getString("INIT_STATE", "")!!.contains("REGISTER_MY_STATION"))

        // the splash flow goes on to the main screen
        shadowOf(splash).receiveResult(started, Activity.RESULT_OK, null)
        // Each round idles the looper again and then polls the application's shadow until
        // MainActivity is the next started activity.
        TestSupport.waitUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }
}

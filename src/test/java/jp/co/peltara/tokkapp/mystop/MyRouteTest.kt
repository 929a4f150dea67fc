/*
 * Drives the My Route screens through the UI under Robolectric, with an emptied database before
 * each test, and checks registration, duplicate refusal, the two-route limit and deletion.
 * openMyRoutes reaches the list from the settings menu. registerRoute makes two pick calls, one
 * for the start and one for the goal, both on みなと線, and taps register once that button is enabled.
 * The second test also reads the saved routes from the repository and calls RegisterMyRouteImpl
 * directly, to show that the limit holds where routes are saved and not only through the disabled
 * add button.
 */
package jp.co.peltara.tokkapp.mystop

import android.view.View
import io.reactivex.schedulers.Schedulers
import jp.co.peltara.core.PrefsClient
import jp.co.peltara.data.RepositoryProvider
import jp.co.peltara.domain.interactor.RegisterMyRouteImpl
import jp.co.peltara.domain.model.AppException
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My routes from Menu › Settings › マイルート, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class MyRouteTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.startStandIn()
        Ui.emptyDatabase(app)
    }

    private fun openMyRoutes(): Ui = Ui.openSetting("マイルート").also { ui ->
        ui.waitFor { ui.destination() == R.id.navigation_my_route_list }
    }

    /** Start or goal ([point]) picked on the registration screen; a picked stop comes straight back. */
    private fun Ui.pick(point: Int, line: String, station: String) {
        // The start or goal field is tapped inside showRegister, and then the stop is chosen by
        // line through the 路線/駅 entry.
        showRegister { tap(point) }
        tap("路線/駅")
        waitFor { find(line) != null }
        // The station may already be on screen from an earlier pick on the same line, so the line
        // is tapped only when the station is not yet visible.
        if (find(station) == null) tap(line)
        tap(station)
        waitFor { destination() == R.id.navigation_my_route_register }
    }

    private fun Ui.registerRoute(start: String, goal: String) {
        pick(R.id.start, "みなと線", start)
        pick(R.id.goal, "みなと線", goal)
        // Register turns on only once both ends are set and checked, so the test waits for it
        // instead of tapping at once.
        waitFor { activity.findViewById<View>(R.id.btn_register).isEnabled }
        tap(R.id.btn_register)
    }

    @Test
    fun registerListRefuseDuplicateAndThirdDelete() {
        val ui = openMyRoutes()
        // On the empty list the first route starts from add_mine_btn, and later routes start from
        // add_btn.
        ui.tap(R.id.add_mine_btn)
        ui.registerRoute("中央", "海浜")
        ui.waitFor { ui.destination() == R.id.navigation_my_route_list && ui.rows(R.id.my_route_recycler) == 1 }
        assertTrue(ui.texts().containsAll(listOf("ルート1", "中央", "海浜")))

        ui.tap(R.id.add_btn)
        // This repeats the start and goal of ルート1. The refusal leaves the registration screen
        // open, so after closeDialog the next registerRoute runs on that same screen without
        // tapping add again.
        ui.registerRoute("中央", "海浜")
        ui.waitFor { ui.dialogMessage() != null }
        assertEquals("マイルートが重複しています。", ui.dialogMessage())
        ui.closeDialog()

        ui.registerRoute("桜町", "港公園")
        ui.waitFor { ui.destination() == R.id.navigation_my_route_list && ui.rows(R.id.my_route_recycler) == 2 }
        // a third route can't be started
        assertFalse(ui.activity.findViewById<View>(R.id.add_btn).isEnabled)

        // Removal takes effect only after OK in the confirm dialog. Afterwards only the 桜町 route
        // remains, and add_btn is enabled again because the count is back below two.
        ui.row("ルート1").findViewById<View>(R.id.btn_remove).performClick()
        ui.tap(app.getString(R.string.btn_ok))
        ui.waitFor { ui.rows(R.id.my_route_recycler) == 1 }
        assertTrue(ui.find("桜町") != null && ui.find("中央") == null)
        assertTrue(ui.activity.findViewById<View>(R.id.add_btn).isEnabled)
    }

    @Test
    fun routeRules_offCompanyLinesCantRegister_atMostTwo() {
        val ui = openMyRoutes()
        ui.tap(R.id.add_mine_btn)
        // both ends on the cable car, which is not the company's line: register stays off
        ui.pick(R.id.start, "山上ケーブル", "山手口")
        ui.pick(R.id.goal, "山上ケーブル", "山上")
        // the check runs in the background: wait for its answer, which marks both ends
        ui.waitFor { ui.find("山上") != null && ui.activity.findViewById<View>(R.id.start).isSelected }
        assertFalse(ui.activity.findViewById<View>(R.id.btn_register).isEnabled)
        // one end on the company's line is enough
        ui.pick(R.id.goal, "みなと線", "中央")
        ui.waitFor { ui.activity.findViewById<View>(R.id.btn_register).isEnabled }
        ui.tap(R.id.btn_register)
        ui.waitFor { ui.destination() == R.id.navigation_my_route_list }
        ui.tap(R.id.add_btn)
        ui.registerRoute("桜町", "港公園")
        ui.waitFor { ui.destination() == R.id.navigation_my_route_list }

        // a third route is refused where it is saved
        val repository = RepositoryProvider.provideMyRouteRepository(app, PrefsClient.getStopDataPrefs(app), PrefsClient.getJsonPrefs(app))
        val saved = repository.getMyRoute().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(2, saved.size)
        // The third route is a copy of route 0 with a null id and route 1's goal as its start, so
        // it matches neither saved route. That keeps the expected refusal about capacity rather
        // than duplication.
        val third = saved[0].copy(id = null, startPoint = saved[1].goalPoint)
        val error = runCatching { RegisterMyRouteImpl(repository).execute(third).subscribeOn(Schedulers.io()).blockingGet() }.exceptionOrNull()
        // The AppException is accepted either as thrown or as the cause, because blockingGet may
        // rethrow it wrapped in another exception.
        assertEquals("ERROR_MY_ROUTE_NOT_HAS_CAPACITY", ((error as? AppException) ?: error?.cause as AppException).error.name)
    }
}

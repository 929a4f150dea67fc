/*
 * Checks the limits behind my stations and my bus stops on the first-launch registration activity:
 * at most three of each, no duplicates, and stations only on the company's lines. It also checks
 * the order, removal and trimming of search history. register opens RegisterMyStopActivity and
 * moves to its registration screen. Each later attempt must end in one of two ways: added waits
 * for the list and reopens registration, while refused closes the error dialog and stays on the
 * registration screen. The last test also hands GetSearchHistoryImpl a fake repository, so
 * trimming is checked below the UI.
 */
package jp.co.peltara.tokkapp.mystop

import io.reactivex.Completable
import io.reactivex.Single
import jp.co.peltara.domain.interactor.GetSearchHistoryImpl
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.HistoryType
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.repository.StationHistoryRepository
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import jp.co.peltara.tokkapp.presentation.mystop.register.activity.RegisterMyStopActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the my-stop jobs rest on, on the first-launch registration screens (RegisterMyStopActivity). */
@RunWith(RobolectricTestRunner::class)
class MyStopRulesTest {
    @Before
    fun setUp() {
        TestSupport.startStandIn()
        Ui.emptyDatabase(RuntimeEnvironment.getApplication())
    }

    private fun register(): Ui {
        val ui = Ui(Robolectric.buildActivity(RegisterMyStopActivity::class.java).setup().get())
        // The activity opens on the list. The first attempt goes through add_mine_btn, and later
        // attempts go through add_btn inside added.
        ui.waitFor { ui.destination() == R.id.navigation_my_stop_list }
        ui.showRegister { ui.tap(R.id.add_mine_btn) }
        return ui
    }

    /** Registration that goes through returns to the list; the next one starts from its add button. */
    private fun Ui.added(row: String) {
        waitFor { destination() == R.id.navigation_my_stop_list && find(row) != null }
        showRegister { tap(R.id.add_btn) }
    }

    private fun Ui.refused(message: String) {
        waitFor { dialogMessage() != null }
        assertEquals(message, dialogMessage())
        closeDialog()
        // Because a refusal leaves the registration screen open, the next addStation or addBusStop
        // can run without reopening it.
        assertEquals(R.id.navigation_my_stop_register, destination())
    }

    @Test
    fun stations_atMostThree_noDuplicate_onlyCompanyLines() {
        val ui = register()
        ui.addStation("みなと線", "中央", "海浜方面")
        ui.added("中央（みなと線 海浜方面）")
        // These are the same line, station and direction as the row just added, so the attempt
        // must be refused as a duplicate.
        ui.addStation("みなと線", "中央", "海浜方面")
        ui.refused("マイ駅・バス停が重複しています。")
        // the cable car is found by the search but is not the company's line
        ui.search("さんじょう")
        ui.tap("山上")
        ui.tap("山上ケーブル 山上方面")
        ui.waitFor { ui.dialogMessage() != null }
        assertEquals("マイ駅に登録できない駅です", ui.dialogMessage())
        ui.closeDialog()
        // toolbar_left leaves the search results, so the next addStation starts from the
        // registration screen.
        ui.showRegister { ui.tap(R.id.toolbar_left) }
        // the same station in the other direction is another stop
        ui.addStation("みなと線", "中央", "中央方面")
        ui.added("中央（みなと線 中央方面）")
        ui.addStation("みなと線", "桜町", "海浜方面")
        ui.added("桜町（みなと線 海浜方面）")
        // This fourth station is new, but it is refused with the station limit message because
        // three stations are already saved.
        ui.addStation("みなと線", "海浜", "中央方面")
        ui.refused("マイ駅が上限件数を超えています。")
        // the bus stop limit is separate
        ui.addBusStop("た行", "た", "中央駅前", "1番のりば")
        // header, 3 stations, header, the bus stop, footer
        ui.waitFor { ui.destination() == R.id.navigation_my_stop_list && ui.rows(R.id.recycler) == 7 }
    }

    @Test
    fun busStops_atMostThree_noDuplicate() {
        val ui = register()
        ui.addBusStop("た行", "た", "中央駅前", "1番のりば")
        ui.added("中央駅前（1番のりば）")
        ui.addBusStop("た行", "た", "中央駅前", "1番のりば")
        ui.refused("マイ駅・バス停が重複しています。")
        // Same stop name with another boarding place: this counts as a different bus stop and is
        // accepted.
        ui.addBusStop("た行", "た", "中央駅前", "2番のりば")
        ui.added("中央駅前（2番のりば）")
        ui.addBusStop("さ行", "さ", "桜町二丁目", "中央駅前方面")
        ui.added("桜町二丁目（中央駅前方面）")
        // This fourth bus stop is refused with the bus stop limit message, which differs from the
        // station one.
        ui.addBusStop("さ行", "さ", "桜町二丁目", "海浜公園方面")
        ui.refused("マイバス停が上限件数を超えています。")
    }

    @Test
    fun searchHistory_newestFirst_removesTheOneAsked_keepsTwenty() {
        val ui = register()
        for ((query, pick) in listOf("ちゅう" to "中央駅前", "さくら" to "桜町", "かい" to "海浜")) {
            // After the first pick the screen stays on search results, so later queries are typed
            // into the open field instead of starting a new search.
            if (ui.destination() == R.id.navigation_search_result) ui.type(query) else ui.search(query)
            ui.tap(pick)
            ui.tap(R.id.close_btn) // the direction dialog: nothing registered, the pick stays in history
        }
        // Clearing the query replaces the results with the history list.
        ui.type("")
        ui.waitFor { ui.find("検索履歴") != null && ui.find("中央駅前") != null }
        // Filtering to the three picked names drops headings and other text and leaves only their
        // order: the newest pick comes first.
        assertEquals(listOf("海浜", "桜町", "中央駅前"), ui.texts().filter { it in setOf("海浜", "桜町", "中央駅前") })
        // The × on the 桜町 row removes that entry alone, and the other two keep their order.
        ui.row("桜町").findViewById<android.view.View>(R.id.close).performClick()
        ui.waitFor { ui.find("桜町") == null }
        assertEquals(listOf("海浜", "中央駅前"), ui.texts().filter { it in setOf("海浜", "桜町", "中央駅前") })

        // more than 20 kept entries (and repeats) come back as the 20 newest distinct ones
        val stops = (1..25).map { BusStopModel(id = it, name = "s$it", kana = "s$it", initial = "さ") }
        val kept = object : StationHistoryRepository {
            // Saving and removing do nothing, because only getHistory feeds the check.
            override fun saveStationHistory(model: StopModel, type: HistoryType) = Completable.complete()
            override fun removeStationHistory(model: StopModel, type: HistoryType) = Completable.complete()
            // The list is ids 25, 24, …, 1 followed by 25 again. The expected result, 25 down to
            // 6, means the repeat is dropped and the list is cut to its first 20 entries.
            override fun getHistory(type: HistoryType): Single<List<StopModel>> = Single.just(stops.reversed() + stops.last())
        }
        val history = GetSearchHistoryImpl(kept).execute(HistoryType.MY_STATION).blockingGet()
        assertEquals((25 downTo 6).toList(), history.map { it.id })
    }
}

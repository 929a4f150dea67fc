/*
 * Robolectric tests of My page, the dashboard on MainActivity's first tab. They cover the notice
 * tickers, station, bus-stop and route cards, the photo strip and its pages, add and edit entries,
 * and failure handling, all served by the local API server. Before each test the server is started
 * and Ui.emptyDatabase(app) is called. After each test the server's maintenance flag is set back
 * to false. Tests first store my stops and routes through the app's own repositories with save,
 * then build the screen with open. open marks the first launch done, builds the activity, taps
 * "許可しない" when that text is found, and waits for the My page top destination.
 */
package jp.co.peltara.tokkapp.mypage

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import jp.co.peltara.core.PrefsClient
import jp.co.peltara.data.RepositoryProvider
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.LineDirectionModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import jp.co.peltara.tokkapp.mystop.Ui
import jp.co.peltara.tokkapp.presentation.component.widget.BusStopWidget
import jp.co.peltara.tokkapp.presentation.component.widget.StationWidget
import jp.co.peltara.tokkapp.presentation.fanship.FanshipFirebaseService
import jp.co.peltara.tokkapp.presentation.fanship.list.FanshipListActivity
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.co.peltara.tokkapp.presentation.mypage.top.TickerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.api.ApiServer

/** My page tab: the dashboard on MainActivity's first tab, with the API stand-in serving. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    /**
     * The Robolectric application shared by prefs, repositories and the shadow intent queue.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Two stations on the same line and direction, ids 101 and 102.
     */
    private val chuo = StationModel(101, "中央", "ちゅうおう", lineDirection = LineDirectionModel(1, "みなと線", 11, "海浜方面"))
    private val sakura = StationModel(102, "桜町", "さくらまち", lineDirection = LineDirectionModel(1, "みなと線", 11, "海浜方面"))
    /**
     * Two bus stops, each saved with its own pole.
     */
    private val ekimae = BusStopModel(3001, "中央駅前", "ちゅうおうえきまえ", "ち", pole = PoleModel(1, "1番のりば"))
    private val nichome = BusStopModel(3002, "桜町二丁目", "さくらまちにちょうめ", "さ", pole = PoleModel(3, "海浜公園方面"))

    /**
     * Ui.emptyDatabase(app) is called before every test.
     */
    @Before
    fun setUp() {
        TestSupport.startStandIn()
        Ui.emptyDatabase(app)
    }

    /**
     * Sets the maintenance flag back to false after every test, including one that failed.
     */
    @After
    fun tearDown() {
        ApiServer.maintenance = false
    }

    /** Saves my stops and routes as the app's repositories do, after the station and bus-stop lists they are read against. */
    private fun save(vararg stops: StopModel, routes: List<RouteModel> = listOf()) {
        // The same prefs objects are passed to every repository below.
        val json = PrefsClient.getJsonPrefs(app)
        val data = PrefsClient.getStopDataPrefs(app)
        // The station and bus-stop lists are fetched to completion before any my stop or route is
        // saved.
        RepositoryProvider.provideStationRepository(app, json, data, PrefsClient.getAppPrefs(app)).getAllStation().blockingGet()
        RepositoryProvider.provideBusStopRepository(json, data, app).getAllBusStops().blockingGet()
        val myStops = RepositoryProvider.provideMyStopRepository(app, data, json)
        val myRoutes = RepositoryProvider.provideMyRouteRepository(app, data, json)
        // concat runs the saves one after another in argument order, stops first. With nothing to
        // save, it completes at once.
        Completable.concat(stops.map { myStops.saveMyStop(it) } + routes.map { myRoutes.saveMyRoute(it) })
            .subscribeOn(Schedulers.io()).blockingAwait()
    }

    /**
     * Builds a new controller by default. A test that must recreate the activity passes its own.
     */
    private fun open(main: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): Ui {
        // Written before setup, so the activity starts as a later launch.
        TestSupport.finishFirstLaunch()
        // Wraps the activity that the controller's setup returns.
        val ui = Ui(main.setup().get())
        ui.waitFor { true }
        // "許可しない" is tapped only when find returns a view for it.
        if (ui.find("許可しない") != null) ui.tap("許可しない")
        ui.waitFor { ui.destination() == R.id.navigation_my_page_top }
        return ui
    }

    /**
     * The view with this id in the fragment that page() returns.
     */
    private fun Ui.view(id: Int): View = page()!!.requireView().findViewById(id)
    private fun Ui.text(id: Int) = (view(id) as TextView).text.toString()
    private fun Ui.url() = shadowOf(view(R.id.webView) as WebView).lastLoadedUrl
    /**
     * The views the station ViewPager currently holds as children, which can be fewer than its
     * adapter's count.
     */
    private fun Ui.cards() = (view(R.id.station_pager) as ViewPager).children.toList()
    /**
     * The first card whose station name, or else bus-stop name, equals name. first throws when no
     * card matches.
     */
    private fun Ui.card(name: String) = cards().first { (it.findViewById<TextView>(R.id.station_name) ?: it.findViewById(R.id.bus_stop_name))?.text == name }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Zero while the timetable list has no adapter.
     */
    private fun View.rows() = findViewById<RecyclerView>(R.id.time_table_recycler).adapter?.itemCount ?: 0

    /**
     * Runs the click, then waits until the destination changes.
     */
    private fun Ui.go(destination: Int, click: () -> Unit) {
        click()
        waitFor { destination() == destination }
    }

    /** The web page's back button, until My page is shown again. */
    private fun Ui.back() = repeat(3) { if (destination() != R.id.navigation_my_page_top) tap(R.id.toolbar_left) }

    /** Picks [item] in the app-list dialog that is open. */
    private fun Ui.pick(item: String) {
        // Waits until a dialog is showing and the item's text can be found in it.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && find(item) != null }
        tap(item)
    }

    @Test
    fun noticesFillTickerAndBannersAndOpenTheirPages() {
        val ui = open()
        // All three tickers must be shown before their text is read.
        ui.waitFor { ui.view(R.id.emergency_ticker_container).isShown && ui.view(R.id.operation_ticker_container).isShown && ui.view(R.id.info_ticker_container).isShown }
        assertEquals("大雨のため山上ケーブルの運転を見合わせています", ui.text(R.id.emergency_ticker))
        assertEquals("みなと線・やまて線は平常どおり運転しています", ui.text(R.id.operation_ticker))

        // Tapping the emergency ticker opens the information page.
        ui.go(R.id.navigation_information) { ui.view(R.id.emergency_ticker).performClick() }
        assertTrue(ui.url()!!.endsWith("/notice-typhoon.html"))
        ui.back()

        // the ticker runs the operation notice, then the important one; a tap opens the one shown
        val ticker = ui.view(R.id.info_ticker) as TickerView
        // Takes the text of the one TextView that the ticker currently holds. The branch below
        // depends on which notice was showing at the moment of the tap.
        val shown = ticker.children.filterIsInstance<HorizontalScrollView>().mapNotNull { (it.getChildAt(0) as ViewGroup).getChildAt(0) as TextView? }.single().text
        ui.view(R.id.ic_ticker).performClick()
        if (shown == "やまて線は平常どおり運転しています") {
            ui.waitFor { ui.destination() == R.id.navigation_operation_info }
            assertTrue(ui.url()!!.startsWith("https://www.railway.example/railinfo/"))
        } else {
            assertEquals("台風接近に伴う運転見合わせの可能性について", shown)
            ui.waitFor { ui.destination() == R.id.navigation_information }
            assertTrue(ui.url()!!.endsWith("/notice-typhoon.html"))
        }
    }

    @Test
    fun stationCardShowsDeparturesChangesLineAndDirectionAndOpensTimetableAndTaxi() {
        save(chuo, sakura)
        val ui = open()
        // Waits for two station cards with two departure rows each.
        ui.waitFor { ui.cards().count { it is StationWidget && it.rows() == 2 } == 2 }
        assertEquals("みなと線", ui.card("中央").text(R.id.text_line))

        // another line at 中央 (app list dialog), another direction at 桜町
        ui.card("中央").findViewById<View>(R.id.text_line).performClick()
        // Picks another line for 中央 from the dialog.
        ui.pick("やまて線")
        ui.waitFor { ui.card("中央").text(R.id.text_line) == "やまて線" }
        // Changing the line also changes the direction shown.
        assertEquals("山手方面", ui.card("中央").text(R.id.text_direction))
        ui.card("桜町").findViewById<View>(R.id.text_direction).performClick()
        ui.pick("中央方面")
        ui.waitFor { ui.card("桜町").text(R.id.text_direction) == "中央方面" }
        // 桜町 still shows two rows after its direction changes.
        assertEquals(2, ui.card("桜町").rows())

        // timetable: weekday / holiday, then the timetable page of the line and direction shown
        ui.card("中央").findViewById<View>(R.id.timetable_weekselection).performClick()
        // Choosing 土曜・休日 opens the station info page.
        ui.go(R.id.navigation_station_info) { ui.tap("土曜・休日") }
        // The URL carries station 101, direction 21 after the change, and the holiday day.
        assertTrue(ui.url()!!.endsWith("timetable.html?station_id=101&direction=21&day=holiday"))
        ui.back()

        // taxi: phone goes to the dialer, the stand opens its page
        ui.card("中央").findViewById<View>(R.id.taxi).performClick()
        ui.tap("電話で呼ぶ")
        // The phone choice starts the dialer with this number.
        assertEquals("tel:0000-00-0000", shadowOf(app).nextStartedActivity.dataString)
        ui.card("中央").findViewById<View>(R.id.taxi).performClick()
        ui.go(R.id.navigation_taxi_info) { ui.tap("タクシーのりば") }
        // The taxi stand choice opens the station map page of station 101.
        assertTrue(ui.url()!!.endsWith("/station-map-101.html"))
    }

    /** The timetable dialog comes back after the screen is recreated (a rotation) and still opens the timetable. */
    @Test
    fun rules_theTimetableDialogOutlivesARecreatedScreen() {
        save(chuo)
        // The controller is kept so that recreate can be called on it.
        val main = Robolectric.buildActivity(MainActivity::class.java)
        val ui = open(main)
        ui.waitFor { ui.cards().any { it is StationWidget && it.rows() > 0 } }
        ui.card("中央").findViewById<View>(R.id.timetable_weekselection).performClick()
        // The weekday and holiday dialog is open before the activity is recreated.
        ui.waitFor { ui.find("平日") != null }

        // Destroys and rebuilds the activity, as a rotation does.
        main.recreate()
        // A new Ui wraps the rebuilt activity.
        val again = Ui(main.get())
        again.go(R.id.navigation_station_info) { again.tap("平日") }
        // Any direction id is accepted here. Only the station and the weekday choice are fixed.
        assertTrue(again.url()!!.matches(Regex(".*timetable.html\\?station_id=101&direction=\\d+&day=weekday")))
    }

    @Test
    fun busStopCardShowsNextBusesChangesPoleAndOpensItsPages() {
        save(ekimae)
        val ui = open()
        ui.waitFor { ui.cards().any { it is BusStopWidget && it.rows() > 0 } }
        // The card starts on the pole the stop was saved with.
        assertEquals("1番のりば", ui.card("中央駅前").text(R.id.select_pole))

        ui.card("中央駅前").findViewById<View>(R.id.select_pole).performClick()
        ui.pick("2番のりば")
        ui.waitFor { ui.card("中央駅前").text(R.id.select_pole) == "2番のりば" }

        ui.go(R.id.navigation_bus_stop_info) { ui.card("中央駅前").findViewById<View>(R.id.bus_arrive_info).performClick() }
        // The info page URL carries the stop id and bus_direction_id 2 once 2番のりば is chosen.
        assertTrue(ui.url()!!.endsWith("/webview/bus_stop/info?bus_stop_id=3001&bus_direction_id=2"))
        ui.back()
        ui.go(R.id.navigation_bus_suspension) { ui.card("中央駅前").findViewById<View>(R.id.suspension_info).performClick() }
        assertTrue(ui.url()!!.endsWith("/bus-suspend.html"))
        ui.back()
        ui.go(R.id.navigation_bus_time_table) { ui.card("中央駅前").findViewById<View>(R.id.bus_time_table).performClick() }
        assertTrue(ui.url()!!.endsWith("/timetable.html?stop_id=3001"))
    }

    @Test
    fun routeCardSwapsStartAndGoalAndOpensTheRouteTimetable() {
        // Start is the station 中央 and goal is the bus stop 桜町二丁目. The other fields are null.
        save(routes = listOf(RouteModel(null, chuo, null, nichome, null)))
        val ui = open()
        ui.waitFor { ui.find("桜町二丁目") != null }
        assertEquals("中央", ui.text(R.id.route_start_txt))

        ui.view(R.id.route_exchange_view).performClick()
        // Swapping exchanges the start and goal text in place, with no wait.
        assertEquals("桜町二丁目", ui.text(R.id.route_start_txt))
        assertEquals("中央", ui.text(R.id.route_end_txt))

        ui.go(R.id.navigation_time_table_result) { ui.view(R.id.route_group).performClick() }
        val url = android.net.Uri.parse(ui.url())
        // After the swap, the timetable URL starts at the bus stop and ends at the station.
        assertEquals(listOf("88002", "29101", "stop", "station", "桜町二丁目"),
            listOf("start_code", "goal_code", "start_kind", "goal_kind", "start_name").map { url.getQueryParameter(it) })
    }

    @Test
    fun photoStripMorePagedListAndDetail() {
        val ui = open()
        val strip = { ui.view(R.id.photo_recycler) as RecyclerView }
        // the first 30 photos and the "add" card that opens the list
        ui.waitFor { strip().adapter!!.itemCount == 31 }

        // the second photo is a three-image album
        ui.waitFor { strip().findViewHolderForAdapterPosition(1) != null }
        // Opens the detail of item 1, the three-image album.
        ui.go(R.id.navigation_photo_peltara_detail) { strip().findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        ui.waitFor { (ui.view(R.id.pager) as ViewPager2).adapter!!.itemCount == 3 }
        assertEquals("356", ui.text(R.id.likeCount))
        assertEquals("山上ケーブルからの眺め（3枚）", ui.text(R.id.description))
        assertEquals("2024年3月9日", ui.text(R.id.date))
        // swiping through the album leaves its pages for the next photo that this screen shows
        (1..2).forEach { (ui.view(R.id.pager) as ViewPager2).setCurrentItem(it, false); ui.waitFor { true } }
        ui.tap(R.id.toolbar_left)

        ui.go(R.id.navigation_photo_peltara) { ui.tap("もっと見る") }
        val list = { ui.view(R.id.photo_recycler) as RecyclerView }
        // Scrolling to item 29 loads the next page, and the list must then hold exactly 33 items.
        ui.waitFor { list().adapter!!.itemCount >= 30 }
        list().scrollToPosition(29)
        ui.waitFor { list().adapter!!.itemCount == 33 }

        list().scrollToPosition(0)
        ui.waitFor { list().findViewHolderForAdapterPosition(0) != null }
        ui.go(R.id.navigation_photo_peltara_detail) { list().findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        // The first item of the list screen has 512 likes, which distinguishes it from the album.
        ui.waitFor { ui.text(R.id.likeCount) == "512" }
        assertEquals("桜町の桜並木", ui.text(R.id.description))
        // Only the file name of the image requested for the first page is compared.
        assertEquals("ig-m03.png", ui.firstPageImage().substringAfterLast('/'))
    }

    /** The address that Glide was last asked to load into the photo detail's first page. */
    private fun Ui.firstPageImage(): String {
        // ViewPager2's only child is its internal RecyclerView, and position 0 there is the first
        // page.
        val page = ((view(R.id.pager) as ViewPager2).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // The request that Glide stored on the image view under its custom target tag.
        val request = page.findViewById<View>(R.id.image).getTag(R.id.glide_custom_view_target_tag)!!
        // Reads the request's private model field by reflection. That field holds what was passed
        // to load.
        return request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request).toString()
    }

    @Test
    fun addAndEditOpenMyStopsAndMyRoutesAndTheBellOpensMessages() {
        // A data-only message with a title and a body.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("title" to "お知らせ", "message" to "本文")).build()
        // The message is handed straight to the service's onMessageReceived, with no network
        // involved.
        Robolectric.buildService(FanshipFirebaseService::class.java).create().get().onMessageReceived(message)
        save(chuo)
        val ui = open()
        val bell = ui.view(R.id.toolbar_notification) as ImageView
        // The bell switches to its marked drawable once the message has been stored.
        ui.waitFor { shadowOf(bell.drawable).createdFromResId == R.drawable.titlevbar_btn_bell_marked }

        ui.waitFor { ui.find("マイ駅・マイバス停を編集") != null }
        ui.go(R.id.navigation_my_stop_list) { ui.tap("マイ駅・マイバス停を編集") }
        ui.back()
        ui.go(R.id.navigation_my_stop_register) { ui.tap("マイバス停を追加") }
        // The register screen is left by selecting the My page item in the bottom navigation.
        ui.activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my_page
        ui.waitFor { ui.destination() == R.id.navigation_my_page_top }
        ui.go(R.id.navigation_my_route_list) { ui.tap("マイルートを登録する") }
        ui.back()

        // On My page, the left toolbar button starts FanshipListActivity.
        ui.view(R.id.toolbar_left).performClick()
        assertEquals(FanshipListActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun rules_addCardWithoutStopsTabsWithBothAndAtMostThreeStations() {
        val empty = open()
        empty.waitFor { empty.find("マイ駅・マイバス停を登録") != null }
        // With nothing saved, the pager holds only the add card and the tab row is hidden.
        assertEquals(1, (empty.view(R.id.station_pager) as ViewPager).adapter!!.count)
        assertFalse(empty.view(R.id.tab).isShown)

        // Three stations and one bus stop are saved.
        save(chuo, sakura, StationModel(103, "市役所前", "しやくしょまえ", lineDirection = LineDirectionModel(1, "みなと線", 11, "海浜方面")), ekimae)
        val ui = open()
        val pager = { ui.view(R.id.station_pager) as ViewPager }
        // Three station cards and one add card make four pages, with the tab row now shown.
        ui.waitFor { ui.view(R.id.tab).isShown && pager().adapter!!.count == 4 }
        pager().currentItem = 3
        ui.waitFor { ui.find("マイ駅・マイバス停を編集") != null }
        // Exactly one card has each add button. Adding a station is hidden once three are saved,
        // while adding a bus stop stays visible.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.btn_my_station_add, R.id.btn_my_bus_add).map { id -> ui.cards().mapNotNull { it.findViewById<View>(id) }.single().visibility })

        ui.view(R.id.bus_tab).performClick()
        // The bus tab shows two pages, and one of them is a bus-stop card.
        ui.waitFor { pager().adapter!!.count == 2 && ui.cards().any { it is BusStopWidget } }
    }

    @Test
    fun rules_aStationWhoseInfoFailsShowsItsErrorCard() {
        save(chuo)
        // Set before opening, so the first station load fails.
        ApiServer.maintenance = true
        val ui = open()
        ui.waitFor { ui.cards().any { it is StationWidget } }
        val card = ui.card("中央")
        assertTrue(card.findViewById<View>(R.id.error_content).isShown)
        // The card's error text is the network error string.
        assertEquals(app.getString(R.string.txt_error_network), card.findViewById<View>(R.id.error_finish).text(R.id.text))
        // A failed card shows no timetable rows.
        assertEquals(0, card.rows())
    }

    /** Failures that come back together show one error dialog; its retry, with the server back, reloads the page. */
    @Test
    fun rules_failuresTogetherShowOneErrorDialogAndRetryReloads() {
        save(chuo)
        val ui = open()
        ui.waitFor { ui.cards().any { it is StationWidget && it.rows() > 0 } }
        // Dialogs of DialogFragments in the activity's fragment manager that are currently
        // showing.
        fun dialogs() = ui.activity.supportFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.takeIf { d -> d.isShowing } }
        fun failed() = ui.card("中央").findViewById<View>(R.id.error_content).isShown

        ApiServer.maintenance = true
        // toolbar_right reloads the page while the server is failing.
        ui.view(R.id.toolbar_right).performClick()
        Thread.sleep(1000) // the reload's calls all fail before the main thread takes their answers
        ui.waitFor { dialogs().isNotEmpty() && failed() }
        // The failures that came back together produced a single dialog.
        assertEquals(1, dialogs().size)

        ApiServer.maintenance = false
        // android.R.id.button1 is the positive button, which retries now that the server is back.
        dialogs().single().findViewById<View>(android.R.id.button1).performClick()
        // The retry closes the dialog, clears the error card and brings the rows back.
        ui.waitFor { dialogs().isEmpty() && !failed() && ui.card("中央").rows() > 0 }
    }
}

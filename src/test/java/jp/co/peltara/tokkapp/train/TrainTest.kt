/*
 * Robolectric tests of the Train tab's screens. Before each test the ApiServer is started through
 * TestSupport, TestSupport.finishFirstLaunch() runs, and a new MainActivity is opened on the Train
 * tab. The tab has its own nested navigation, so every lookup goes through host() and shown(), the
 * fragment of the current destination, and view ids are looked up only inside that screen. Helpers
 * poll with TestSupport.waitUntil until lists, dialogs and destinations appear, and they scroll
 * rows into place before reading them. Permissions, providers and the last known position are set
 * through Robolectric's LocationManager shadow.
 */
package jp.co.peltara.tokkapp.train

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import jp.co.peltara.core.PrefsClient
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.co.peltara.tokkapp.presentation.train.TrainFragment
import net.cachapa.expandablelayout.ExpandableLayout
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
import org.robolectric.shadows.ShadowDialog

/** Train tab: MainActivity after the first launch, Train tab tapped, with the API stand-in serving. */
@RunWith(RobolectricTestRunner::class)
class TrainTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The Robolectric LocationManager that location() and the no-fix test configure;
     * FusedLocationProviderClient.lastLocation reads the last known locations of its enabled
     * providers and takes the newest by time.
     */
    private val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Set in openTrainTab(); expected in-app page URLs are base plus the API path.
     */
    private lateinit var base: String
    /**
     * Replaced by each call of openTrain(), so the helpers always look into the newest
     * MainActivity.
     */
    private lateinit var activity: MainActivity

    @Before
    fun openTrainTab() {
        base = TestSupport.startStandIn()
        TestSupport.finishFirstLaunch()
        openTrain()
    }

    private fun openTrain() {
        // Builds a new MainActivity without an intent and taps the Train item; at() then waits
        // until the tab's top screen is current and visible.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_train).performClick()
        at(R.id.navigation_train_top)
    }

    /**
     * Looked up from the activity on each call, so it follows an activity rebuilt by openTrain().
     */
    private fun host(): NavHostFragment = TestSupport.tabHost(activity, TrainFragment::class.java, R.id.nav_host_train)

    /**
     * NavHostFragment makes the fragment of its current destination the primary navigation
     * fragment; !! throws while none is set, which at() catches.
     */
    private fun shown(): Fragment = host().childFragmentManager.primaryNavigationFragment!!
    private fun <T : View> view(id: Int): T = shown().requireView().findViewById(id)
    private fun click(id: Int) = view<View>(id).performClick()

    private fun at(destination: Int) = TestSupport.waitUntil {
        // runCatching turns a throw while fragments are being swapped (no primary fragment or no
        // view yet) into false, so the poll keeps going instead of failing.
        runCatching { host().navController.currentDestination?.id == destination && shown().isVisible }.getOrDefault(false)
    }

    /** The pager's page [i] of the train top (0: lines/stations, 1: bus stops). */
    private fun page(i: Int): View {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is
        // the position by default; page i is ready once that fragment has a view.
        TestSupport.waitUntil { shown().childFragmentManager.findFragmentByTag("f$i")?.view != null }
        return shown().childFragmentManager.findFragmentByTag("f$i")!!.requireView()
    }

    /**
     * Clicks the tab's own view, as a user would, rather than selecting the tab through the
     * TabLayout API.
     */
    private fun selectTab(i: Int) = view<TabLayout>(R.id.tab_layout).getTabAt(i)!!.view.performClick()

    /** Row [i] of [list] once it holds [count] rows. */
    private fun row(list: RecyclerView, i: Int, count: Int? = null): View {
        // With count, waits for exactly that many rows, e.g. row(stations, 0, 5) waits until all
        // five stations are in; without it, waits only for row i to exist. scrollToPosition then
        // makes RecyclerView bind row i even if it is below the screen.
        TestSupport.waitUntil { (count == null || list.adapter?.itemCount == count) && list.adapter!!.itemCount > i }
        list.scrollToPosition(i)
        TestSupport.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Lets the expand / collapse animation run. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun assertWebPage(destination: Int, url: String, title: String) {
        at(destination)
        assertEquals(title, view<TextView>(R.id.toolbar_title).text.toString())
        // Robolectric's WebView loads nothing; lastLoadedUrl is the URL the screen asked it to
        // load.
        assertEquals(url, shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl)
    }

    private fun listDialog(owner: Fragment): DialogFragment {
        // The list dialog is a DialogFragment in the owner's child fragment manager under
        // TAG_APP_LIST_DIALOG; it counts as ready once its dialog shows.
        TestSupport.waitUntil { (owner.childFragmentManager.findFragmentByTag("TAG_APP_LIST_DIALOG") as DialogFragment?)?.dialog?.isShowing == true }
        return owner.childFragmentManager.findFragmentByTag("TAG_APP_LIST_DIALOG") as DialogFragment
    }

    /**
     * row(lines, 0) waits until at least one line is in; each later row is scrolled to before its
     * name is read, so lines below the screen are included.
     */
    private fun lineNames() = page(0).findViewById<RecyclerView>(R.id.tab_station_recycler).let { lines ->
        row(lines, 0)
        (0 until lines.adapter!!.itemCount).map { text(row(lines, it), R.id.line_name) }
    }

    /** Location permission granted or not, both providers on or off, and the last known position. */
    private fun location(granted: Boolean, on: Boolean, lat: Double = 34.7000, lng: Double = 135.5000) {
        // Both permissions and both providers are switched together, so the app sees one
        // consistent state whichever of them it checks.
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (granted) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
        // Only the GPS provider gets a fix, stamped with the current time; with on = false no
        // provider is enabled, so lastLocation finds nothing.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    private fun nearbyResults(count: Int): List<String> {
        // Waits for the nearby result screen, then for exactly count rows.
        at(R.id.navigation_near_by_search)
        val list = view<RecyclerView>(R.id.result_recycler)
        row(list, 0, count)
        // A row gives its stop name, else its title, else the no-result text, so header rows,
        // entry rows and the empty-result row each read as one string; e.g. four rows read as
        // header, station, header, stop.
        return (0 until count).map { i ->
            row(list, i).let { r -> r.findViewById<TextView>(R.id.stop_name)?.text ?: r.findViewById<TextView>(R.id.title)?.text ?: r.findViewById<TextView>(R.id.text_no_item).text }.toString()
        }
    }

    // Job 1
    @Test
    fun stationTabListsLinesAndTheirStationsAndAStationOpensItsInfo() {
        // Both lines, in the order the list shows them, read from the first pager page.
        assertEquals(listOf("みなと線", "やまて線"), lineNames())
        val line = row(page(0).findViewById(R.id.tab_station_recycler), 0)
        // A tap expands the line's row; settle() lets the animation finish before isExpanded is
        // read.
        line.performClick()
        settle()
        assertTrue(line.findViewById<ExpandableLayout>(R.id.expandable_layout).isExpanded)
        val stations = line.findViewById<RecyclerView>(R.id.line_station_recycler)
        // The nested station list holds five stations once loaded; row 1, the second station, is
        // tapped next.
        assertEquals("中央", text(row(stations, 0, 5), R.id.station_name))
        row(stations, 1).performClick()
        // The expected URL carries that station's ids, and the title is the station-info title.
        assertWebPage(R.id.navigation_station_info, "${base}webview/station/info?station_id=102&line_direction_id=0", "駅情報")
    }

    // Job 2
    @Test
    fun busTabListsStopsUnderKanaRowsAndAPoleOpensTheBusStopInfo() {
        // Tab 1 is the bus page, whose pager fragment is "f1".
        selectTab(1)
        val index = page(1).findViewById<RecyclerView>(R.id.tab_bus_recycler)
        // Row 3 of the ten kana rows in the index.
        val ta = row(index, 3, 10)
        assertEquals("た行", text(ta, R.id.index_name))
        val taArea = ta.findViewById<ExpandableLayout>(R.id.expandable_layout)
        ta.performClick(); settle()
        assertTrue(taArea.isExpanded)
        // A second tap collapses the row; once collapsed, the ExpandableLayout is also GONE, not
        // only zero height.
        ta.performClick(); settle()
        assertFalse(taArea.isExpanded)
        assertEquals(View.GONE, taArea.visibility)
        // Expanded again so that its nested list of initials binds.
        ta.performClick(); settle()
        val initial = row(ta.findViewById(R.id.index_recycler), 0, 1)
        assertEquals("た", text(initial, R.id.index_name))
        initial.performClick(); settle()
        val stop = row(initial.findViewById(R.id.bus_stop_recycler), 0, 1)
        assertEquals("中央駅前", text(stop, R.id.bus_stop_name))

        // Tapping a stop opens a list of its poles as a dialog fragment of the bus page fragment,
        // not of the shown screen.
        stop.performClick()
        val tab = shown().childFragmentManager.findFragmentByTag("f1")!!
        val poles = listDialog(tab).dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Two poles; the second, tapped next, gives bus_direction_id=2 in the URL.
        assertEquals("1番のりば", text(row(poles, 0, 2), R.id.title))
        row(poles, 1).performClick()
        assertWebPage(R.id.navigation_bus_stop_info, "${base}webview/bus_stop/info?bus_stop_id=3001&bus_direction_id=2", "バス停情報")
    }

    // Job 3
    @Test
    fun searchBoxOpensSearchAndAPickOpensItsInfo() {
        // Focusing the search field is enough to move from the top to the search result screen.
        view<SearchView>(R.id.toolbar_search).findViewById<View>(androidx.appcompat.R.id.search_src_text).requestFocus()
        at(R.id.navigation_search_result)
        // With submit = false the results are expected while the query is typed, without
        // submitting.
        view<SearchView>(R.id.toolbar_search).setQuery("桜", false)
        val list = view<RecyclerView>(R.id.result_recycler)
        // Polls the bound rows until the longer name is among them, so the list is known to be
        // filled before all names are read.
        TestSupport.waitUntil { (0 until (list.adapter?.itemCount ?: 0)).any { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.stop_name)?.text == "桜町二丁目" } }
        // Rows without a stop_name, such as headers, give null and take no part in the check.
        val names = (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.stop_name)?.text?.toString() }
        assertTrue(names.containsAll(listOf("桜町", "桜町二丁目")))
        // indexOf finds the row whose name is an exact match, so that station is opened and not
        // the longer-named one.
        row(list, names.indexOf("桜町")).performClick()
        assertWebPage(R.id.navigation_station_info, "${base}webview/station/info?station_id=102&line_direction_id=0", "駅情報")
    }

    // Job 4
    @Test
    fun timetableSearchOpensItsPageAndItsLinksSelectTheTrainOrBusTab() {
        // Bus first, then train: the second round must move the pager from tab 1 back to tab 0,
        // which shows that the link selects the tab rather than leaving it as it was.
        listOf("searchtinfo-bus" to 1, "searchtinfo-train" to 0).forEach { (link, tab) ->
            click(R.id.search_timetable)
            assertWebPage(R.id.navigation_timetable_search, "${base}webview/timetable/search", "時刻表検索")
            val web = view<WebView>(R.id.webView)
            // true means the app handles the internal link itself instead of loading it.
            assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "peltara-app-internal://$link"))
            at(R.id.navigation_train_top)
            // The pager and the TabLayout must both be on the tab the link names.
            assertEquals(tab, view<ViewPager2>(R.id.pager).currentItem)
            assertEquals(tab, view<TabLayout>(R.id.tab_layout).selectedTabPosition)
        }
    }

    // Job 5
    @Test
    fun nearbyListsStationsAndStopsAroundTheCurrentLocation() {
        location(granted = true, on = true)
        click(R.id.btn_geo_search)
        // default distance 0.3 km around 中央
        assertEquals(listOf("駅", "中央", "バス停", "中央駅前"), nearbyResults(4))
        // Row 1 is the first entry after the station header; its station_id differs from the one
        // Job 1 opens.
        row(view(R.id.result_recycler), 1).performClick()
        assertWebPage(R.id.navigation_station_info, "${base}webview/station/info?station_id=101&line_direction_id=0", "駅情報")
    }

    // Job 6
    @Test
    fun headerLinksOpenTheirPages() {
        // The header image opens the route map in the app's own web view screen.
        page(0).findViewById<View>(R.id.header_line_image).performClick()
        assertWebPage(R.id.navigation_train_web_view, "https://cdn.transit-app.example/image/stations/map.png", "路線図")
        // toolbar_left goes back to the train top.
        click(R.id.toolbar_left)
        at(R.id.navigation_train_top)

        // These two links leave the app: each gives an ACTION_VIEW intent with the page URL, which
        // is read and removed from the started-activity queue.
        mapOf(R.id.myouken_cable to "https://railway-info.example/railway/cable.html",
            R.id.myouken_lift to "https://railway-info.example/railway/lift.html").forEach { (link, url) ->
            page(0).findViewById<View>(link).performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(url, started.dataString)
        }

        selectTab(1)
        // The bus page's operation-info link opens in the app's web view again.
        page(1).findViewById<View>(R.id.bus_operation_info).performClick()
        assertWebPage(R.id.navigation_train_web_view, "https://bus-operator.example/unkou-info/", "運行状況")
    }

    /** Stations come from the cache while the server's update date is not newer than the one saved with it. */
    @Test
    fun stationsAreCachedUntilTheServerUpdateDateChanges() {
        // This first load saves the server's stations in the JSON preferences under
        // ALL_STATION_API_CACHE.
        assertEquals(listOf("みなと線", "やまて線"), lineNames())
        val json = PrefsClient.getJsonPrefs(app)
        val cached = json.getString("ALL_STATION_API_CACHE", null)!!
        // commit() writes at once, so the next activity reads the edited cache; the new line name
        // tells a cached list from a fetched one.
        json.edit().putString("ALL_STATION_API_CACHE", cached.replace("みなと線", "キャッシュ線")).commit()
        openTrain()
        // The edited name shows, so while the saved update time is unchanged the stations come
        // from the cache.
        assertEquals(listOf("キャッシュ線", "やまて線"), lineNames())

        // With the saved update time set to 0 the server's date counts as newer, so the next open
        // fetches again and the server's line name returns.
        PrefsClient.getAppPrefs(app).edit().putLong("STATION_UPDATE_TIME", 0).commit()
        openTrain()
        assertEquals(listOf("みなと線", "やまて線"), lineNames())
    }

    /** The app's location error dialog, once it shows. */
    private fun locationError(): AlertDialog {
        // The location error is a DialogFragment of the activity itself, tagged
        // TAG_APP_ERROR_DIALOG, not of the tab's fragments.
        TestSupport.waitUntil { (activity.supportFragmentManager.findFragmentByTag("TAG_APP_ERROR_DIALOG") as DialogFragment?)?.dialog?.isShowing == true }
        val error = (activity.supportFragmentManager.findFragmentByTag("TAG_APP_ERROR_DIALOG") as DialogFragment).dialog as AlertDialog
        assertEquals("位置情報が取得できませんでした。", error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        return error
    }

    /** Nearby without the permission asks for it: denied shows the location error, granted opens the list. */
    @Test
    fun nearbyAsksForTheLocationPermission() {
        // the system's permission screen answers the request the app started
        fun answer(granted: Boolean) {
            // Robolectric records requestPermissions as an activity started for result; its intent
            // carries the requested permission names.
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in names)
            // The permission state is set before the answer arrives, so checkSelfPermission agrees
            // with the result delivered.
            location(granted, on = true)
            val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // RESULT_OK with the names and one result for each is what the system's permission
            // screen returns; the activity turns it into onRequestPermissionsResult.
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
        }
        location(granted = false, on = true)
        click(R.id.btn_geo_search)
        answer(granted = false)
        // The negative button closes the error and leaves the user on the train top.
        locationError().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(R.id.navigation_train_top, host().navController.currentDestination?.id)

        // The permission is still denied, so this tap asks again.
        click(R.id.btn_geo_search)
        answer(granted = true)
        assertEquals(listOf("駅", "中央", "バス停", "中央駅前"), nearbyResults(4))
    }

    /** Nearby with location on but no fix yet shows the location error instead of crashing. */
    @Test
    fun nearbyWithoutAFixShowsTheLocationError() {
        location(granted = true, on = true)
        // Clears the only fix, so lastLocation gives null even though the providers are on.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        click(R.id.btn_geo_search)
        locationError()
    }

    /** Nearby: location off shows the app-settings dialog; location turned off while nearby is open shows the location error. */
    @Test
    fun nearbyWithLocationOffShowsSettingsOrTheError() {
        // Permission granted but both providers off.
        location(granted = true, on = false)
        click(R.id.btn_geo_search)
        TestSupport.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The app's settings prompt, not the location error.
        assertEquals(app.getString(R.string.show_setting_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // Positive opens this app's details page in the system settings.
        assertEquals("package:jp.co.peltara.tokkapp", settings.dataString)
        assertEquals(R.id.navigation_train_top, host().navController.currentDestination?.id)

        location(granted = true, on = true)
        click(R.id.btn_geo_search)
        // Waits for the usual four results before opening the station in row 1.
        nearbyResults(4)
        row(view(R.id.result_recycler), 1).performClick()
        at(R.id.navigation_station_info)
        // Location is turned off while the station page is open; going back to nearby reloads
        // without a position.
        location(granted = true, on = false)
        click(R.id.toolbar_left)
        // A single no-result row, with the location error shown over it.
        assertEquals(listOf("条件に一致する検索結果がありません。"), nearbyResults(1))
        locationError()
    }

    /** Nearby uses the distance set in the GPS settings. */
    @Test
    fun nearbyUsesTheDistanceFromTheGpsSettings() {
        // Sets the nearby distance to 1.0 km instead of the default 0.3 km; commit() saves it
        // before the button is tapped.
        PrefsClient.getAppPrefs(app).edit().putFloat("DISTANCE_SEARCH_NEARBY_STATION_STOP", 1.0f).commit()
        location(granted = true, on = true)
        click(R.id.btn_geo_search)
        // The wider distance adds two stations and one stop to the four rows seen at 0.3 km, seven
        // rows in all.
        assertEquals(listOf("駅", "中央", "緑ヶ丘", "桜町", "バス停", "中央駅前", "桜町二丁目"), nearbyResults(7))
    }
}

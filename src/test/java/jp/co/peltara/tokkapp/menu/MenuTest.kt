/*
 * Robolectric tests of MainActivity's Menu tab. They cover the tiles that open web pages, the
 * content list filled from the server, app settings whose push and line switches end up in the
 * SDK's stored segments, the GPS range and its effect on nearby search, and app info. Before each
 * test the local API server is started, its base URL is kept for building expected addresses, the
 * first launch is marked done, and the tab is opened. The tab field names the fragment class and
 * nav host that host, shown, at and row look in, so selectTab must update it whenever a test moves
 * to another tab. Waits go through TestSupport.waitUntil, with lookups wrapped so that a view not
 * yet built counts as not ready.
 */
package jp.co.peltara.tokkapp.menu

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import jp.co.peltara.tokkapp.item.AppSettingItem
import jp.co.peltara.tokkapp.presentation.fanship.segment.FanshipSegmentActivity
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.co.peltara.tokkapp.presentation.menu.MenuFragment
import jp.co.peltara.tokkapp.presentation.menu.appSetting.AppSettingViewModel
import jp.co.peltara.tokkapp.presentation.menu.top.MenuTopFragment
import jp.co.peltara.tokkapp.presentation.term.TermOfServiceActivity
import jp.co.peltara.tokkapp.presentation.train.TrainFragment
import jp.iridge.popinfo.sdk.PopinfoUtils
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Menu tab: MainActivity after the first launch, Menu tab tapped, with the API stand-in serving. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server's base URL, which is the prefix of the pages the app opens from server data.
     */
    private lateinit var base: String
    /**
     * Replaced by each openMenu call.
     */
    private lateinit var activity: MainActivity

    /**
     * The server is started and the first launch marked done before the activity is built.
     */
    @Before
    fun openMenuTab() {
        base = TestSupport.startStandIn()
        TestSupport.finishFirstLaunch()
        openMenu()
    }

    /**
     * A new activity on every call. Job 4 uses it to check that saved settings are read back.
     */
    private fun openMenu() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        selectTab(R.id.navigation_menu, MenuFragment::class.java, R.id.nav_host_menu)
        at(R.id.navigation_menu_top)
    }

    /** The tab shown and its nav host. */
    private var tab: Pair<Class<*>, Int> = MenuFragment::class.java to R.id.nav_host_menu

    /**
     * The tab is set before waiting so that host looks in the new tab's fragment. runCatching
     * makes a fragment that is not attached yet count as false.
     */
    private fun selectTab(item: Int, fragment: Class<*>, navHost: Int) {
        activity.findViewById<View>(item).performClick()
        tab = fragment to navHost
        TestSupport.waitUntil { runCatching { host().navController.currentDestination != null }.getOrDefault(false) }
    }

    private fun host(): NavHostFragment = TestSupport.tabHost(activity, tab.first, tab.second)

    /**
     * Throws until the nav host has a primary fragment, which at treats as not ready.
     */
    private fun shown(): Fragment = host().childFragmentManager.primaryNavigationFragment!!
    private fun <T : View> view(id: Int): T = shown().requireView().findViewById(id)
    private fun click(id: Int) = view<View>(id).performClick()
    private fun back() = click(R.id.toolbar_left)

    /**
     * Done only when the destination matches and its fragment is visible.
     */
    private fun at(destination: Int) = TestSupport.waitUntil {
        runCatching { host().navController.currentDestination?.id == destination && shown().isVisible }.getOrDefault(false)
    }

    /** Row [i] of the list [id] once it holds [count] rows. */
    private fun row(id: Int, i: Int, count: Int? = null): View {
        // The list is looked up once, and nothing scrolls it here, so row i must be bound without
        // scrolling. A count, when given, must match exactly.
        val list = view<RecyclerView>(id)
        TestSupport.waitUntil { (count == null || list.adapter?.itemCount == count) && list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * lastLoadedUrl is the address most recently passed to the WebView's loadUrl, as recorded by
     * its shadow.
     */
    private fun assertWebPage(url: String, title: String) {
        at(R.id.navigation_menu_web_view)
        assertEquals(title, view<TextView>(R.id.toolbar_title).text.toString())
        assertEquals(url, shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /**
     * Collects the value_id of every stored segment whose key_id matches. An empty set means no
     * value is stored under that key.
     */
    private fun segments(key: String) =
        PopinfoUtils.getSegments(app).filter { it["key_id"] == key }.map { it["value_id"] }.toSet()

    /**
     * The switch inside row i of the given settings list.
     */
    private fun switchOf(list: Int, i: Int) = row(list, i).findViewById<SwitchCompat>(R.id.switch_btn)

    /** Taps a switch of the settings and waits until the list the screen shows is push [push], lines [lines]. */
    private fun tapSwitch(list: Int, i: Int, push: Boolean, vararg lines: Boolean) {
        switchOf(list, i).performClick()
        // Push comes first, then the line flags. For example, tapSwitch(line_recycler, 0, true,
        // true, false, false) expects [true, true, false, false].
        val expected = listOf(push) + lines.toList()
        // Read from the shown fragment, the same view model the settings screen uses.
        val model = ViewModelProvider(shown())[AppSettingViewModel::class.java]
        TestSupport.waitUntil {
            // The view model's switch settings must have these checked states in order, and the
            // push row must show push. The line rows are compared only while the line list is
            // expanded.
            model.appSettingItem.value?.filterIsInstance<AppSettingItem.SwitchSetting>()?.map { it.checked } == expected &&
                switchOf(R.id.notification_setting_recycler, 0).isChecked == push &&
                (!view<ExpandableLayout>(R.id.expandable_layout).isExpanded || (0..2).map { switchOf(R.id.line_recycler, it).isChecked } == lines.toList())
        }
    }

    /**
     * Starts from the menu top and waits for the settings destination before returning.
     */
    private fun openSettings() {
        at(R.id.navigation_menu_top)
        click(R.id.settings_btn)
        at(R.id.navigation_app_setting)
    }

    // Job 1
    @Test
    fun tilesOpenTheirPagesAndHowToOpensTheTutorial() {
        // Each tile is paired with its expected URL constant and toolbar title.
        mapOf(
            R.id.sokoichi_btn to (MenuTopFragment.URL_SOKOICHI to "走行位置"),
            R.id.chat_btn to (MenuTopFragment.URL_CHAT to "忘れ物チャット"),
            R.id.teiki_btn to (MenuTopFragment.URL_TEIKI to "定期券"),
            R.id.pitapa_btn to (MenuTopFragment.URL_PITAPA to "ICカード"),
            R.id.faq_btn to (MenuTopFragment.URL_FAQ to "よくある質問"),
            R.id.privace_btn to (MenuTopFragment.URL_PRIVACY to "プライバシーポリシー"),
        ).forEach { (tile, page) ->
            click(tile)
            assertWebPage(page.first, page.second)
            // Going back after each page makes every tile start from the menu top.
            back()
            at(R.id.navigation_menu_top)
        }
        // Each traffic choice in the delay certificate dialog opens its own URL under the same
        // title.
        mapOf(
            R.id.train to MenuTopFragment.URL_DELAY_TRAIN,
            R.id.nose to MenuTopFragment.URL_DELAY_NOSE,
            R.id.bus to MenuTopFragment.URL_DELAY_BUS,
        ).forEach { (traffic, url) ->
            click(R.id.chiensho_btn)
            // The dialog appears after the tap's work has run, so the test waits until it is
            // showing.
            TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(traffic).performClick()
            assertWebPage(url, "遅延証明書")
            back()
            at(R.id.navigation_menu_top)
        }
        click(R.id.howto_btn)
        at(R.id.navigation_tutorial)
        // The tutorial has five pages, and the skip button, labelled 閉じる, returns to the menu top.
        assertEquals(5, view<androidx.viewpager2.widget.ViewPager2>(R.id.pager).adapter!!.itemCount)
        assertEquals("閉じる", view<TextView>(R.id.skipButton).text.toString())
        click(R.id.skipButton)
        at(R.id.navigation_menu_top)
    }

    // Job 2
    @Test
    fun funContentListComesFromTheServerAndOpensItsPage() {
        // The list must hold exactly the two items the server returns.
        val first = row(R.id.fun_content_recycler, 0, count = 2)
        assertEquals("鉄道クイズ", first.findViewById<TextView>(R.id.title).text.toString())
        first.performClick()
        // The item's page address is built from the server's base URL.
        assertWebPage(base + "fun-quiz.html", "鉄道クイズ")
    }

    // Job 3
    @Test
    fun settingsKeepPushAndLineSegmentsAndOpenTheirScreens() {
        openSettings()
        // Push starts on before any switch is touched.
        assertTrue(switchOf(R.id.notification_setting_recycler, 0).isChecked)
        tapSwitch(R.id.line_recycler, 0, true, true, false, false) // 神戸線 on
        assertEquals(setOf("35071"), segments("1600"))
        tapSwitch(R.id.notification_setting_recycler, 0, false, true, false, false) // push off
        // With push off, nothing is stored under key 1603.
        assertEquals(emptySet<String>(), segments("1603"))
        tapSwitch(R.id.notification_setting_recycler, 0, true, true, false, false) // push on again
        // Turning push back on stores a value under 1603 again.
        assertEquals(setOf("35775"), segments("1603"))
        // the SDK's own settings show push as set
        row(R.id.user_setting_recycler, 4).performClick()
        // Row 4 opens a framework AlertDialog, which ShadowAlertDialog keeps as the latest one,
        // and its first item must be checked.
        val sdkSettings = ShadowAlertDialog.getLatestDialog() as AlertDialog
        TestSupport.waitUntil { sdkSettings.listView.isItemChecked(0) }
        sdkSettings.dismiss()

        row(R.id.user_setting_recycler, 0).performClick() // マイ駅・マイバス停
        at(R.id.navigation_my_stop_list)
        back()
        at(R.id.navigation_app_setting)
        // After going to the my-stop list and back, the switches still show what was chosen.
        assertTrue(switchOf(R.id.line_recycler, 0).isChecked)
        assertFalse(switchOf(R.id.line_recycler, 1).isChecked)
        assertTrue(switchOf(R.id.notification_setting_recycler, 0).isChecked)

        row(R.id.user_setting_recycler, 1).performClick() // マイルート
        at(R.id.navigation_my_route_list)
        back()
        at(R.id.navigation_app_setting)

        row(R.id.user_setting_recycler, 2).performClick() // ユーザー情報
        // The user info row starts FanshipSegmentActivity instead of navigating inside the tab.
        assertEquals(FanshipSegmentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    // Job 4
    @Test
    fun gpsRangeIsSavedAndReadBack() {
        openSettings()
        row(R.id.user_setting_recycler, 3).performClick()
        at(R.id.navigation_gps_search_setting)
        // The list must hold exactly these three ranges.
        assertEquals(listOf("100m", "300m", "500m"), (0..2).map { row(R.id.recycler_view, it, 3).findViewById<TextView>(R.id.title).text.toString() })
        assertTrue(radioOn(1)) // 300 m until one is chosen
        // Tapping row 0's main view chooses 100m.
        row(R.id.recycler_view, 0).findViewById<View>(R.id.main_view).performClick()
        TestSupport.waitUntil { radioOn(0) && !radioOn(1) }
        back()
        at(R.id.navigation_app_setting)

        openMenu() // a new screen reads what was saved
        openSettings()
        row(R.id.user_setting_recycler, 3).performClick()
        at(R.id.navigation_gps_search_setting)
        TestSupport.waitUntil { radioOn(0) && !radioOn(1) }
    }

    /**
     * True when the row's radio icon was created from the "on" drawable.
     */
    private fun radioOn(i: Int) = shadowOf(row(R.id.recycler_view, i).findViewById<android.widget.ImageView>(R.id.radio_icon).drawable)
        .createdFromResId == R.drawable.common_mark_radiobutton_on

    // Job 5
    @Test
    fun appInfoShowsVersionTermsAndLicence() {
        click(R.id.item_app_info)
        at(R.id.navigation_app_info)
        // The version text shown on the app info screen.
        assertEquals("Version 10.2.9", view<TextView>(R.id.appVersion).text.toString())

        // Row 1 of the two rows on the app info screen.
        row(R.id.recyclerView, 1, 2).performClick() // 利用規約
        var terms: android.content.Intent? = null
        // The intent is kept in terms the moment it is read, because nextStartedActivity removes
        // it from the queue.
        TestSupport.waitUntil { shadowOf(app).nextStartedActivity?.also { terms = it } != null }
        assertEquals(TermOfServiceActivity::class.java.name, terms!!.component!!.className)
        // The terms address is the server base URL plus terms.html, passed as an extra.
        assertEquals(base + "terms.html", terms!!.getStringExtra("TERM_OF_SERVICE_URL_KEY"))
        // The terms screen is built from the same intent, and its agree button must be hidden.
        val termsScreen = Robolectric.buildActivity(TermOfServiceActivity::class.java, terms).setup().get()
        assertEquals(View.GONE, termsScreen.findViewById<View>(R.id.btn_agree).visibility)

        row(R.id.recyclerView, 0).performClick() // ライセンス情報
        at(R.id.navigation_menu_license)
        assertEquals("file:///android_asset/licenses.html", shadowOf(view<WebView>(R.id.licenseView)).lastLoadedUrl)
        // The licence page that the view loads must also exist in the app's assets.
        assertTrue(app.assets.list("")!!.contains("licenses.html"))
        back()
        at(R.id.navigation_app_info)
    }

    /** Re-tapping the Menu tab brings back the menu top; the traffic dialog's close opens nothing. */
    @Test
    fun menuTabRetapAndTrafficDialogClose() {
        click(R.id.faq_btn)
        at(R.id.navigation_menu_web_view)
        // Tapping the Menu item again from the web page returns to the menu top.
        activity.findViewById<View>(R.id.navigation_menu).performClick()
        at(R.id.navigation_menu_top)

        click(R.id.chiensho_btn)
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.close_btn).performClick()
        TestSupport.waitUntil { !dialog.isShowing }
        // Closing the dialog leaves the destination at the menu top.
        assertEquals(R.id.navigation_menu_top, host().navController.currentDestination?.id)
    }

    /** Each line switch sets only its own value of segment 1600; push off folds the line list away and locks it. */
    @Test
    fun lineSwitchesSetOnlyTheirSegmentAndPushOffFoldsThem() {
        openSettings()
        tapSwitch(R.id.line_recycler, 0, true, true, false, false) // 神戸線
        assertEquals(setOf("35071"), segments("1600"))
        tapSwitch(R.id.line_recycler, 2, true, true, false, true) // 京都線
        assertEquals(setOf("35071", "35073"), segments("1600"))
        tapSwitch(R.id.line_recycler, 0, true, false, false, true)
        assertEquals(setOf("35073"), segments("1600"))

        val lines = view<ExpandableLayout>(R.id.expandable_layout)
        assertTrue(lines.isExpanded)
        // Push off folds the line list and disables its header.
        tapSwitch(R.id.notification_setting_recycler, 0, false, false, false, true)
        assertFalse(lines.isExpanded)
        assertFalse(view<View>(R.id.expandable_header).isEnabled)
        assertEquals(setOf("35073"), segments("1600")) // line choices are kept while push is off
        tapSwitch(R.id.notification_setting_recycler, 0, true, false, false, true)
        // Push on opens the list and enables the header again.
        assertTrue(lines.isExpanded && view<View>(R.id.expandable_header).isEnabled)
        click(R.id.expandable_header) // the header folds the list by hand
        assertFalse(lines.isExpanded)
    }

    /** The GPS range chosen in the menu is the radius nearby search uses (stops at ~290 m and ~350-380 m). */
    @Test
    fun gpsRangeIsTheRadiusOfNearbySearch() {
        // Grants location permissions, enables both providers and sets a last-known GPS fix, so
        // that nearby search has a position to search around.
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app).grantPermissions(*permissions)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 34.6980; longitude = 135.4980; time = System.currentTimeMillis() })

        // For one range row, this sets the range in the Menu tab, then runs nearby search in the
        // Train tab and waits for exactly the expected stop names.
        fun nearby(range: Int, expected: Set<String>) {
            // The previous run left the Train tab shown, so the test switches back to Menu first.
            selectTab(R.id.navigation_menu, MenuFragment::class.java, R.id.nav_host_menu)
            openSettings()
            row(R.id.user_setting_recycler, 3).performClick()
            at(R.id.navigation_gps_search_setting)
            row(R.id.recycler_view, range, 3).findViewById<View>(R.id.main_view).performClick()
            back()
            at(R.id.navigation_app_setting)
            // Leaves settings for the menu top before switching tabs.
            back()
            selectTab(R.id.navigation_train, TrainFragment::class.java, R.id.nav_host_train)
            at(R.id.navigation_train_top)
            click(R.id.btn_geo_search)
            at(R.id.navigation_near_by_search)
            val list = view<RecyclerView>(R.id.result_recycler)
            // Each row is scrolled to and the looper idled so that it binds. Every row must be
            // bound, and at least one row must exist. For the 100 m case, the list still needs a
            // row, just none carrying a stop name.
            TestSupport.waitUntil {
                val rows = (0 until (list.adapter?.itemCount ?: 0)).map { i ->
                    list.scrollToPosition(i)
                    shadowOf(Looper.getMainLooper()).idle()
                    list.findViewHolderForAdapterPosition(i)?.itemView
                }
                rows.isNotEmpty() && null !in rows && rows.mapNotNull { it!!.findViewById<TextView>(R.id.stop_name)?.text?.toString() }.toSet() == expected
            }
        }
        // Ranges are tried in the order 500 m, 100 m, 300 m. Shrinking and then growing the range
        // shows that each choice replaces the last.
        nearby(2, setOf("中央", "桜町", "中央駅前", "桜町二丁目")) // 500 m
        nearby(0, emptySet()) // 100 m
        nearby(1, setOf("中央", "桜町")) // 300 m
    }
}

package jp.co.peltara.tokkapp.menu

import android.app.AlertDialog
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import jp.co.peltara.tokkapp.presentation.fanship.segment.FanshipSegmentActivity
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.co.peltara.tokkapp.presentation.menu.MenuFragment
import jp.co.peltara.tokkapp.presentation.menu.top.MenuTopFragment
import jp.co.peltara.tokkapp.presentation.term.TermOfServiceActivity
import jp.iridge.popinfo.sdk.PopinfoUtils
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

/** Menu tab (issue 10): MainActivity after the first launch, Menu tab tapped, with the API stand-in serving. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var base: String
    private lateinit var activity: MainActivity

    @Before
    fun openMenuTab() {
        base = TestSupport.startStandIn()
        TestSupport.finishFirstLaunch()
        openMenu()
    }

    private fun openMenu() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_menu).performClick()
        at(R.id.navigation_menu_top)
    }

    private fun host(): NavHostFragment {
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val menu = tabs.childFragmentManager.fragments.first { it is MenuFragment }
        return menu.childFragmentManager.findFragmentById(R.id.nav_host_menu) as NavHostFragment
    }

    private fun shown(): Fragment = host().childFragmentManager.primaryNavigationFragment!!
    private fun <T : View> view(id: Int): T = shown().requireView().findViewById(id)
    private fun click(id: Int) = view<View>(id).performClick()
    private fun back() = click(R.id.toolbar_left)

    private fun at(destination: Int) = TestSupport.waitUntil {
        runCatching { host().navController.currentDestination?.id == destination && shown().isVisible }.getOrDefault(false)
    }

    /** Row [i] of the list [id] once it holds [count] rows. */
    private fun row(id: Int, i: Int, count: Int? = null): View {
        val list = view<RecyclerView>(id)
        TestSupport.waitUntil { (count == null || list.adapter?.itemCount == count) && list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun assertWebPage(url: String, title: String) {
        at(R.id.navigation_menu_web_view)
        assertEquals(title, view<TextView>(R.id.toolbar_title).text.toString())
        assertEquals(url, shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl)
    }

    private fun segments(key: String) =
        PopinfoUtils.getSegments(app).filter { it["key_id"] == key }.map { it["value_id"] }.toSet()

    private fun switchOf(list: Int, i: Int) = row(list, i).findViewById<SwitchCompat>(R.id.switch_btn)

    private fun openSettings() {
        at(R.id.navigation_menu_top)
        click(R.id.settings_btn)
        at(R.id.navigation_app_setting)
    }

    // Job 1
    @Test
    fun tilesOpenTheirPagesAndHowToOpensTheTutorial() {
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
            back()
            at(R.id.navigation_menu_top)
        }
        mapOf(
            R.id.train to MenuTopFragment.URL_DELAY_TRAIN,
            R.id.nose to MenuTopFragment.URL_DELAY_NOSE,
            R.id.bus to MenuTopFragment.URL_DELAY_BUS,
        ).forEach { (traffic, url) ->
            click(R.id.chiensho_btn)
            TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(traffic).performClick()
            assertWebPage(url, "遅延証明書")
            back()
            at(R.id.navigation_menu_top)
        }
        click(R.id.howto_btn)
        at(R.id.navigation_tutorial)
        assertEquals(5, view<androidx.viewpager2.widget.ViewPager2>(R.id.pager).adapter!!.itemCount)
        assertEquals("閉じる", view<TextView>(R.id.skip_button).text.toString())
        click(R.id.skip_button)
        at(R.id.navigation_menu_top)
    }

    // Job 2
    @Test
    fun funContentListComesFromTheServerAndOpensItsPage() {
        val first = row(R.id.fun_content_recycler, 0, count = 2)
        assertEquals("鉄道クイズ", first.findViewById<TextView>(R.id.title).text.toString())
        first.performClick()
        assertWebPage(base + "fun-quiz.html", "鉄道クイズ")
    }

    // Job 3
    @Test
    fun settingsKeepPushAndLineSegmentsAndOpenTheirScreens() {
        openSettings()
        assertTrue(switchOf(R.id.notification_setting_recycler, 0).isChecked)
        switchOf(R.id.line_recycler, 0).performClick() // 神戸線 on
        TestSupport.waitUntil { segments("1600") == setOf("35071") }
        switchOf(R.id.notification_setting_recycler, 0).performClick() // push off
        TestSupport.waitUntil { segments("1603").isEmpty() && !switchOf(R.id.notification_setting_recycler, 0).isChecked }
        switchOf(R.id.notification_setting_recycler, 0).performClick() // push on again
        TestSupport.waitUntil { segments("1603") == setOf("35775") }
        // the SDK's own settings show push as set
        row(R.id.user_setting_recycler, 4).performClick()
        val sdkSettings = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertTrue(sdkSettings.listView.isItemChecked(0))
        sdkSettings.dismiss()

        row(R.id.user_setting_recycler, 0).performClick() // マイ駅・マイバス停
        at(R.id.navigation_my_stop_list)
        back()
        at(R.id.navigation_app_setting)
        assertTrue(switchOf(R.id.line_recycler, 0).isChecked)
        assertFalse(switchOf(R.id.line_recycler, 1).isChecked)
        assertTrue(switchOf(R.id.notification_setting_recycler, 0).isChecked)

        row(R.id.user_setting_recycler, 1).performClick() // マイルート
        at(R.id.navigation_my_route_list)
        back()
        at(R.id.navigation_app_setting)

        row(R.id.user_setting_recycler, 2).performClick() // ユーザー情報
        assertEquals(FanshipSegmentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    // Job 4
    @Test
    fun gpsRangeIsSavedAndReadBack() {
        openSettings()
        row(R.id.user_setting_recycler, 3).performClick()
        at(R.id.navigation_gps_search_setting)
        assertEquals(listOf("100m", "300m", "500m"), (0..2).map { row(R.id.recycler_view, it, 3).findViewById<TextView>(R.id.title).text.toString() })
        assertTrue(radioOn(1)) // 300 m until one is chosen
        row(R.id.recycler_view, 0).findViewById<View>(R.id.main_view).performClick()
        assertTrue(radioOn(0))
        back()
        at(R.id.navigation_app_setting)

        openMenu() // a new screen reads what was saved
        openSettings()
        row(R.id.user_setting_recycler, 3).performClick()
        at(R.id.navigation_gps_search_setting)
        TestSupport.waitUntil { radioOn(0) && !radioOn(1) }
    }

    private fun radioOn(i: Int) = shadowOf(row(R.id.recycler_view, i).findViewById<android.widget.ImageView>(R.id.radio_icon).drawable)
        .createdFromResId == R.drawable.common_mark_radiobutton_on

    // Job 5
    @Test
    fun appInfoShowsVersionTermsAndLicence() {
        click(R.id.item_app_info)
        at(R.id.navigation_app_info)
        assertEquals("Version 10.2.9", view<TextView>(R.id.app_version).text.toString())

        row(R.id.recycler_view, 1, 2).performClick() // 利用規約
        var terms: android.content.Intent? = null
        TestSupport.waitUntil { shadowOf(app).nextStartedActivity?.also { terms = it } != null }
        assertEquals(TermOfServiceActivity::class.java.name, terms!!.component!!.className)
        assertEquals(base + "terms.html", terms!!.getStringExtra("TERM_OF_SERVICE_URL_KEY"))
        val termsScreen = Robolectric.buildActivity(TermOfServiceActivity::class.java, terms).setup().get()
        assertEquals(View.GONE, termsScreen.findViewById<View>(R.id.btn_agree).visibility)

        row(R.id.recycler_view, 0).performClick() // ライセンス情報
        at(R.id.navigation_menu_license)
        assertEquals("file:///android_asset/licenses.html", shadowOf(view<WebView>(R.id.license_view)).lastLoadedUrl)
        assertTrue(app.assets.list("")!!.contains("licenses.html"))
        back()
        at(R.id.navigation_app_info)
    }
}

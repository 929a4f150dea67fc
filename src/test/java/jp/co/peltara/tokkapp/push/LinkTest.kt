/*
 * Tests the app's link handling under Robolectric: deep links on the app's internal scheme, and
 * links tapped inside its web views. Every activity a test creates goes through bringUp, which
 * records its controller in shown so closeAll can tear them down after the test. Robolectric does
 * not launch the activities the app starts; nextStarted idles the main looper and pops the next
 * queued start intent, so assertions read what the app asked for. Links in web pages are passed
 * straight to the page's WebViewClient, and its return value tells whether the app took the link
 * or left it to the web view.
 */
package jp.co.peltara.tokkapp.push

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import jp.co.peltara.tokkapp.presentation.CustomSchemeActivity
import jp.co.peltara.tokkapp.presentation.component.webview.WebViewActivity
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.co.peltara.tokkapp.presentation.menu.MenuWebViewFragment
import jp.co.peltara.tokkapp.presentation.search.TimeTableSearchFragment
import jp.co.peltara.tokkapp.presentation.splash.SplashActivity
import jp.co.peltara.tokkapp.presentation.train.top.TrainTopFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class LinkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        TestSupport.startStandIn()
        TestSupport.finishFirstLaunch()
    }

    @After
    fun closeAll() {
        // Reversed so activities brought up later are destroyed before earlier ones. Those already
        // destroyed are skipped rather than driven through pause, stop and destroy a second time.
        shown.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shown.clear()
    }

    private fun <T : Activity> bringUp(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { shown += it }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nextStarted(): Intent {
        idle()
        // nextStartedActivity removes the intent from the queue, so each start is read once; it
        // returns null when nothing was started.
        return shadowOf(app).nextStartedActivity
    }

    private fun startMain(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        val main = bringUp(MainActivity::class.java, intent).get()
        // The first idle lets the opt-in dialog appear. The negative button declines push, unlike
        // PushTest, which allows it. The second idle lets that choice settle before the activity
        // is returned.
        idle()
        // the push SDK's question at the first start
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }
            ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        idle()
        return main
    }

    /**
     * The id of the selected bottom navigation item, which the tests compare with the
     * R.id.navigation_* ids to tell which tab is shown.
     */
    private fun tab(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId

    /** The shown (not hidden) fragment of [type] anywhere in the activity. */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { f ->
            if (type.isInstance(f) && !f.isHidden) type.cast(f) else find(f.childFragmentManager, type)
        }

    /**
     * The host follows the scheme with no path, so link("") gives the scheme with an empty host.
     */
    private fun link(host: String) = Intent(Intent.ACTION_VIEW, Uri.parse("peltara-app-internal://$host"))

    /** The app's deep link as the device delivers it: resolved through the manifest. */
    private fun open(host: String): Intent {
        val intent = link(host)
        // Checks the manifest routing first: if no activity resolves the intent, the !! fails; if
        // another activity does, the assertEquals fails.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(CustomSchemeActivity::class.java.name, target)
        val activity = bringUp(CustomSchemeActivity::class.java, intent).get()
        // CustomSchemeActivity finishes during setup. The start it queued on the way is what open
        // returns, and callers inspect its component and extras.
        assertTrue(activity.isFinishing)
        return nextStarted()
    }

    /**
     * The shadow returns the client the app set on this view. Calling its methods directly takes
     * the place of a person tapping a link or of a page load event.
     */
    private fun client(web: WebView): WebViewClient = shadowOf(web).webViewClient

    @Test
    fun appLinksInAMenuWebPage() {
        val main = startMain()
        main.findViewById<View>(R.id.navigation_menu).performClick()
        idle()
        main.findViewById<View>(R.id.faq_btn).performClick()
        // The FAQ page comes up through navigation after the click, so the test waits until the
        // visible fragment has a view.
        TestSupport.waitUntil { find(main.supportFragmentManager, MenuWebViewFragment::class.java)?.view != null }
        val page = find(main.supportFragmentManager, MenuWebViewFragment::class.java)!!
        val web = page.requireView().findViewById<WebView>(R.id.webView)

        // Each href maps to the action and data of the intent it must start. The last href carries
        // a percent-encoded url parameter, and the started intent must hold that address decoded.
        val links = mapOf(
            "tel:0612345678" to (Intent.ACTION_DIAL to "tel:0612345678"),
            "geo:34.70,135.49" to (Intent.ACTION_VIEW to "geo:34.70,135.49"),
            "https://www.railway.example/guide.pdf" to (Intent.ACTION_VIEW to "https://www.railway.example/guide.pdf"),
            "peltara-app-internal://open-link-externally?url=https%3A%2F%2Fwww.railway.example%2F" to
                (Intent.ACTION_VIEW to "https://www.railway.example/"),
        )
        // A true return means the app handled the link itself, so exactly one start is expected to
        // be queued for nextStarted.
        links.forEach { (href, opened) ->
            assertTrue(href, client(web).shouldOverrideUrlLoading(web, href))
            val intent = nextStarted()
            assertEquals(opened.first, intent.action)
            assertEquals(opened.second, intent.dataString)
        }
        // An ordinary page of the site returns false, so the web view loads it in place and
        // nothing is started.
        assertFalse(client(web).shouldOverrideUrlLoading(web, "https://www.railway.example/faq/2"))

        // a page that does not load in time: the error dialog
        client(web).onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        // onPageStarted is called with no onPageFinished after it. idleFor advances the paused
        // main looper clock by 30 seconds so delayed work posted within that time runs, and idle
        // then drains whatever that work posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        idle()
        // The dialog is found by tag in the activity's fragment manager, so it must have been
        // added there as a fragment.
        assertNotNull(main.supportFragmentManager.findFragmentByTag("TAG_APP_ERROR_DIALOG"))

        // webview-close: back to the menu top; transition-to-search: the Train tab
        assertTrue(client(web).shouldOverrideUrlLoading(web, "peltara-app-internal://webview-close"))
        idle()
        // page is the fragment found before the close link; its nav controller reports where
        // navigation went.
        assertEquals(R.id.navigation_menu_top, page.findNavController().currentDestination?.id)
        assertTrue(client(web).shouldOverrideUrlLoading(web, "peltara-app-internal://transition-to-search"))
        idle()
        assertEquals(R.id.navigation_train, tab(main))
    }

    @Test
    fun eachDeepLinkHostOpensItsScreen() {
        // No MainActivity is running yet, so the launch host and an unrecognised host both lead to
        // the splash.
        assertEquals(SplashActivity::class.java.name, open("launch").component?.className)
        assertEquals(SplashActivity::class.java.name, open("unknown").component?.className)

        val info = open("traininfo")
        assertEquals(WebViewActivity::class.java.name, info.component?.className)
        // The page address travels as an extra. The expected value is taken from PushTest, so deep
        // links and push taps are checked against the same address.
        assertEquals(PushTest.RAIL_INFO, info.getStringExtra(WebViewActivity.INTENT_KEY_URL))

        val positions = open("positions")
        assertEquals(MainActivity::class.java.name, positions.component?.className)
        // The forwarded intent is handed to a new MainActivity to check that it selects the Train
        // tab when it starts.
        assertEquals(R.id.navigation_train, tab(startMain(positions)))
    }

    @Test
    fun deepLinksReachTheRunningMainAndLaunchBringsItBack() {
        val main = startMain()
        // Without any link, the main screen opens on My page; this is the baseline for the tab
        // switches below.
        assertEquals(R.id.navigation_my_page, tab(main))
        // Read right after startMain, so the last controller is the main one; the open calls below
        // add CustomSchemeActivity controllers after it.
        val controller = shown.last() as ActivityController<*>

        // newIntent hands the forwarded intent to the running MainActivity as a new intent. The
        // same main instance must then switch its tab.
        controller.newIntent(open("promotion"))
        idle()
        assertEquals(R.id.navigation_go_out, tab(main))
        controller.newIntent(open("myhankyu"))
        idle()
        assertEquals(R.id.navigation_my_page, tab(main))

        // main is up: "launch" and unknown hosts return to it instead of the splash
        assertEquals(MainActivity::class.java.name, open("launch").component?.className)
        assertEquals(MainActivity::class.java.name, open("").component?.className)
    }

    @Test
    fun stationAndBusLinksOfTheTimetableSearchPage() {
        val main = startMain()
        main.findViewById<View>(R.id.navigation_train).performClick()
        // The timetable button is only in the hierarchy once the Train tab's content is built, so
        // the test waits for it before clicking.
        TestSupport.waitUntil { main.findViewById<View>(R.id.search_timetable) != null }
        main.findViewById<View>(R.id.search_timetable).performClick()
        TestSupport.waitUntil { find(main.supportFragmentManager, TimeTableSearchFragment::class.java)?.view != null }
        val search = find(main.supportFragmentManager, TimeTableSearchFragment::class.java)!!
        val web = search.requireView().findViewById<WebView>(R.id.webView)
        // The search page must have loaded its address before its links are tried.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("webview/timetable/search"))
        // a bus stop link: back to the Train top on its bus tab
        assertTrue(client(web).shouldOverrideUrlLoading(web, "peltara-app-internal://searchtinfo-bus"))
        // The bus link navigates away from the search. find skips hidden fragments, so the wait
        // ends only once a shown TrainTopFragment has a view.
        TestSupport.waitUntil { find(main.supportFragmentManager, TrainTopFragment::class.java)?.view != null }
        val top = find(main.supportFragmentManager, TrainTopFragment::class.java)!!
        assertEquals(R.id.navigation_train_top, top.findNavController().currentDestination?.id)
        assertEquals(1, top.requireView().findViewById<ViewPager2>(R.id.pager).currentItem)
    }

    @Test
    fun linksOfThePushTargetPage() {
        // external links go out, other links load in the page, the close link closes it
        val push = bringUp(
            WebViewActivity::class.java,
            Intent(app, WebViewActivity::class.java).putExtra(WebViewActivity.INTENT_KEY_URL, PushTest.TOP),
        ).get()
        val pushWeb = push.findViewById<WebView>(R.id.webView)
        assertEquals(PushTest.TOP, shadowOf(pushWeb).lastLoadedUrl)
        // Unlike the menu page test, the url parameter here is not percent-encoded, and the
        // started intent still carries it unchanged.
        assertTrue(client(pushWeb).shouldOverrideUrlLoading(pushWeb, "peltara-app-internal://open-link-externally?url=https://x.example/"))
        assertEquals("https://x.example/", nextStarted().dataString)
        // A page of the site is left to the push page's own web view.
        assertFalse(client(pushWeb).shouldOverrideUrlLoading(pushWeb, "https://www.railway.example/railinfo/"))
        assertTrue(client(pushWeb).shouldOverrideUrlLoading(pushWeb, "peltara-app-internal://webview-close"))
        // The close link finishes the activity itself rather than navigating inside it.
        assertTrue(push.isFinishing)
    }
}

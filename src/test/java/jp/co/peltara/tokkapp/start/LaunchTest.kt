/*
 * Robolectric tests of the way from the launcher icon to MainActivity: the onboarding on a first
 * launch, the version and maintenance checks, and how a saved start state is read back. Activities
 * are built through bringUp, which records their controllers so closeAll can end them after a test
 * or between two launches in one test. launch() starts the manifest's launcher activity and moves
 * the main looper past the splash delay. next() takes the activity the app started from the
 * application's queue and builds it from that intent, and returnResult() hands the child's
 * RESULT_OK back to SplashActivity by hand, since Robolectric does not link the two. Server
 * behaviour is switched through ApiServer's shared flags, which closeAll clears.
 */
package jp.co.peltara.tokkapp.start

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import jp.co.peltara.core.PrefsClient
import jp.co.peltara.data.RepositoryProvider
import jp.co.peltara.domain.interactor.LoadInitStateImpl
import jp.co.peltara.domain.model.InitStateModel
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import jp.co.peltara.tokkapp.presentation.fanship.segment.FanshipSegmentActivity
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.co.peltara.tokkapp.presentation.mystop.register.activity.RegisterMyStopActivity
import jp.co.peltara.tokkapp.presentation.splash.SplashActivity
import jp.co.peltara.tokkapp.presentation.term.TermOfServiceActivity
import jp.co.peltara.tokkapp.presentation.tutorial.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.api.ApiServer

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * The Robolectric application every helper uses; its shadow keeps the queue of activities the
     * app starts, which next() reads.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Base URL returned by TestSupport.startStandIn(); expected page URLs are built by appending a
     * path, e.g. base + "terms.html". JUnit makes a new instance for each test, so this runs once
     * per test.
     */
    private val base = TestSupport.startStandIn()

    /**
     * Controllers of the activities bringUp() built in this test, in order, so closeAll() can end
     * each one.
     */
    private val shown = mutableListOf<ActivityController<out Activity>>()

    /** Ends what is still up, as the device would, so no screen of one case answers in the next. */
    @After
    fun closeAll() {
        // Each activity not yet destroyed is paused, stopped and destroyed; one already destroyed
        // is skipped so its lifecycle is not driven down twice.
        shown.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Emptying the list lets a test call closeAll() between launches and then build new
        // activities without touching the old controllers again.
        shown.clear()
        // ApiServer's switches outlive the test instance, so they are reset here; otherwise a
        // later test would start with an overridden setting, maintenance or no server.
        ApiServer.settingOverride = null
        ApiServer.maintenance = false
        ApiServer.unreachable = false
    }

    /**
     * setup() runs create, start, post-create and resume and makes the activity visible; the
     * controller is then recorded for closeAll().
     */
    private fun <T : Activity> bringUp(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { shown += it }.get()

    /** Launches the launcher activity as a device does and lets its one-second splash pass. */
    private fun launch(): SplashActivity {
        // The launcher intent comes from the package manager, so the test follows whatever the
        // manifest declares; the next line fails if that is not SplashActivity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = bringUp(SplashActivity::class.java, intent)
        // Moves the paused main looper's clock on by one second so the splash's delayed step runs;
        // later steps that end asynchronously are polled for with TestSupport.waitUntil.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return splash
    }

    /** The next activity the app starts, brought up from its intent. */
    private fun <T : Activity> next(type: Class<T>): Pair<Intent, T> {
        // peekNextStartedActivity only looks, so this waits without consuming; nextStartedActivity
        // then removes the intent, so each call of next() checks the following start in order.
        TestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // Fails if the app started a different activity first, e.g. MainActivity while the terms
        // are still due.
        assertEquals(type.name, intent.component?.className)
        return intent to bringUp(type, intent)
    }

    /** Waits for [child] to finish and hands its result back to [caller]. */
    private fun returnResult(caller: Activity, started: Pair<Intent, Activity>) {
        // The child must finish itself with RESULT_OK; the same intent goes to receiveResult so
        // Robolectric can match it to the caller's request and deliver the result to the caller.
        TestSupport.waitUntil { started.second.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(started.second).resultCode)
        shadowOf(caller).receiveResult(started.first, Activity.RESULT_OK, null)
    }

    /**
     * Only androidx AlertDialogs are returned; a framework android.app.AlertDialog, which is what
     * Popinfo.start() shows for the opt-in question, gives null, which is why that question is
     * found through ShadowAlertDialog instead.
     */
    private fun latestDialog(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    @Test
    fun firstLaunchRunsOnboardingThenSecondLaunchGoesToMain() {
        // a server out of reach: its error with no progress left showing, and retry goes on once it answers
        ApiServer.unreachable = true
        val splash = launch()
        TestSupport.waitUntil { latestDialog()?.isShowing == true }
        Thread.sleep(500) // the progress's last state reaches the main thread after the error
        // Runs what the background work posted to the main thread, including the progress's last
        // state, before the progress's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(splash.findViewById<View>(R.id.progress).isShown)
        // The server answers again before retry is tapped, so the retried load succeeds and the
        // onboarding goes on.
        ApiServer.unreachable = false
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val terms = next(TermOfServiceActivity::class.java)
        val web = terms.second.findViewById<WebView>(R.id.webView)
        val agree = terms.second.findViewById<View>(R.id.btn_agree)
        // Robolectric's WebView loads no page; it only records the last URL it was asked for.
        assertEquals(base + "terms.html", shadowOf(web).lastLoadedUrl)
        // Agree stays disabled until the terms page has finished loading, so the test calls the
        // client's onPageFinished itself.
        assertFalse(agree.isEnabled)
        shadowOf(web).webViewClient.onPageFinished(web, base + "terms.html")
        assertTrue(agree.isEnabled)
        agree.performClick()
        returnResult(splash, terms)
        // Agreeing saves the accepted terms version, here 1.0; versionCheckAtLaunch later serves
        // tos_version 2.0 and expects the terms again.
        assertEquals(1.0f, PrefsClient.getAppPrefs(app).getFloat("TERM_OF_SERVICE_VERSION", 0f))

        val tutorial = next(TutorialActivity::class.java)
        // Five tutorial pages; skip ends the tutorial from the first page with RESULT_OK.
        assertEquals(5, tutorial.second.findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)
        tutorial.second.findViewById<View>(R.id.skipButton).performClick()
        returnResult(splash, tutorial)

        // the push SDK's opt-in question
        TestSupport.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The segment screen is started with its back button disabled, so it can only be left
        // through the page.
        val segment = next(FanshipSegmentActivity::class.java)
        assertTrue(segment.first.getBooleanExtra("DISABLE_BACK_BUTTON", false))
        val page = segment.second.findViewById<WebView>(R.id.webview_segment)
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith(base + "segment.html#deviceType=android&popinfoId="))
        // the page's closing link
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "peltara-app-internal://webview-close"))
        // A true return from shouldOverrideUrlLoading means the app handled the close link itself;
        // the screen then finishes with RESULT_OK, which returnResult checks.
        returnResult(splash, segment)

        val register = next(RegisterMyStopActivity::class.java)
        // Calls the registration's completion directly, without going through the stop picker.
        register.second.completeRegister()
        returnResult(splash, register)

        val main = next(MainActivity::class.java).second
        // After the onboarding, MainActivity is expected to open on the My Page tab.
        assertEquals(R.id.navigation_my_page, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
        // The splash finishes once it has started MainActivity, so back does not return to it.
        assertTrue(splash.isFinishing)

        // Ends every activity, but the saved preferences remain, so the second launch finds the
        // onboarding done and goes straight to MainActivity.
        closeAll()
        launch()
        next(MainActivity::class.java)
    }

    @Test
    fun versionCheckAtLaunch() {
        // After TestSupport.finishFirstLaunch() these launches skip the onboarding screens; the
        // not-now and maintenance cases expect MainActivity right after the splash.
        TestSupport.finishFirstLaunch()

        // required version above the app's (56): a dialog that only leads to the store
        ApiServer.settingOverride = mapOf("required_android_ver" to 57)
        launch()
        TestSupport.waitUntil { latestDialog()?.isShowing == true }
        val require = latestDialog()!!
        assertEquals(app.getString(R.string.update_require), require.findViewById<TextView>(android.R.id.message)!!.text)
        // getButton can return a button that exists but is hidden; takeIf turns a hidden one into
        // null, so the assertion passes whether the button is missing or not visible.
        assertNull(require.getButton(DialogInterface.BUTTON_NEGATIVE).takeIf { it.visibility == View.VISIBLE })
        require.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the click's posted work so the store intent has been started before the queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        // Nothing else was started after the store intent: a required update does not let the app
        // go on to MainActivity.
        assertNull(shadowOf(app).nextStartedActivity)

        closeAll()
        // recommended version: "not now" goes on to main
        ApiServer.settingOverride = mapOf("android_ver" to 57)
        launch()
        // The required-update dialog stays the latest until a new one shows, so the wait also
        // checks that a different dialog appeared.
        TestSupport.waitUntil { latestDialog()?.isShowing == true && latestDialog() != require }
        val recommend = latestDialog()!!
        assertEquals(app.getString(R.string.update_recommend), recommend.findViewById<TextView>(android.R.id.message)!!.text)
        // Negative is the "not now" choice; the launch carries on to MainActivity.
        recommend.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        next(MainActivity::class.java)

        // server in maintenance (503): the maintenance error, and retry goes on once it is over
        closeAll()
        ApiServer.maintenance = true
        launch()
        TestSupport.waitUntil { latestDialog()?.isShowing == true && latestDialog() != recommend }
        val error = latestDialog()!!
        // At launch a 503 gives the maintenance message; MainShellTest expects the internet error
        // message for the same switch on the Menu tab.
        assertEquals(AppErrorModel.MAINTENANCE.message, error.findViewById<TextView>(android.R.id.message)!!.text)
        ApiServer.maintenance = false
        // Maintenance ends before retry is tapped, so the retried check passes.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        next(MainActivity::class.java)

        closeAll()
        // newer terms on the server: the terms are shown again
        ApiServer.settingOverride = mapOf("tos_version" to "2.0")
        launch()
        // Only the terms are expected again; the test goes no further.
        next(TermOfServiceActivity::class.java)
    }

    /** A start state saved with no step in it reads back as none done, so the start begins at its first step. */
    @Test
    fun rules_anEmptySavedStartStateMeansNoStepDone() {
        // User repository built over the app's SharedPreferences.
        val users = RepositoryProvider.provideUserRepository(PrefsClient.getAppPrefs(app))
        users.saveInitState(emptyList())
        // An empty list is read back as an empty list, not as null or a default list.
        assertEquals(emptyList<InitStateModel>(), users.getInitState())
        // LoadInitStateImpl maps "no step saved" to FIRST_SPLASH; blockingGet waits on this thread
        // for the Rx Single to finish.
        assertEquals(InitStateModel.FIRST_SPLASH, LoadInitStateImpl(users).execute(Unit).blockingGet())
    }
}

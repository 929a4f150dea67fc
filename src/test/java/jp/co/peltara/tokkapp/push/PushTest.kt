/*
 * Tests how push messages travel through the app and the popinfo SDK under Robolectric. receive
 * hands a data message to FanshipFirebaseService; the tests then check the SDK's message store,
 * the posted notifications and the activities the app asks to start. Started activities are only
 * queued. next waits for a start, checks its class and brings it up; nextStarted returns the raw
 * intent; drainStarted empties the queue so later checks see only new starts. Activities go
 * through bringUp into shown and are torn down newest first. The default time zone is set to Tokyo
 * for each test and restored afterwards.
 */
package jp.co.peltara.tokkapp.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import java.util.TimeZone
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import jp.co.peltara.tokkapp.presentation.component.webview.WebViewActivity
import jp.co.peltara.tokkapp.presentation.fanship.FanshipFirebaseService
import jp.co.peltara.tokkapp.presentation.fanship.PopinfoMessageView
import jp.co.peltara.tokkapp.presentation.fanship.PopinfoPopup
import jp.co.peltara.tokkapp.presentation.fanship.inappmessage.InappMessageView
import jp.co.peltara.tokkapp.presentation.fanship.list.FanshipListActivity
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.co.peltara.tokkapp.presentation.splash.SplashActivity
import jp.iridge.popinfo.sdk.PopinfoTapActivity
import jp.iridge.popinfo.sdk.PopinfoUiUtils
import jp.iridge.popinfo.sdk.PopinfoUtils
import jp.iridge.popinfo.sdk.PopinfoUtilsAsync
import jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the notification manager's current list again instead of keeping
     * an old snapshot.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private val shown = mutableListOf<ActivityController<out Activity>>()
    /**
     * Holds the JVM default time zone from before the test so tearDown can put it back; the
     * default is process-wide and would otherwise carry into other test classes.
     */
    private var zone: TimeZone? = null

    @Before
    fun setUp() {
        zone = TimeZone.getDefault()
        // Fixed so the formatted message dates that the list and detail screens show do not depend
        // on the machine running the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        TestSupport.startStandIn()
        TestSupport.finishFirstLaunch()
    }

    @After
    fun tearDown() {
        closeAll()
        TimeZone.setDefault(zone)
    }

    private fun closeAll() {
        // Newest first, skipping controllers whose activity is already destroyed.
        // inAppMessageShownAtNextStart calls this in the middle of a test to simulate leaving the
        // app, and clearing shown lets a second startMain begin from an empty list.
        shown.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shown.clear()
    }

    private fun <T : Activity> bringUp(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { shown += it }.get()

    /** The next activity the app starts (checked by class), brought up from its intent. */
    private fun <T : Activity> next(type: Class<T>): T {
        // Some starts are queued only after background work ends. peekNextStartedActivity looks
        // without removing, so the intent is still there for the line below.
        TestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // Fails with the expected and actual class names if the app started a different screen
        // than the test expected.
        assertEquals(type.name, intent.component?.className)
        // The activity actually runs only once brought up here, so its views can be read and
        // clicked.
        return bringUp(type, intent)
    }

    private fun nextStarted(): Intent {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    private fun drainStarted() {
        shadowOf(Looper.getMainLooper()).idle()
        // The loop body is empty: each check of the condition pops one queued start, and the loop
        // ends when the queue returns null.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** Main screen; on the first start the push SDK asks about push messages, and push is allowed. */
    private fun startMain(): MainActivity {
        val main = bringUp(MainActivity::class.java, Intent(app, MainActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        // The first idle lets the opt-in dialog appear; the positive button allows push so
        // notifications are posted in the tests below.
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }
            ?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** FCM hands a data message to the app's messaging service. */
    private fun receive(vararg data: Pair<String, String>, sent: Long = System.currentTimeMillis()) {
        // The given pairs become the message data. google.sent_time is added as the send time in
        // milliseconds and defaults to now; tests pass fixed values where the order or the shown
        // date matters.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data))
            .addData("google.sent_time", sent.toString()).build()
        // A fresh service instance is created for each message, and onMessageReceived is called
        // directly as FCM would call it.
        Robolectric.buildService(FanshipFirebaseService::class.java).create().get().onMessageReceived(message)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun unread(): Int {
        // -1 stays if the callback has not run by the time the looper is idle, so an unanswered
        // query fails any count assertion instead of looking like zero.
        var count = -1
        PopinfoUtilsAsync.getUnreadMessagesCount(app, object : PopinfoAsyncCallback<Int>() {
            override fun onResponse(result: Int) { count = result }
        })
        // Idling the main looper gives the asynchronous count a chance to deliver its result
        // before it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return count
    }

    private fun tap(notification: Notification) {
        // savedIntent is the intent the notification's PendingIntent wraps. Bringing
        // PopinfoTapActivity up with it does what a tap on the notification would.
        bringUp(PopinfoTapActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
    }

    @Test
    fun pushIsStoredNotifiedAndItsTapOpensTheTrafficInfoPage() {
        startMain()
        // Removes the starts queued by the main screen's startup, so the next started activity
        // checked is the one caused by the tap.
        drainStarted()
        receive("title" to "運転見合わせ", "message" to "京都線は運転を見合わせています", "category" to "traffic_info_auto")

        // single() also checks that exactly one message was stored.
        assertEquals("運転見合わせ", PopinfoUtils.getPopinfoAllMessages(app).single().title)
        val notification = notifications.single()
        assertEquals("運転見合わせ", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("京都線は運転を見合わせています", notification.extras.getString(Notification.EXTRA_TEXT))

        tap(notification)
        val page = next(WebViewActivity::class.java)
        assertEquals(RAIL_INFO, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The notification list is read again after the tap and must now be empty, so tapping
        // clears it.
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun messageListNewestFirstOpenOneShowsItAndMarksItRead() {
        val main = startMain()
        // The two messages get different send times, so the list order is decided by send time
        // rather than by arrival.
        receive("title" to "古いお知らせ", "message" to "古い", sent = JAN_5_2024)
        receive(
            "title" to "新しいお知らせ", "message" to "新しい", "content" to "春のキャンペーンのお知らせです",
            "url" to "peltara-app-internal://open-link-externally?url=https://www.railway.example/campaign/",
            sent = FEB_1_2024,
        )
        // Clears anything the two receptions queued, so next below picks up the list screen opened
        // by the bell.
        drainStarted()
        assertEquals(2, unread())

        // the bell on My page
        main.findViewById<View>(R.id.toolbar_left).performClick()
        val list = next(FanshipListActivity::class.java)
        val rows = list.findViewById<ListView>(android.R.id.list)
        assertEquals(2, rows.adapter.count)
        // Rows are built straight from the adapter rather than read from the laid-out list.
        val first = rows.adapter.getView(0, null, rows)
        assertEquals("新しいお知らせ", first.findViewById<TextView>(R.id.popinfo_list_title).text)
        assertEquals("2024年2月1日", first.findViewById<TextView>(R.id.popinfo_list_date).text)
        // A bold title marks an unread message; the same row is checked again below after the
        // message has been opened.
        assertEquals(Typeface.BOLD, first.findViewById<TextView>(R.id.popinfo_list_title).typeface.style)
        assertEquals("古いお知らせ", title(rows.adapter.getView(1, null, rows)))

        rows.performItemClick(first, 0, rows.adapter.getItemId(0))
        val detail = next(PopinfoMessageView::class.java)
        assertEquals("新しいお知らせ", detail.findViewById<TextView>(R.id.popinfo_message_title).text)
        assertEquals("2024年2月1日", detail.findViewById<TextView>(R.id.popinfo_message_date).text)
        assertEquals("春のキャンペーンのお知らせです", detail.findViewById<TextView>(R.id.popinfo_message).text)
        // Opening the detail marks that one message read, so the count drops from 2 to 1.
        assertEquals(1, unread())

        // "open URL": the app link opens its url in the browser
        detail.findViewById<Button>(R.id.popinfo_open_url).performClick()
        val browser = nextStarted()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The message url is an internal open-link-externally link. The browser intent holds only
        // the address from its url parameter.
        assertEquals("https://www.railway.example/campaign/", browser.dataString)

        // back: to the list, main being up
        detail.findViewById<View>(R.id.popinfo_imgbtn_back).performClick()
        assertTrue(detail.isFinishing)
        // With main still up, going back starts the list again. The reopened list is checked for
        // the first row's title style.
        val again = next(FanshipListActivity::class.java).findViewById<ListView>(android.R.id.list)
        // A missing typeface counts as normal style, so the row only has to be no longer bold.
        assertEquals(Typeface.NORMAL, again.adapter.getView(0, null, again).findViewById<TextView>(R.id.popinfo_list_title).typeface?.style ?: Typeface.NORMAL)
    }

    @Test
    fun inAppMessageShownAtNextStartAndItsTapOpensItsLink() {
        startMain()
        receive("type" to "inapp", "message" to "新しい時刻表を公開しました", "url" to "https://www.railway.example/timetable/")
        // An in-app message is not kept among the stored push messages.
        assertTrue(PopinfoUtils.getPopinfoAllMessages(app).isEmpty())
        closeAll()
        // Closing every activity and emptying the start queue makes the second startMain a fresh
        // start of the app.
        drainStarted()

        startMain()
        // The stored in-app message is shown on this start as its own activity.
        val inapp = next(InappMessageView::class.java)
        // The message text is found by walking the window's views, and clicking it must start the
        // message's url.
        text(inapp.window.decorView, "新しい時刻表を公開しました")!!.performClick()
        val link = nextStarted()
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.railway.example/timetable/", link.dataString)
        assertTrue(inapp.isFinishing)
    }

    @Test
    fun tapRoutesEachCategoryAndDetailMessagesOpenTheirDetail() {
        startMain()
        // Each category is paired with the class name of the screen its notification tap must
        // open. The empty category checks a message sent with a blank category.
        val routes = listOf(
            "cms_emergency_auto" to WebViewActivity::class.java.name,
            "cms_operation_auto" to WebViewActivity::class.java.name,
            "campaign" to MainActivity::class.java.name,
            "" to MainActivity::class.java.name,
        )
        routes.forEach { (category, screen) ->
            drainStarted()
            receive("title" to "お知らせ $category", "category" to category)
            // The newest notification is the one just received; earlier rounds may leave theirs in
            // the list.
            tap(notifications.last())
            val started = nextStarted()
            // The category is the failure message, so a failing round names itself.
            assertEquals(category, screen, started.component?.className)
            // Only the two web page categories carry a page address. The others are checked by
            // their screen class alone.
            when (category) {
                "cms_emergency_auto" -> assertEquals(TOP, started.getStringExtra(WebViewActivity.INTENT_KEY_URL))
                "cms_operation_auto" -> assertEquals(RAIL_INFO_INDEX, started.getStringExtra(WebViewActivity.INTENT_KEY_URL))
            }
        }
        // has_detail: the SDK's own handling, i.e. the message detail
        receive("title" to "詳細あり", "content" to "本文", "category" to "traffic_info_auto", "has_detail" to "true")
        tap(notifications.last())
        // With has_detail set, the tap opens the message detail even though traffic_info_auto
        // alone opens the traffic info page in the first test.
        val detail = next(PopinfoMessageView::class.java)
        assertEquals("詳細あり", detail.findViewById<TextView>(R.id.popinfo_message_title).text)
    }

    @Test
    fun pushOffOnlyStoresAndThePopupWhenOnRoutesItsShowButton() {
        startMain()
        // Fanship settings: push off
        settings(push = false, popup = false)
        receive("title" to "通知なし")
        // With push off, the message is still stored, but no notification is posted.
        assertEquals(1, PopinfoUtils.getPopinfoAllMessages(app).size)
        assertTrue(notifications.isEmpty())

        // The settings dialog is reopened with both switches on before the next message arrives.
        settings(push = true, popup = true)
        drainStarted()
        receive("title" to "運行情報", "message" to "宝塚線に遅れ", "category" to "cms_operation_auto")
        assertEquals(1, notifications.size)
        // With the popup switch on, a popup activity is started besides the notification.
        val popup = next(PopinfoPopup::class.java)
        assertEquals("宝塚線に遅れ", popup.findViewById<TextView>(R.id.message).text)
        popup.findViewById<View>(R.id.show).performClick()
        // The show button routes like a tap on a cms_operation_auto notification, to the index
        // page address.
        assertEquals(RAIL_INFO_INDEX, nextStarted().getStringExtra(WebViewActivity.INTENT_KEY_URL))
        assertTrue(popup.isFinishing)
        // The popup finishes, and its notification is removed as well.
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun listReadAllAndClose_detailHtmlLinksAndBackWithoutMain_inAppStorePage() {
        // an empty store shows only the empty text, messages only the rows
        fun shown(list: Activity) = listOf(android.R.id.list, android.R.id.empty).filter { list.findViewById<View>(it).visibility == View.VISIBLE }
        // No main activity and an empty store: the list must show only its empty text.
        PopinfoUiUtils.showPopinfoList(app)
        assertEquals(listOf(android.R.id.empty), shown(next(FanshipListActivity::class.java)))
        receive("title" to "HTML", "content" to "<a href='https://www.railway.example/a.html'>a</a>", "content_type" to "text/html")
        receive("title" to "テキスト", "content" to "本文")
        // Both messages arrive unread, one with HTML content and one with plain text.
        assertEquals(2, unread())

        // the list from the settings path, no main: "read all" then close
        PopinfoUiUtils.showPopinfoList(app)
        val list = next(FanshipListActivity::class.java)
        // With messages stored, only the list is visible and the empty text is hidden.
        assertEquals(listOf(android.R.id.list), shown(list))
        list.findViewById<View>(R.id.popinfo_imgbtn_back).performClick()
        // After the click on popinfo_imgbtn_back, no message is counted unread.
        assertEquals(0, unread())
        list.findViewById<View>(R.id.popinfo_imgbtn_settings).performClick()
        // The click on popinfo_imgbtn_settings finishes the list.
        assertTrue(list.isFinishing)

        // HTML detail: body in the web view, its links go out; back without main goes to the splash
        val html = PopinfoUtils.getPopinfoAllMessages(app).last()
        // The HTML message is taken as the last entry of the stored messages and opened straight
        // through the SDK, not from a list row.
        PopinfoUiUtils.showMessageView(app, html.id)
        val detail = next(PopinfoMessageView::class.java)
        val body = detail.findViewById<WebView>(R.id.popinfo_html_message)
        assertEquals(View.VISIBLE, body.visibility)
        // HTML content goes to the web view; the plain text view and the open URL button are
        // hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.popinfo_message).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.popinfo_open_url).visibility)
        // A link in the HTML body is handled by the app and started outside, as the next line
        // checks.
        assertTrue(shadowOf(body).webViewClient.shouldOverrideUrlLoading(body, "https://www.railway.example/a.html"))
        assertEquals("https://www.railway.example/a.html", nextStarted().dataString)
        detail.findViewById<View>(R.id.popinfo_imgbtn_back).performClick()
        // Without a main activity, back from the detail starts the splash instead of returning to
        // a list.
        assertEquals(SplashActivity::class.java.name, nextStarted().component?.className)

        // in-app link to an app that is not installed: its store page
        shadowOf(app).checkActivities(true)
        val store = "http://play.google.com/store/apps/details?id=jp.example.other"
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(store)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Main" } },
        )
        // The in-app view is brought up directly with extras, without a push: a message text and a
        // url whose alternative parameter names the package to look up in the store.
        val inapp = bringUp(
            InappMessageView::class.java,
            Intent(app, InappMessageView::class.java).putExtra("popinfo_message", "アプリ")
                .putExtra("popinfo_url", "otherapp://open?alternative=jp.example.other"),
        )
        text(inapp.window.decorView, "アプリ")!!.performClick()
        // The started intent is the store page for the package named in alternative.
        assertEquals(store, nextStarted().dataString)
        // Exactly one start came from the tap; nothing else is queued after the store page.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The Fanship settings dialog (Menu › Settings): its two switches set as given, then OK. */
    private fun settings(push: Boolean, popup: Boolean) {
        // The dialog is shown on the first activity brought up, which is the main screen in the
        // test that uses this.
        PopinfoUiUtils.showPopinfoSettings(shown.first().get())
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The main looper is idled before the switches are read, so the dialog's list rows are in
        // place when getChildAt is used.
        shadowOf(Looper.getMainLooper()).idle()
        listOf(push, popup).forEachIndexed { i, on ->
            if (dialog.listView.isItemChecked(i) != on) dialog.listView.performItemClick(dialog.listView.getChildAt(i), i, i.toLong())
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.popinfo_list_title).text.toString()

    /**
     * Depth first over the view tree; returns the first TextView whose text equals the given text
     * exactly, or null.
     */
    private fun text(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        /**
         * Expected page addresses that push taps and deep links must open; LinkTest reads
         * RAIL_INFO from here.
         */
        const val RAIL_INFO = "https://www.railway.example/railinfo/?utm_source=train-app&utm_medium=train-app"
        const val RAIL_INFO_INDEX = "https://www.railway.example/railinfo/index.html?utm_source=train-app&utm_medium=train-app"
        const val TOP = "https://www.railway.example/?utm_source=train-app&utm_medium=train-app"
        /**
         * Used as google.sent_time values in receive.
         */
        const val JAN_5_2024 = 1704427200000L // 2024-01-05 13:00 JST
        const val FEB_1_2024 = 1706760000000L // 2024-02-01 13:00 JST
    }
}

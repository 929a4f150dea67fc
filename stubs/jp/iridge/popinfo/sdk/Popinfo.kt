// Stand-in for the popinfo push SDK's entry point jp.iridge.popinfo.sdk.Popinfo (not served): opt-in, FCM token and
// message hand-off, events, popinfo id. Written from the app's calls.
package jp.iridge.popinfo.sdk

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import jp.iridge.popinfo.sdk.PopinfoStore.prefs
import jp.iridge.popinfo.sdk.data.PopinfoEventItem

object Popinfo {
    internal const val EVENT_PUSH_OPEN = "_push_open"

    /**
     * First start asks whether to receive push messages; every start ends with the callback's onOptInEnded (after
     * the answer, or at once when it was given before) and shows an in-app message that is waiting.
     */
    fun start(activity: Activity) {
        val p = prefs(activity)
        val callback = PopinfoStore.callback(activity)
        getPopinfoId(activity)
        if (p.getBoolean(PopinfoStore.KEY_OPTED_IN, false)) {
            showInappMessage(activity)
            PopinfoStore.post {
                callback.onOptInEnded(activity, p.getBoolean(PopinfoStore.KEY_PUSH, false), locationAllowed(activity))
            }
            return
        }
        callback.onOptInStarted(activity)
        val end = { allowed: Boolean ->
            p.edit().putBoolean(PopinfoStore.KEY_OPTED_IN, true).putBoolean(PopinfoStore.KEY_PUSH, allowed).apply()
            callback.onOptInEnded(activity, allowed, locationAllowed(activity))
        }
        AlertDialog.Builder(activity)
            .setTitle(activity.applicationInfo.loadLabel(activity.packageManager))
            .setMessage("お知らせをプッシュ通知で受け取りますか？")
            .setCancelable(false)
            .setPositiveButton("許可する") { _, _ -> end(true) }
            .setNegativeButton("許可しない") { _, _ -> end(false) }
            .show()
    }

    fun setToken(context: Context, token: String) {
        prefs(context).edit().putString(PopinfoStore.KEY_TOKEN, token).apply()
        PopinfoStore.callback(context).onTokenRegistered(context, token)
    }

    /**
     * Data keys: title, message (notification text), content, content_type, url, icon, shop, and the app's own
     * (category, has_detail, link_url...), all handed on as string extras of the tap intent. type=inapp keeps the
     * message for the next start as an in-app message instead.
     */
    fun fcmMessageHandler(context: Context, message: RemoteMessage) {
        val data = message.data
        val title = data["title"] ?: message.notification?.title ?: ""
        val text = data["message"] ?: message.notification?.body ?: title
        if (data["type"] == "inapp") {
            prefs(context).edit().putString(PopinfoStore.KEY_INAPP_MESSAGE, text)
                .putString(PopinfoStore.KEY_INAPP_URL, data["url"]).apply()
            return
        }
        val id = PopinfoStore.db(context).insert("messages", null, ContentValues().apply {
            put("title", title)
            put("sent", if (message.sentTime > 0) message.sentTime else System.currentTimeMillis())
            put("shop", data["shop"])
            put("icon", data["icon"])
            put("content", data["content"] ?: text)
            put("content_type", data["content_type"] ?: "text/plain")
            put("url", data["url"])
        })
        val intent = Intent(context, PopinfoTapActivity::class.java)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        intent.putExtra(PopinfoStore.EXTRA_ID, id).putExtra(PopinfoStore.EXTRA_MESSAGE, text)
            .putExtra(PopinfoStore.EXTRA_ICON, data["icon"] ?: "")
        val callback = PopinfoStore.callback(context)
        callback.onReceivedPushMessage(context, intent)
        PopinfoStore.notifyListeners()
        val p = prefs(context)
        if (!p.getBoolean(PopinfoStore.KEY_PUSH, false)) return

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(PopinfoStore.CHANNEL_ID, "お知らせ", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val tap = PendingIntent.getActivity(
            context, id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        manager.notify(
            PopinfoStore.NOTIFICATION_TAG, id.toInt(),
            callback.onNotificaitonAppeared(context, title, text, appIcon(context), tap)
        )
        if (p.getBoolean(PopinfoStore.KEY_POPUP, false) && callback.onPopupViewAppeared(context, text)) {
            context.startActivity(
                Intent(intent).setClass(context, callback.updatePopupActivity(context))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /** Events are kept on the device with the items the callback adds. */
    fun trackEvent(context: Context, name: String, items: List<PopinfoEventItem>) {
        val all = items + PopinfoStore.callback(context).onPrepareSendingEvents(context)
        PopinfoStore.db(context).insert("events", null, ContentValues().apply {
            put("name", name)
            put("params", all.joinToString("&") { Uri.encode(it.key) + "=" + Uri.encode(it.value) })
            put("time", System.currentTimeMillis())
        })
    }

    fun getPopinfoId(context: Context?): String {
        if (context == null) return ""
        val p = prefs(context)
        return p.getString(PopinfoStore.KEY_ID, null) ?: UUID.randomUUID().toString().also {
            p.edit().putString(PopinfoStore.KEY_ID, it).apply()
            PopinfoStore.callback(context).onGotPopinfoId(context, it)
        }
    }

    private fun showInappMessage(activity: Activity) {
        val p = prefs(activity)
        val text = p.getString(PopinfoStore.KEY_INAPP_MESSAGE, null) ?: return
        val view = runCatching { PopinfoStore.activityOf(activity, PopinfoInappMessageView::class.java) }.getOrNull() ?: return
        val url = p.getString(PopinfoStore.KEY_INAPP_URL, null)
        p.edit().remove(PopinfoStore.KEY_INAPP_MESSAGE).remove(PopinfoStore.KEY_INAPP_URL).apply()
        activity.startActivity(
            Intent(activity, view).putExtra(PopinfoStore.EXTRA_MESSAGE, text).putExtra(PopinfoStore.EXTRA_URL, url)
        )
    }

    private fun locationAllowed(context: Context) =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    private fun appIcon(context: Context): Bitmap {
        val drawable = context.packageManager.getApplicationIcon(context.applicationInfo)
        val size = (48 * context.resources.displayMetrics.density).toInt()
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also {
            drawable.setBounds(0, 0, size, size)
            drawable.draw(Canvas(it))
        }
    }
}

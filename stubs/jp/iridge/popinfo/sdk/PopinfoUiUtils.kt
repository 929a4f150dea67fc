// Stand-in for the popinfo push SDK's PopinfoUiUtils (jp.iridge.popinfo.sdk, not served): opens its list, message
// and settings screens, links of messages, and clears its notifications. Written from the app's calls.
package jp.iridge.popinfo.sdk

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseList
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import jp.iridge.popinfo.sdk.exception.InvalidArgumentException

object PopinfoUiUtils {
    fun showPopinfoList(context: Context) =
        start(context, Intent(context, PopinfoStore.activityOf(context, PopinfoBaseList::class.java)))

    /** Marks the message read and opens it in the callback's message activity. */
    fun showMessageView(context: Context, id: Long) {
        PopinfoUtils.updateReadFlag(context, id)
        val view = PopinfoStore.callback(context).updateMessageActivity(context)
        start(context, Intent(context, view).putExtra(PopinfoStore.EXTRA_ID, id))
    }

    /** Push and popup switches of the service. */
    fun showPopinfoSettings(context: Context?) {
        val activity = PopinfoStore.activity(context) ?: return
        val p = PopinfoStore.prefs(activity)
        val checked = booleanArrayOf(p.getBoolean(PopinfoStore.KEY_PUSH, false), p.getBoolean(PopinfoStore.KEY_POPUP, false))
        AlertDialog.Builder(activity)
            .setTitle("お知らせ設定")
            .setMultiChoiceItems(arrayOf("プッシュ通知を受け取る", "ポップアップで表示する"), checked) { _, i, on -> checked[i] = on }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                p.edit().putBoolean(PopinfoStore.KEY_PUSH, checked[0]).putBoolean(PopinfoStore.KEY_POPUP, checked[1]).apply()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun openUrl(activity: Activity, url: String?, messageId: Long) {
        val link = url?.takeIf { it.isNotBlank() } ?: throw InvalidArgumentException("no URL")
        val uri = Uri.parse(link)
        if (uri.scheme == null) throw InvalidArgumentException("not an URL: $link")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            throw InvalidArgumentException("nothing opens $link")
        }
        Popinfo.trackEvent(activity, "_open_url", listOf(PopinfoEventItem("message_id", messageId.toString()), PopinfoEventItem("url", link)))
    }

    fun clearNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.activeNotifications.filter { it.tag == PopinfoStore.NOTIFICATION_TAG }
            .forEach { manager.cancel(PopinfoStore.NOTIFICATION_TAG, it.id) }
    }

    fun clearNotification(context: Context, id: Long) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(PopinfoStore.NOTIFICATION_TAG, id.toInt())
    }

    private fun start(context: Context, intent: Intent) {
        val activity = PopinfoStore.activity(context)
        if (activity != null) activity.startActivity(intent)
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

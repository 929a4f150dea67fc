// Stand-in for the popinfo push SDK's callback.PopinfoBaseCallback (not served): the hooks the SDK stand-in calls,
// with its default behaviour. The app's subclass is named by the manifest meta-data "jp.iridge.popinfo.sdk.callback".
package jp.iridge.popinfo.sdk.callback

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import androidx.core.app.NotificationCompat
import jp.iridge.popinfo.sdk.PopinfoStore
import jp.iridge.popinfo.sdk.PopinfoUiUtils
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseMessageView
import jp.iridge.popinfo.sdk.baseui.PopinfoBasePopup
import jp.iridge.popinfo.sdk.data.PopinfoEventItem

open class PopinfoBaseCallback {
    open fun onOptInStarted(context: Context) {}

    open fun onOptInEnded(context: Context, pushAllowed: Boolean, locationAllowed: Boolean) {}

    /** The app's activity extending PopinfoBaseMessageView. */
    open fun updateMessageActivity(context: Context): Class<*> =
        PopinfoStore.activityOf(context, PopinfoBaseMessageView::class.java)

    /** The app's activity extending PopinfoBasePopup. */
    open fun updatePopupActivity(context: Context): Class<*> =
        PopinfoStore.activityOf(context, PopinfoBasePopup::class.java)

    open fun onNotificaitonAppeared(
        context: Context, title: String, message: String, icon: Bitmap, intent: PendingIntent
    ): Notification = NotificationCompat.Builder(context, PopinfoStore.CHANNEL_ID)
        .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
        .setLargeIcon(icon)
        .setContentTitle(title)
        .setContentText(message)
        .setContentIntent(intent)
        .setAutoCancel(true)
        .build()

    /** A tapped notification opens its message. */
    open fun onInfoTapAction(context: Context, messageId: Long, message: String, intent: Intent): Boolean {
        PopinfoUiUtils.showMessageView(context, messageId)
        return true
    }

    /** Whether the popup is shown (when popups are on in the settings). */
    open fun onPopupViewAppeared(context: Context, message: String): Boolean = true

    /** Items added to every tracked event. */
    open fun onPrepareSendingEvents(context: Context): List<PopinfoEventItem> = emptyList()

    open fun onReceivedPushMessage(context: Context, intent: Intent) {}

    open fun onGotPopinfoId(context: Context, popinfoId: String) {}

    open fun onEventActionError(context: Context, event: String, actions: List<String>, code: Int): Boolean = false

    open fun onTokenRegistered(context: Context, token: String) {}

    open fun onUpdateLocation(context: Context, location: Location) {}

    open fun onFindIBeaconDeviceIn(context: Context, uuid: String, major: Int, minor: Int, rssi: Int) {}
}

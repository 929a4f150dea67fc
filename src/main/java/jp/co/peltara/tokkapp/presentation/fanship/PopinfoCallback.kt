/*
 * Receives Popinfo SDK events. Most overrides do nothing or just call the base class. When the SDK
 * reports the end of opt-in with SplashActivity as the context, the splash screen is told the
 * agreement is complete. Notification taps are routed here too. Payloads with detail go to the
 * SDK's default handling. For all others, notifications are cleared and the payload category picks
 * a Runnable that runs at once.
 */
package jp.co.peltara.tokkapp.presentation.fanship

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location

import jp.co.peltara.tokkapp.presentation.splash.SplashActivity
import jp.iridge.popinfo.sdk.PopinfoUiUtils
import jp.iridge.popinfo.sdk.callback.PopinfoBaseCallback
import jp.iridge.popinfo.sdk.data.PopinfoEventItem

class PopinfoCallback : PopinfoBaseCallback() {
    override fun onOptInStarted(p0: Context) {
        // 利用開始時
    }

    override fun onOptInEnded(context: Context, isSuccessPush: Boolean, isSuccessLoc: Boolean) {
        // Only the splash context reacts. The push and location success flags are not checked, so
        // completion is reported even when opt-in failed.
        if (context is SplashActivity) {
            context.onCompleteFanshipAgreement()
        }
    }

    override fun updateMessageActivity(context: Context): Class<*> {
        return super.updateMessageActivity(context)
    }

    override fun onNotificaitonAppeared(
        p0: Context,
        p1: String,
        p2: String,
        p3: Bitmap,
        p4: PendingIntent,
    ): Notification {
        return super.onNotificaitonAppeared(p0, p1, p2, p3, p4)
    }

    override fun onInfoTapAction(
        context: Context,
        notfMsgId: Long,
        uiMsg: String,
        intent: Intent,
    ): Boolean {
        val payload = PopinfoPushPayload(intent)
        // Messages with detail keep the SDK's own tap behaviour and return value, and skip the
        // custom routing below.
        if (payload.hasDetail) {
            return super.onInfoTapAction(context, notfMsgId, uiMsg, intent)
        }
        PopinfoUiUtils.clearNotification(context)

        // A missing category becomes an empty string, so fromString always receives a non-null
        // value.
        val category = payload.category ?: ""

        val task = when (PopinfoPushCategory.fromString(category)) {
            PopinfoPushCategory.TRAFFIC_INFO_AUTO -> {
                RailInfoAction(context)
            }
            PopinfoPushCategory.CMS_EMERGENCY_AUTO -> {
                PeltaraTopAction(context)
            }
            PopinfoPushCategory.CMS_OPERATION_AUTO-> {
                RailInfoIndexAction(context)
            }

            else -> {
                // Any category not matched above, including an empty one, opens my page.
                MyPageNavigationAction(context)
            }
        }
        // The action starts its screen on this thread before the method returns false to the SDK.
        task.run()
        return false
    }

    override fun updatePopupActivity(context: Context): Class<*> {
        return super.updatePopupActivity(context)
    }

    override fun onPopupViewAppeared(context: Context, msg: String): Boolean {
        return super.onPopupViewAppeared(context, msg)
    }

    override fun onPrepareSendingEvents(context: Context): List<PopinfoEventItem> {
        return super.onPrepareSendingEvents(context)
    }

    override fun onReceivedPushMessage(p0: Context, p1: Intent) {
        // プッシュ受信
    }

    override fun onGotPopinfoId(context: Context, popinfoId: String) {
        // ポップインフォID取得
    }

    override fun onEventActionError(
        p0: Context,
        p1: String,
        p2: List<String>,
        p3: Int
    ): Boolean {
        return super.onEventActionError(p0, p1, p2, p3)
    }

    override fun onTokenRegistered(p0: Context, p1: String) {
        // トークン送信完了
    }

    override fun onUpdateLocation(p0: Context, p1: Location) {
        // 位置情報更新
    }

    override fun onFindIBeaconDeviceIn(p0: Context, p1: String, p2: Int, p3: Int, p4: Int) {
        // BLEビーコン検出
    }

}

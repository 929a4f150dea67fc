/*
 * Passes Firebase Cloud Messaging events on to the Popinfo SDK. New tokens are registered with it,
 * and received messages go to its handler, each after the base class call.
 */
package jp.co.peltara.tokkapp.presentation.fanship

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import jp.iridge.popinfo.sdk.Popinfo

class FanshipFirebaseService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // トークンの登録
        Popinfo.setToken(this, token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // プッシュメッセージの受信通知
        Popinfo.fcmMessageHandler(this, message)
    }

}

// Part of the popinfo push SDK stand-in (jp.iridge.popinfo.sdk, not served): receives the tap on a push notification,
// records it and hands it to the app's callback (onInfoTapAction). Declared in the app's manifest.
package jp.iridge.popinfo.sdk

import android.app.Activity
import android.os.Bundle
import jp.iridge.popinfo.sdk.data.PopinfoEventItem

class PopinfoTapActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getLongExtra(PopinfoStore.EXTRA_ID, -1)
        Popinfo.trackEvent(this, Popinfo.EVENT_PUSH_OPEN, listOf(PopinfoEventItem("message_id", id.toString())))
        PopinfoStore.callback(this).onInfoTapAction(this, id, intent.getStringExtra(PopinfoStore.EXTRA_MESSAGE) ?: "", intent)
        finish()
    }
}

// Stand-in for the popinfo push SDK's baseui.PopinfoBasePopup (not served): the popup screen of an incoming push;
// the app's subclass lays it out. Found by the SDK stand-in among the manifest's activities.
package jp.iridge.popinfo.sdk.baseui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import jp.iridge.popinfo.sdk.Popinfo
import jp.iridge.popinfo.sdk.PopinfoStore
import jp.iridge.popinfo.sdk.data.PopinfoEventItem

abstract class PopinfoBasePopup : Activity() {
    /** The push as it arrived (its data keys are string extras). */
    val popinfoPayload: Intent
        get() = intent

    abstract fun onInitialized(messageId: Long, message: String, icon: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitialized(
            intent.getLongExtra(PopinfoStore.EXTRA_ID, -1),
            intent.getStringExtra(PopinfoStore.EXTRA_MESSAGE) ?: "",
            intent.getStringExtra(PopinfoStore.EXTRA_ICON) ?: "",
        )
    }

    fun trackEventPushOpen() {
        val id = intent.getLongExtra(PopinfoStore.EXTRA_ID, -1)
        Popinfo.trackEvent(this, Popinfo.EVENT_PUSH_OPEN, listOf(PopinfoEventItem("message_id", id.toString())))
    }
}

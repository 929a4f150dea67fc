// Stand-in for the popinfo push SDK's baseui.PopinfoBaseList (not served): the message list screen; the app's subclass
// lays it out (a ListView android.R.id.list, empty view android.R.id.empty) and is told when a message arrives.
package jp.iridge.popinfo.sdk.baseui

import android.app.Activity
import android.os.Bundle
import jp.iridge.popinfo.sdk.PopinfoStore

abstract class PopinfoBaseList : Activity() {
    private val updated = Runnable { onMessageUpdated() }

    abstract fun onInitialized(result: Boolean)

    abstract fun onMessageUpdated()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitialized(true)
    }

    override fun onResume() {
        super.onResume()
        PopinfoStore.listeners.add(updated)
    }

    override fun onPause() {
        PopinfoStore.listeners.remove(updated)
        super.onPause()
    }
}

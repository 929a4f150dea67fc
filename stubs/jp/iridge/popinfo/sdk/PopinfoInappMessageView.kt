// Stand-in for the popinfo push SDK's PopinfoInappMessageView (jp.iridge.popinfo.sdk, not served): the screen of an
// in-app message; a tap on the message hands its link to the app's subclass. Written from the app's calls.
package jp.iridge.popinfo.sdk

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

abstract class PopinfoInappMessageView : Activity() {
    abstract fun onInappMessageTapAction(actionUrl: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(PopinfoStore.EXTRA_URL)
        val pad = (16 * resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply {
                text = intent.getStringExtra(PopinfoStore.EXTRA_MESSAGE)
                setOnClickListener {
                    if (!url.isNullOrEmpty()) onInappMessageTapAction(url)
                    finish()
                }
            })
            addView(Button(context).apply {
                text = "閉じる"
                setOnClickListener { finish() }
            })
        })
    }
}

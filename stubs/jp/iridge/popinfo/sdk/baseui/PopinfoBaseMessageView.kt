// Stand-in for the popinfo push SDK's baseui.PopinfoBaseMessageView (not served): the screen of one stored message;
// the app's subclass lays it out. Started by PopinfoUiUtils.showMessageView with the message id.
package jp.iridge.popinfo.sdk.baseui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import jp.iridge.popinfo.sdk.PopinfoStore
import jp.iridge.popinfo.sdk.data.PopinfoMessage

abstract class PopinfoBaseMessageView : Activity() {
    /** Null when no stored message has the id the screen was started with. */
    abstract fun onInitialized(message: PopinfoMessage?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitialized(PopinfoStore.message(this, intent.getLongExtra(PopinfoStore.EXTRA_ID, -1)))
    }

    /** Shows an HTML body in [webView]; returns the view, whose webViewClient the caller may replace. */
    fun setPopinfoMessageWebViewSettings(webView: WebView, html: String?): WebView {
        webView.webViewClient = PopinfoMessageWebViewClient()
        webView.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
        webView.visibility = View.VISIBLE
        return webView
    }

    open class PopinfoMessageWebViewClient : WebViewClient()
}

package jp.co.peltara.tokkapp.presentation.component

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient with a page-load timeout: a page that has not finished [TIME_OUT_MILLIS] after it
 * started reports [onTimeOut]. Main-frame load and HTTP errors arrive as [onReceivedError], and both
 * URL-loading overloads as [shouldOverrideUrlLoading] with the Uri.
 */
open class TimeOutWebViewClient : WebViewClient() {
    companion object {
        const val TIME_OUT_MILLIS = 30_000L
    }

    private val _handler = Handler(Looper.getMainLooper())
    private val _timeOut = Runnable { onTimeOut() }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        _handler.removeCallbacks(_timeOut)
        _handler.postDelayed(_timeOut, TIME_OUT_MILLIS)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        _handler.removeCallbacks(_timeOut)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        url != null && shouldOverrideUrlLoading(Uri.parse(url))

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        request?.url?.let { shouldOverrideUrlLoading(it) } ?: false

    /** True when the app handles the link itself and the WebView must not load it. */
    open fun shouldOverrideUrlLoading(uri: Uri): Boolean = false

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame != false) onReceivedError(error?.errorCode)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (request?.isForMainFrame != false) onReceivedError(errorResponse?.statusCode)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        _handler.removeCallbacks(_timeOut)
    }

    /** The page failed to load, with the WebView's error code or the HTTP status. */
    open fun onReceivedError(errorCode: Int?) {
        _handler.removeCallbacks(_timeOut)
    }

    /** The page did not finish in time. */
    open fun onTimeOut() {}
}

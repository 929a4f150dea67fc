/*
 * Shows a URL in a WebView inside a full dialog fragment, with an optional close button. A
 * Serializable builder holds the URL and the close-button flag, and build stores it in the
 * fragment arguments. onCreateView reads those arguments back to set up the view. Page navigations
 * whose scheme maps to CustomScheme.APP are handled in the app instead of being loaded: they can
 * open an external browser, close the dialog, or show an error alert. An optional callback runs
 * each time a page finishes loading.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import java.io.Serializable

import jp.co.peltara.core.CustomScheme
import jp.co.peltara.core.SchemeAction
import jp.co.peltara.tokkapp.R

class MyPageTopWebViewDialog : DialogFragment() {
    /**
     * The builder is Serializable so it can be stored whole in the arguments Bundle, which is kept
     * when the fragment is recreated.
     */
    class MyPageTopWebViewDialogBuilder : Serializable {
        /**
         * The defaults are an empty URL and a hidden close button unless setParam is called with
         * other values.
         */
        var webViewUrl: String = ""
        var isShowCloseButton = false

        fun setParam(url: String, isShow: Boolean = false): MyPageTopWebViewDialogBuilder {
            webViewUrl = url
            isShowCloseButton = isShow
            return this
        }

        fun build(): MyPageTopWebViewDialog {
            return newInstance(this)
        }
    }

    companion object {
        const val TAG_MY_PAGE_TOP_WEBVIEW_DIALOG = "TAG_MY_PAGE_TOP_WEBVIEW_DIALOG"

        private enum class ExtraKey {
            BUILDER
        }

        /**
         * Private, so the dialog is only created through build, which always places the builder
         * under the BUILDER key name.
         */
        private fun newInstance(builder: MyPageTopWebViewDialogBuilder): MyPageTopWebViewDialog {
            return MyPageTopWebViewDialog().apply {
                val bundle = bundleOf()
                bundle.putSerializable(ExtraKey.BUILDER.name, builder)
                arguments = bundle
            }
        }
    }

    /**
     * The callback is held only in memory, not in the arguments, so it is not restored with the
     * fragment. It fires on every finished load, including pages opened inside the WebView.
     */
    private var onPageFinishEvent: (() -> Unit)? = null
    fun setOnPageFinishEvent(callback: () -> Unit): MyPageTopWebViewDialog {
        onPageFinishEvent = callback
        return this
    }

    /**
     * Read lazily on first use in onCreateView; the cast requires that the arguments came from
     * build.
     */
    private val builder: MyPageTopWebViewDialogBuilder by lazy {
        arguments?.getSerializable(ExtraKey.BUILDER.name) as MyPageTopWebViewDialogBuilder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the dialog style must be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(
            R.layout.dialog_mypage_top_webview_dialog,
            container,
            false
        )
        // 閉じるボタンの表示による処理
        val closeButton = v.findViewById<ImageButton>(R.id.closeDialogButton)
        if (builder.isShowCloseButton) {
            closeButton.isClickable = true
            closeButton.setOnClickListener { dismiss() }
        } else {
            closeButton.visibility = View.GONE
        }

        val webView = v.findViewById<WebView>(R.id.webView)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true stops the WebView from loading the URL; only app-scheme URLs are
                // handled here, and every other scheme returns false so the WebView loads it
                // itself.
                val url = request?.url
                when (CustomScheme.of(url?.scheme.orEmpty())) {
                    CustomScheme.APP -> {
                        // An app-scheme URL whose host matches no SchemeAction is ignored by
                        // returning true.
                        when (SchemeAction.of(url?.host.orEmpty()) ?: return true) {
                            SchemeAction.OPEN_EXTERNAL_BROWSER -> {
                                // The "url" query parameter is the page to open, and "alternative"
                                // is a package id used for the store fallback. Nothing happens if
                                // "url" is missing.
                                val targetUrl = url?.getQueryParameter("url")
                                val alternative = url?.getQueryParameter("alternative")
                                targetUrl?.let { openExternalBrowser(it, alternative) }
                            }
                            SchemeAction.WEB_VIEW_CLOSE -> {
                                dismiss()
                            }
                            SchemeAction.DISPLAY_ERROR_VIEW -> {
                                // The dialog closes first, and then an alert titled エラー shows the
                                // "message" query parameter. Without that parameter, only the
                                // close happens.
                                dismiss()
                                url?.queryParameterNames!!.let {
                                    if (it.contains("message")) {
                                        val message = url?.getQueryParameter("message");
                                        AlertDialog.Builder(requireContext())
                                            .setTitle("エラー")
                                            .setMessage(message)
                                            .setPositiveButton("OK") { dialog, which ->
                                            }
                                            .show()
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                        return true
                    }
                    else -> return false
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs for every page load that finishes, not only the first URL.
                onPageFinishEvent?.invoke()
            }
        }

        webView.settings.apply {
            javaScriptEnabled = true
        }
        // Loads the builder's URL, which is an empty string if setParam was never called.
        webView.loadUrl(builder.webViewUrl)

        return v
    }

    // 定義外のアプリ起動で発生する例外に対処するためのハンドリング処理
    private fun openExternalBrowser(url: String, pack: String?) {
        // First tries any app that handles ACTION_VIEW for the URL; FLAG_ACTIVITY_NEW_TASK starts
        // that app in its own task.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If no app can handle the URL and a package was given, opens that package's store
            // page instead. Any failure there is ignored, and with no package nothing happens.
            if (pack != null) {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$pack")
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
    }

}

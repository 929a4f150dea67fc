/*
 * Shows a URL passed in an Intent in a WebView with a toolbar, progress bar and error view.
 * onCreate inflates the layout, configures the WebView and its client, wires the toolbar, then
 * loads the URL; onNewIntent loads a newer URL in the same screen. The WebView client keeps the
 * progress bar in step with page loads, reports network, SSL and timeout failures to
 * AppErrorManager, and intercepts app-scheme links to open an external browser or close the
 * screen.
 */
package jp.co.peltara.tokkapp.presentation.component.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.isVisible
import jp.co.peltara.core.CustomScheme
import jp.co.peltara.core.SchemeAction
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.tokkapp.App
import jp.co.peltara.tokkapp.databinding.ActivityWebViewBinding
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.presentation.component.TimeOutWebViewClient
import jp.co.peltara.tokkapp.presentation.fanship.PopinfoWebInterface
import jp.co.peltara.tokkapp.presentation.splash.SplashActivity
import androidx.appcompat.app.AppCompatActivity

class WebViewActivity : AppCompatActivity() {

    private lateinit var _binding: ActivityWebViewBinding

    companion object {

        /**
         * Intent extra key for the URL to load; without it onCreate leaves the WebView empty.
         */
        const val INTENT_KEY_URL = "INTENT_KEY_URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        // Runs before the loadUrl below so the client and JavaScript bridge are in place for the
        // first page.
        setupWebView()

        _binding.toolbar.onClickBack {
            // When App reports the main screen is not standing, the splash activity is started
            // before finishing, so the app is relaunched instead of simply closing.
            if (!(applicationContext as App).isMainStanding()) {
                //アプリ消失対策
                startActivity(Intent(this@WebViewActivity, SplashActivity::class.java))
            }
            finish()
        }

        _binding.toolbar.onClickReload{
            _binding.webView.reload()
        }

        intent.getStringExtra(INTENT_KEY_URL)?.also { url ->
            _binding.webView.loadUrl(url)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or one without the URL extra leaves the current page as it is.
        intent?.getStringExtra(INTENT_KEY_URL)?.also { url ->
            _binding.webView.loadUrl(url)
        }
    }

    /**
     * Opens url in whatever app handles ACTION_VIEW; if none exists and pack is given, opens that
     * package's Play Store page instead, e.g. pack com.example.app gives
     * details?id=com.example.app.
     */
    private fun openExternalBrowser(url: String, pack: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A null pack ends the fallback silently, and any exception from the store attempt is
            // caught and dropped.
            pack?.let {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$it")
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    private fun setupWebView() {
        _binding.webView.apply {
            settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
                loadsImagesAutomatically = true
                builtInZoomControls = true
                displayZoomControls = false
                setSupportZoom(true)
                setGeolocationEnabled(true)

                domStorageEnabled = true
                saveFormData = true
                defaultTextEncodingName = "utf-8"

                // 位置情報を利用する場合は位置情報の利用をtrueにする
                setGeolocationEnabled(true)

                // cacheの設定
                cacheMode = WebSettings.LOAD_NO_CACHE

                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            }
            // Added once here, so the bridge stays reachable from every page this WebView loads,
            // not only the first URL.
            addJavascriptInterface(PopinfoWebInterface(this@WebViewActivity), "PopinfoWebInterface") // webからActivityを操作
            webViewClient = object : TimeOutWebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // A new load hides any error view left from an earlier failure and shows the
                    // spinner until onPageFinished or an error callback hides it.
                    _binding.errorView.isVisible = false

                    _binding.progressBar.root.isVisible = true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    _binding.progressBar.root.isVisible = false
                }

                // Handles only the app's custom scheme, with just the external-browser and close
                // actions; other actions in that scheme are consumed with no effect, and every
                // other scheme returns false so the page loads it.
                override fun shouldOverrideUrlLoading(uri: Uri): Boolean {
                    return when (CustomScheme.of(uri.scheme)) {
                        CustomScheme.APP -> {
                            when (SchemeAction.of(uri.host)) {
                                SchemeAction.OPEN_EXTERNAL_BROWSER -> {
                                    uri.getQueryParameter("url")?.also { url ->
                                        val alternative = uri.getQueryParameter("alternative")
                                        openExternalBrowser(url, alternative)
                                    }
                                }
                                SchemeAction.WEB_VIEW_CLOSE -> {
                                    // Closing this way skips the back-button check, so the splash
                                    // screen is not started here.
                                    finish()
                                }
                                else -> {}
                            }
                            true
                        }
                        else -> false
                    }
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                }

                override fun onReceivedError(errorCode: Int?) {
                    super.onReceivedError(errorCode)
                    // Each failure path reports the same internet error with an empty callback and
                    // only hides the spinner; this client never makes the error view visible.
                    AppErrorManager.onNext(AppErrorModel.ERROR_INTERNET) {}
                    _binding.progressBar.root.isVisible = false
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    super.onReceivedSslError(view, handler, error)
                    AppErrorManager.onNext(AppErrorModel.ERROR_INTERNET) {}
                    _binding.progressBar.root.isVisible = false
                }

                override fun onTimeOut() {
                    super.onTimeOut()
                    AppErrorManager.onNext(AppErrorModel.ERROR_INTERNET) {}
                    _binding.progressBar.root.isVisible = false
                }
            }
        }
    }
}

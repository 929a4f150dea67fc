/*
 * Hosts the push-segment web page in a WebView with JavaScript and DOM storage enabled. It logs a
 * show event and installs a TimeOutWebViewClient that shows the spinner when a page starts and
 * hides it on finish, error or timeout. Popinfo id script URLs are run against the WebView, the
 * app's webview-close link sets RESULT_OK and finishes, other app-scheme links are swallowed, and
 * everything else loads normally. The DISABLE_BACK_BUTTON extra controls both the toolbar back
 * button and device back.
 */
package jp.co.peltara.tokkapp.presentation.fanship.segment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.peltara.core.CustomScheme
import jp.co.peltara.core.SchemeAction
import jp.co.peltara.tokkapp.BuildConfig
import jp.co.peltara.tokkapp.databinding.ActivityFanshipSegmentBinding
import jp.co.peltara.tokkapp.ext.EventTracker
import jp.co.peltara.tokkapp.presentation.component.TimeOutWebViewClient
import jp.co.peltara.tokkapp.presentation.fanship.PopinfoWebInterface
import jp.co.peltara.tokkapp.presentation.fanship.PopinfoWebUtil

/**
 * User information (push segments) web page. The page asks for the popinfo id through the SDK's
 * script URL and ends with the app's webview-close link, which returns RESULT_OK.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FanshipSegmentActivity : Hilt_FanshipSegmentActivity() {
    companion object {
        /**
         * Intent extra key; when true, the user stays on the page until it sends the close link.
         */
        const val DISABLE_BACK_BUTTON = "DISABLE_BACK_BUTTON"
        private const val SEGMENT_PATH = "segment.html"
    }

    @Inject
    lateinit var eventTracker: EventTracker

    private lateinit var _binding: ActivityFanshipSegmentBinding
    /**
     * Read once in onCreate; both the toolbar setup and onBackPressed depend on it.
     */
    private var _disableBack = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityFanshipSegmentBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        eventTracker.track(EventTracker.UserSegmentEvent.SHOW)

        // During onboarding the page must be completed, so neither toolbar nor device back leaves it.
        _disableBack = intent.getBooleanExtra(DISABLE_BACK_BUTTON, false)
        _binding.toolbar.hideLeftButton(_disableBack)
        // A toolbar back tap finishes without setting a result, so the caller gets
        // RESULT_CANCELED.
        _binding.toolbar.onClickBack { finish() }

        with(_binding.webviewSegment) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Exposes the bridge to page scripts under PopinfoWebInterface.TAG.
            addJavascriptInterface(PopinfoWebInterface(this@FanshipSegmentActivity), PopinfoWebInterface.TAG)
            webViewClient = object : TimeOutWebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    _binding.loading.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    _binding.loading.visibility = View.GONE
                }

                override fun shouldOverrideUrlLoading(uri: Uri): Boolean {
                    // The popinfo script check runs first, so a URL it handles is consumed
                    // whatever its scheme.
                    if (PopinfoWebUtil.doPopinfoIdScript(_binding.webviewSegment, uri.toString())) return true
                    // Any scheme other than the app's is left for the WebView to load.
                    if (CustomScheme.of(uri.scheme ?: "") != CustomScheme.APP) return false
                    if (SchemeAction.of(uri.host ?: "") == SchemeAction.WEB_VIEW_CLOSE) {
                        setResult(RESULT_OK)
                        finish()
                    }
                    // App-scheme links other than the close link are consumed and do nothing.
                    return true
                }

                override fun onReceivedError(errorCode: Int?) {
                    // The base call cancels the pending timeout; this override only adds hiding
                    // the spinner.
                    super.onReceivedError(errorCode)
                    _binding.loading.visibility = View.GONE
                }

                override fun onTimeOut() {
                    super.onTimeOut()
                    // A timeout only hides the spinner; no retry or message follows.
                    _binding.loading.visibility = View.GONE
                }
            }
            // The page lives on the app's server (the API base URL).
            val base = System.getProperty("tokkapp.api.base_url", "https://cdn.transit-app.example")
            val url = Uri.parse(base).buildUpon().path(SEGMENT_PATH).build().toString()
            loadUrl(PopinfoWebUtil.getHashUrl(this@FanshipSegmentActivity, url, BuildConfig.APPLICATION_ID))
        }
    }

    override fun onBackPressed() {
        // When back is disabled the press is ignored, leaving the close link as the way out.
        if (!_disableBack) super.onBackPressed()
    }
}

/*
 * Shows a terms-of-service page in a WebView and reports the user's choice back as an activity
 * result. onCreate inflates the layout, configures the WebView, loads the URL passed in the intent
 * and wires the agree button to the presenter. The presenter receives _next, so a successful
 * agreement ends with RESULT_OK. The WebView client switches the progress bar, error view and
 * agree button on and off as pages load. It also hands link navigation to the presenter, together
 * with callbacks for opening an external browser or closing the view.
 */
package jp.co.peltara.tokkapp.presentation.term

import androidx.appcompat.app.AppCompatActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.databinding.ActivityTermOfServiceBinding
import jp.co.peltara.tokkapp.presentation.component.TimeOutWebViewClient
import jp.co.peltara.tokkapp.presentation.fanship.PopinfoWebInterface

@AndroidEntryPoint(AppCompatActivity::class)
class TermOfServiceActivity : Hilt_TermOfServiceActivity() {
  companion object {
    const val TERM_OF_SERVICE_URL_KEY = "TERM_OF_SERVICE_URL_KEY"
    const val TERM_OF_SERVICE_VERSION_KEY = "TERM_OF_SERVICE_VERSION"

    const val FLAG_FOR_AGREE_TERMS = "FLAG_FOR_AGREE_TERMS"
  }

  private lateinit var _binding: ActivityTermOfServiceBinding

  /**
   * Typed as the presenter interface but backed by TermOfServiceViewModel through viewModels, so
   * the same instance survives configuration changes. It is registered as a lifecycle observer in
   * onCreate.
   */
  private val _presenter: TermOfServicePresenter by viewModels<TermOfServiceViewModel>()

  private val _back: () -> Unit = ::cancel
  /**
   * Method references are stored as function values so the presenter can call back into the
   * activity without holding a reference to it.
   */
  private val _next: () -> Unit = ::complete
  private val _openExternalBrowser: (String, String?) -> Unit = ::openExternalBrowser
  private val _closeView: () -> Unit = ::closeView

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycle.addObserver(_presenter)

    _binding = ActivityTermOfServiceBinding.inflate(layoutInflater)
    setContentView(_binding.root)
    setupWebView()

    // load the web url
    val url = intent.getStringExtra(TERM_OF_SERVICE_URL_KEY)
    // With no URL extra nothing is loaded, and since only onPageFinished enables the agree button,
    // it stays disabled.
    if (url != null) {
      _binding.webView.loadUrl(url)
    }

    // the agree button stays disabled until the page has finished loading.
    val termOfServiceVersion = intent.getFloatExtra(TERM_OF_SERVICE_VERSION_KEY, 0f)
    _binding.btnAgree.isEnabled = false
    _binding.btnAgree.setOnClickListener {
      _presenter.onClickAgree(termOfServiceVersion, _next)
    }

    // the agree button is shown only when the terms have to be agreed to.
    val isForAgreeTerm = intent.getBooleanExtra(FLAG_FOR_AGREE_TERMS, true)
    _binding.btnAgree.visibility = if (isForAgreeTerm) View.VISIBLE else View.GONE

    _binding.toolbar.hideLeftButton(isForAgreeTerm)
    // Back only finishes without calling setResult, so the caller receives Android's default
    // RESULT_CANCELED.
    _binding.toolbar.onClickBack {
      finish()
    }
  }

  private fun cancel() {
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  private fun complete() {
    setResult(Activity.RESULT_OK)
    finish()
  }

  /**
   * Opens the url in any app that handles ACTION_VIEW. If none exists and packageName is non-null,
   * it opens that package's Play Store page instead. If the fallback fails as well, the exception
   * is swallowed, and a null packageName means nothing is opened.
   */
  private fun openExternalBrowser(url: String, packageName: String?) {
    try {
      val open = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      startActivity(open)
    } catch (activityNotFoundException: ActivityNotFoundException) {
      packageName?.let {
        try {
          val open = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName"))
            .apply {
              addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
          startActivity(open)
        } catch (exception: Exception) {
        }
      }
    }
  }

  /**
   * Gives the same result as complete, so the caller cannot tell the two paths apart.
   */
  private fun closeView() {
    setResult(Activity.RESULT_OK)
    finish()
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun setupWebView() {
    with(_binding.webView) {
      with(settings) {
        useWideViewPort = true
        loadWithOverviewMode = true
        javaScriptEnabled = true
        loadsImagesAutomatically = true
        builtInZoomControls = true
        displayZoomControls = false
        setSupportZoom(true)
        setGeolocationEnabled(true)
        domStorageEnabled = true
        setSaveFormData(true)
        defaultTextEncodingName = "utf-8"
        setGeolocationEnabled(true)
        // Every load fetches from the network, so a cached copy of older terms is never shown.
        cacheMode = WebSettings.LOAD_NO_CACHE
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
      }

      // Exposes the object to page JavaScript under the name PopinfoWebInterface; this relies on
      // javaScriptEnabled being set above.
      addJavascriptInterface(
        PopinfoWebInterface(this@TermOfServiceActivity),
        "PopinfoWebInterface"
      )

      webViewClient = object : TimeOutWebViewClient() {
        // Each new page resets the state, which means agreeing is only possible after the current
        // page has finished.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
          super.onPageStarted(view, url, favicon)

          // just hide the error view.
          _binding.errorView.visibility = View.GONE

          _binding.progressBar.root.visibility = View.VISIBLE

          // disable the agree button when the page is loading.
          _binding.btnAgree.isEnabled = false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
          super.onPageFinished(view, url)

          // hide the indicator after the rendering of the page.
          _binding.progressBar.root.visibility = View.GONE

          // enable the agree button
          _binding.btnAgree.isEnabled = true
        }

        // Returning true stops the WebView from loading the uri itself; the presenter decides and
        // may call the browser or close callbacks.
        override fun shouldOverrideUrlLoading(uri: Uri): Boolean =
          _presenter.shouldOverrideUrlLoading(uri, _openExternalBrowser, _closeView)

        override fun onLoadResource(view: WebView?, url: String?) {
          super.onLoadResource(view, url)
        }

        // The error, SSL and timeout callbacks only hide the progress bar and leave the agree
        // button as it is.
        override fun onReceivedError(errorCode: Int?) {
          super.onReceivedError(errorCode)
          _binding.progressBar.root.visibility = View.GONE
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
          super.onReceivedSslError(view, handler, error)

          _binding.progressBar.root.visibility = View.GONE
        }

        override fun onTimeOut() {
          super.onTimeOut()

          _binding.progressBar.root.visibility = View.GONE
        }
      }
    }
  }
}

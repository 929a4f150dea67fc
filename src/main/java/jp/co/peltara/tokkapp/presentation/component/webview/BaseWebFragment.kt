/*
 * Hosts a WebView page with a toolbar, a progress bar and an error view, and shares that page
 * setup with subclasses through open hooks. The view is inflated in onCreateView and the WebView
 * is configured in onViewCreated. Link decisions go to the presenter together with function
 * references back into this fragment, so the presenter can dial, open a browser, launch an intent,
 * close the view or switch to search. The _requireClear flag ties loadUrl to the page-finished
 * callback, so history is wiped once per explicit load.
 */
package jp.co.peltara.tokkapp.presentation.component.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.tokkapp.databinding.FragmentBaseWebBinding
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.presentation.component.TimeOutWebViewClient
import jp.co.peltara.tokkapp.presentation.fanship.PopinfoWebInterface
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.co.peltara.tokkapp.presentation.main.MainPresenter
import jp.co.peltara.tokkapp.presentation.main.MainViewModel
import jp.co.peltara.tokkapp.presentation.search.TimeTableSearchFragmentDirections

import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
open class BaseWebFragment : Hilt_BaseWebFragment() {
    /**
     * Assigned in onCreateView; any member that touches it earlier throws because the property is
     * lateinit.
     */
    protected lateinit var _binding: FragmentBaseWebBinding
    /**
     * Set by loadUrl and reset by clearWebHistory after the next page finishes.
     */
    private var _requireClear = false
    /**
     * Open so subclasses can supply their own presenter; it is also registered as a lifecycle
     * observer in onViewCreated.
     */
    protected open val _presenter: BaseWebPresenter by viewModels<BaseWebViewModel>()
    private val _mainPresenter: MainPresenter by activityViewModels<MainViewModel>()

    /**
     * Bound references to this fragment's methods, passed to the presenter as plain callbacks;
     * open methods such as closeView dispatch to a subclass override.
     */
    protected val _openTel: (String) -> Unit = ::openTel
    protected val _openExternalBrowser: (String, String?) -> Unit = ::openExternalBrowser
    protected val _closeView: () -> Unit = ::closeView
    protected val _showStation: () -> Unit = ::showStation
    protected val _showBus: () -> Unit = ::showBus
    protected val _transitionSearch: () -> Unit = ::transitionToSearch
    protected val _startIntent: (Uri) -> Unit = ::startIntnet

    /**
     * A blank or whitespace-only title leaves the current toolbar title unchanged.
     */
    fun setTitle(title: String) {
        if (title.isNotBlank()) {
            _binding.toolbar.setTitle(title)
        }
    }

    /**
     * Marks the load so that the page-finished callback clears history, making this URL the start
     * of back navigation.
     */
    fun loadUrl(url: String) {
        _requireClear = true
        _binding.webView.loadUrl(url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBaseWebBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * When hidden, the page is swapped for a blank one and form data, cache and history are
     * dropped, so a reshown fragment does not briefly show the old page.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            _binding.webView.loadUrl("about:blank")
            _binding.webView.clearFormData()
            _binding.webView.clearCache(true)
            _binding.webView.clearHistory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(_presenter)
        setupWebView()

        // Back steps through WebView history first. Only when there is none does it call
        // closeView, which does nothing here unless a subclass overrides it.
        _binding.toolbar.onClickBack {
            if (_binding.webView.canGoBack()) {
                _binding.webView.goBack()
            } else {
                this@BaseWebFragment.closeView()
            }
        }

        _binding.toolbar.onClickReload {
            // The train position page refreshes itself through its own script; other pages reload normally
            val callback = _binding.webView.url?.let { currentUrl ->
                val url = Uri.parse(currentUrl)
                when (url.path) {
                    "/webview/train/position" -> {
                        { _binding.webView.evaluateJavascript("loadRefresh()", null) }
                    }
                    else -> null
                }
            }
            // The train-position lambda returns Unit, which is not null, so reload is skipped. For
            // any other path, or when there is no URL, the callback is null and a standard reload
            // runs.
            if (callback?.invoke() == null) {
                Timber.d("standard reload")
                _binding.webView.reload()
            }
        }
    }

    /**
     * If no app can view the URL and a package id was given, this falls back to that package's
     * store page. An exception from the fallback is caught and dropped.
     */
    private fun openExternalBrowser(url: String, pack: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            pack?.also {
                try {
                    val packIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$it"))
                    packIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(packIntent)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * ACTION_DIAL only fills in the dialer and does not place the call; a device with no dialer
     * just logs a warning.
     */
    private fun openTel(url: String) {
        val tellIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
        try {
            startActivity(tellIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }

    /**
     * History is cleared after the page finishes, so the new page stays as the only entry and
     * canGoBack becomes false.
     */
    protected fun clearWebHistory() {
        if (_requireClear) {
            _binding.webView.clearHistory()
            _requireClear = false
        }
    }

    /**
     * The presenter decides whether the WebView should skip its own load, and the result is
     * returned unchanged; subclasses override this to route links differently.
     */
    @SuppressLint("SetJavaScriptEnabled")
    /** App links in this page: the base page hands them on with the intent: handler. */
    protected open fun overrideUrlLoading(uri: Uri): Boolean = _presenter.shouldOverrideUrlLoading(
        uri, _openExternalBrowser, _openTel, _closeView, _transitionSearch, _startIntent
    )

    protected open fun setupWebView() {
        _binding.webView.apply {
            val webSetting = settings
            with(webSetting) {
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
                setGeolocationEnabled(true)
                // Every load goes to the network instead of the HTTP cache.
                cacheMode = WebSettings.LOAD_NO_CACHE

                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

            }
            // Page scripts can call this object under the global name PopinfoWebInterface.
            addJavascriptInterface(PopinfoWebInterface(requireContext()), "PopinfoWebInterface")
            // Page start hides the error view and shows the spinner. Finish, load error, SSL error
            // and timeout all hide the spinner, and the three failure cases also post
            // ERROR_INTERNET to AppErrorManager.
            webViewClient = object : TimeOutWebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    _binding.errorView.visibility = View.GONE
                    _binding.progressBar.root.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    _binding.progressBar.root.visibility = View.GONE
                    clearWebHistory()
                }

                override fun shouldOverrideUrlLoading(uri: Uri): Boolean = overrideUrlLoading(uri)

                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                }

                override fun onReceivedError(errorCode: Int?) {
                    super.onReceivedError(errorCode)
                    AppErrorManager.onNext(AppErrorModel.ERROR_INTERNET) {}
                    _binding.progressBar.root.visibility = View.GONE
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    super.onReceivedSslError(view, handler, error)
                    AppErrorManager.onNext(AppErrorModel.ERROR_INTERNET) {}
                    _binding.progressBar.root.visibility = View.GONE
                }

                override fun onTimeOut() {
                    super.onTimeOut()
                    AppErrorManager.onNext(AppErrorModel.ERROR_INTERNET) {}
                    _binding.progressBar.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * This does nothing unless the host is MainActivity. It sets the useParams flag before
     * selecting bottom tab 1, so that tab can read the flag.
     */
    open fun transitionToSearch() {
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            mainActivity.transitionParams["useParams"] = "true"
            mainActivity.changeBottomTabSelect(1)
        }
    }

    open fun closeView() {
    }

    /**
     * Same navigation action as showBus; only the argument differs, 0 here and 1 there.
     */
    open fun showStation() {
        val directions = TimeTableSearchFragmentDirections.backToTrainTop(0)
        findNavController().navigate(directions)
    }

    open fun showBus() {
        val directions = TimeTableSearchFragmentDirections.backToTrainTop(1)
        findNavController().navigate(directions)
    }

    /**
     * The URI is parsed as an intent: URI. The explicit component and selector are cleared and
     * BROWSABLE is added, so resolution goes through the normal intent filters. The activity
     * starts only if something resolves.
     */
    open fun startIntnet(uri: Uri) {
        val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        val packageManager: PackageManager? = activity?.packageManager
        if (intent.resolveActivity(packageManager!!) != null) {
            startActivity(intent)
        }
    }
}

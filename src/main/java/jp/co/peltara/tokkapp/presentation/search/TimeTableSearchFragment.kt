package jp.co.peltara.tokkapp.presentation.search

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.presentation.component.TimeOutWebViewClient
import jp.co.peltara.tokkapp.presentation.component.webview.BaseWebFragment
import jp.co.peltara.tokkapp.presentation.stationinfo.AppWebPage

/**
 * 時刻表検索（乗るタブ）
 *
 * ページ内の駅・バス停のリンク（searchtinfo-train / searchtinfo-bus）で乗るタブの該当タブへ戻る。
 */
class TimeTableSearchFragment : BaseWebFragment() {

    override fun closeView() {
        findNavController().navigate(TimeTableSearchFragmentDirections.backToTrainTop())
        super.closeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("時刻表検索")
        loadUrl(AppWebPage.timeTableSearch())
    }

    override fun setupWebView() {
        super.setupWebView()
        // Same handling as the base client, with the station / bus links of this page added.
        _binding.webView.webViewClient = object : TimeOutWebViewClient() {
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

            override fun shouldOverrideUrlLoading(uri: Uri): Boolean =
                _presenter.shouldOverrideUrlLoading(
                    uri, _openExternalBrowser, _openTel, _closeView, _transitionSearch, _showStation, _showBus
                )

            override fun onReceivedError(errorCode: Int?) {
                super.onReceivedError(errorCode)
                AppErrorManager.onNext(AppErrorModel.ERROR_INTERNET) {}
                _binding.progressBar.root.visibility = View.GONE
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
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

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            loadUrl(AppWebPage.timeTableSearch())
        }
        super.onHiddenChanged(hidden)
    }

    /**
     * 乗るタブが選ばれたときにページを読み込み直す
     */
    fun onShownFragment() {
        loadUrl(AppWebPage.timeTableSearch())
    }
}

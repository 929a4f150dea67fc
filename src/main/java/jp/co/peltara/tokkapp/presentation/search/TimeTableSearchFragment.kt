/*
 * Shows the timetable search page inside the Train tab. The page loads on view creation, on each
 * re-show, and when onShownFragment is called from outside. URL handling is handed to the base
 * presenter together with the base class's action callbacks, including the ones for stations and
 * bus stops.
 */
package jp.co.peltara.tokkapp.presentation.search

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import jp.co.peltara.tokkapp.presentation.component.webview.BaseWebFragment
import jp.co.peltara.tokkapp.presentation.stationinfo.AppWebPage

/**
 * 時刻表検索（乗るタブ）
 *
 * ページ内の駅・バス停のリンク（searchtinfo-train / searchtinfo-bus）で乗るタブの該当タブへ戻る。
 */
class TimeTableSearchFragment : BaseWebFragment() {

    /**
     * backToTrainTop is called with no argument, so tabindex is 0.
     */
    override fun closeView() {
        findNavController().navigate(TimeTableSearchFragmentDirections.backToTrainTop())
        super.closeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("時刻表検索")
        loadUrl(AppWebPage.timeTableSearch())
    }

    // the station / bus links of this page go back to the Train tab's tab
    override fun overrideUrlLoading(uri: Uri): Boolean = _presenter.shouldOverrideUrlLoading(
        uri, _openExternalBrowser, _openTel, _closeView, _transitionSearch, _showStation, _showBus
    )

    /**
     * Reloads the search page whenever the fragment becomes visible, before the base class handles
     * the change.
     */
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
        // Meant to be called by the owner when the Train tab is selected. It reloads the same
        // search URL.
        loadUrl(AppWebPage.timeTableSearch())
    }
}

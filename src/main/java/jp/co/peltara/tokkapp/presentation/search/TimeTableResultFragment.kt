/*
 * Shows a route timetable result page built from six navigation arguments. The page loads on view
 * creation and reloads whenever the fragment is shown again. Closing returns to My Page top.
 */
package jp.co.peltara.tokkapp.presentation.search

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.peltara.tokkapp.presentation.component.webview.BaseWebFragment
import jp.co.peltara.tokkapp.presentation.stationinfo.AppWebPage

/**
 * マイルートの時刻表（経路の検索結果）
 */
class TimeTableResultFragment : BaseWebFragment() {
    /**
     * The arguments are read afresh on each call and passed as query pairs in this order, starting
     * start_code, goal_code, start_name. The Uri builder encodes them, so names containing
     * Japanese text or spaces are escaped.
     */
    private fun url(): String {
        val args: TimeTableResultFragmentArgs by navArgs()
        return AppWebPage.timeTableResult(
            "start_code" to args.startCode, "goal_code" to args.goalCode,
            "start_name" to args.startName, "goal_name" to args.goalName,
            "start_kind" to args.startKind, "goal_kind" to args.goalKind,
        )
    }

    override fun closeView() {
        findNavController().navigate(TimeTableResultFragmentDirections.backToMyPageTop())
        super.closeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("時刻表")
        loadUrl(url())
    }

    /**
     * Reloads with the current arguments before the base class handles the visibility change.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            loadUrl(url())
        }
        super.onHiddenChanged(hidden)
    }
}

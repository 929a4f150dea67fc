/*
 * Shows either station information or, when a timetable URL argument is present, that timetable,
 * and titles the screen to match. The URL and title are recomputed from the arguments both on view
 * creation and on every re-show. Closing goes back according to the destination argument.
 */
package jp.co.peltara.tokkapp.presentation.stationinfo

import android.os.Bundle
import android.view.View
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.presentation.component.webview.BaseWebFragment

/**
 * 駅情報（go_to_station_info）。時刻表URLが渡されたときはその時刻表を表示する。
 */
class StationInfoFragment : BaseWebFragment() {
    /**
     * The getter reads the arguments on every access, and a missing key gives "".
     */
    private val timetableUrl get() = requireArguments().getString("timetableUrl").orEmpty()

    /**
     * A blank timetable URL falls back to the station info page. Missing ids are read as 0.
     */
    private fun url() = timetableUrl.ifBlank {
        AppWebPage.stationInfo(requireArguments().getInt("station_id"), requireArguments().getInt("line_direction_id"))
    }

    override fun closeView() {
        // A missing destination is null, and backFromInfo sends it to My Page top.
        backFromInfo(requireArguments().getSerializable("destination") as Destination?)
        super.closeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(if (timetableUrl.isBlank()) "駅情報" else "時刻表")
        loadUrl(url())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // The title is set again on re-show so it matches the URL about to load.
            setTitle(if (timetableUrl.isBlank()) "駅情報" else "時刻表")
            loadUrl(url())
        }
        super.onHiddenChanged(hidden)
    }
}

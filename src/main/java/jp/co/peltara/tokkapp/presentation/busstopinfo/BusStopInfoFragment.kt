/*
 * Web page for bus stop and bus approach info. The URL is built from the bus_stop_id and
 * bus_direction_id arguments and loaded again whenever the fragment is shown.
 */
package jp.co.peltara.tokkapp.presentation.busstopinfo

import android.os.Bundle
import android.view.View
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.presentation.component.webview.BaseWebFragment
import jp.co.peltara.tokkapp.presentation.stationinfo.AppWebPage
import jp.co.peltara.tokkapp.presentation.stationinfo.backFromInfo

/**
 * バス停情報・バス接近情報（go_to_bus_stop_info）
 */
class BusStopInfoFragment : BaseWebFragment() {
    /**
     * getInt gives 0 for a missing key, so a missing id becomes 0 in the URL.
     */
    private fun url() = AppWebPage.busStopInfo(requireArguments().getInt("bus_stop_id"), requireArguments().getInt("bus_direction_id"))

    override fun closeView() {
        backFromInfo(requireArguments().getSerializable("destination") as Destination?)
        super.closeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("バス停情報")
        loadUrl(url())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Reloading on each reshow makes a reused fragment pick up its current arguments.
        if (!hidden) {
            loadUrl(url())
        }
        super.onHiddenChanged(hidden)
    }
}

/*
 * Handles the route widget's exchange action. It notifies the presenter and calls changeRoute on
 * the route. It then writes the route's start and goal names and icons straight into the clicked
 * row's view, without going through the adapter.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.tokkapp.R

/**
 * マイルートウィジェット: 経路入替をクリック
 */
internal class RouteAdapterExchangeClick(private val routeAdapter: RouteAdapterCreator) : (RouteModel, View) -> Unit {
    override fun invoke(route: RouteModel, view: View) {
        routeAdapter.fragment._presenter.onClickMyRouteExchange()
        // Runs before the view updates, which read startPoint and goalPoint afterward and so show
        // the route as changeRoute left it.
        route.changeRoute()

        // 入替後の出発地・到着地を View に直接反映する。
        view.findViewById<TextView>(R.id.route_start_txt).text = route.startPoint.name
        val startImageView = view.findViewById<AppCompatImageView>(R.id.route_start_ic)
        // Only stations and bus stops set an icon; any other point type leaves the existing image
        // unchanged.
        when (route.startPoint) {
            is StationModel -> startImageView.setImageResource(R.drawable.myhankyu_ic_route_train)
            is BusStopModel -> startImageView.setImageResource(R.drawable.myhankyu_ic_route_bus)
            else -> Unit
        }
        view.findViewById<TextView>(R.id.route_end_txt).text = route.goalPoint.name
        val endImageView = view.findViewById<AppCompatImageView>(R.id.route_end_ic)
        when (route.goalPoint) {
            is StationModel -> endImageView.setImageResource(R.drawable.myhankyu_ic_route_train)
            is BusStopModel -> endImageView.setImageResource(R.drawable.myhankyu_ic_route_bus)
            else -> Unit
        }
    }
}

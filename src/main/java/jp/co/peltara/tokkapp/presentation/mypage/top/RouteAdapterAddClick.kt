/*
 * Handles the route widget's add action by notifying the presenter and then opening the route list
 * with Destination.MY_ROUTE_FROM_HOME.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.navigation.fragment.findNavController
import jp.co.peltara.tokkapp.item.Destination

/**
 * マイルートウィジェット: 追加をクリック
 */
internal class RouteAdapterAddClick(private val routeAdapter: RouteAdapterCreator) : () -> Unit {
    override fun invoke() {
        routeAdapter.fragment._presenter.onClickAddMyRoute()
        routeAdapter.fragment.findNavController()
            .navigate(MyPageTopFragmentDirections.goToMyRouteList(Destination.MY_ROUTE_FROM_HOME))
    }
}

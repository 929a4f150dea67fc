/*
 * Opens the timetable result for a tapped route after notifying the presenter, passing the codes,
 * names and kinds of both ends.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.navigation.fragment.findNavController
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.tokkapp.presentation.search.toKindParam

/**
 * マイルートウィジェット: ルートをクリック
 */
internal class RouteAdapterMyRouteClick(private val routeAdapter: RouteAdapterCreator) : (RouteModel) -> Unit {
    override fun invoke(route: RouteModel) {
        routeAdapter.fragment._presenter.onClickMyRoute()
        // Null start or goal route codes are passed on as empty strings.
        routeAdapter.fragment.findNavController().navigate(
            MyPageTopFragmentDirections.goToTimeTableResult(
                route.startRouteCode ?: "",
                route.goalRouteCode ?: "",
                route.startPoint.name,
                route.goalPoint.name,
                route.startPoint.toKindParam(),
                route.goalPoint.toKindParam(),
            )
        )
    }
}

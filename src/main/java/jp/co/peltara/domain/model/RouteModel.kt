/*
 * Models a route between two stops, each with its route code; changeRoute reverses the direction
 * in place.
 */
package jp.co.peltara.domain.model

data class RouteModel(
    val id: Int? = null,
    /**
     * 開始地点
     */
    var startPoint: StopModel,
    /**
     *  開始地点の駅が存在する路線のID
     */
    var startRouteCode: String?,

    /**
     * 到着地点
     */
    var goalPoint: StopModel,
    /**
     * 到着地点の駅が存在する路線のID
     */
    var goalRouteCode: String?
) {

    fun changeRoute() {
        // The start values are saved first because they are overwritten before the goal receives
        // them.
        val tmpStartPoint = startPoint
        val tmpStartRouteCode = startRouteCode

        startPoint = goalPoint
        startRouteCode = goalRouteCode
        goalPoint = tmpStartPoint
        goalRouteCode = tmpStartRouteCode
    }
}

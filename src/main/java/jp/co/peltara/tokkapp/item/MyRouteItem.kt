/*
 * Route list entries are either a saved route model or the single add-my-route entry.
 */
package jp.co.peltara.tokkapp.item

import jp.co.peltara.domain.model.RouteModel

sealed class MyRouteItem {
    data class RouteInformationItem(
        val model: RouteModel
    ): MyRouteItem()
    object AddMyRoute: MyRouteItem()
}

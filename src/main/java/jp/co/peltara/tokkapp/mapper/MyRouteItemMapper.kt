package jp.co.peltara.tokkapp.mapper

import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.tokkapp.item.MyRouteItem

/**
 * Wraps a route model as a route-information item in the route list.
 */
fun RouteModel.toMyRouteItem(): MyRouteItem =
    MyRouteItem.RouteInformationItem(model = this)

/*
 * Picks the stop-information list item by the model's concrete type. Station and bus-stop models
 * each get their own item. Any other model becomes the add item, which carries no model.
 */
package jp.co.peltara.tokkapp.mapper

import jp.co.peltara.domain.model.BusStopInformationModel
import jp.co.peltara.domain.model.StationInformationModel
import jp.co.peltara.domain.model.StopInformationModel
import jp.co.peltara.tokkapp.item.MyStopInformationItem

fun StopInformationModel.toMyStopInformationItem(): MyStopInformationItem {
    return when (this) {
        is StationInformationModel -> MyStopInformationItem.StationInformationItem(
            model = this
        )
        is BusStopInformationModel -> MyStopInformationItem.BusStopInformationItem(model = this)
        else -> MyStopInformationItem.AddItem
    }
}

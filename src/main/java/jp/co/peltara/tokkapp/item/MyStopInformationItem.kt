/*
 * Stop information entries are either a station or bus stop entry carrying its model, or edit and
 * add entries that hold no data.
 */
package jp.co.peltara.tokkapp.item

import jp.co.peltara.domain.model.BusStopInformationModel
import jp.co.peltara.domain.model.StationInformationModel

sealed class MyStopInformationItem {
    data class StationInformationItem(
        val model: StationInformationModel
    ): MyStopInformationItem()

    data class BusStopInformationItem(
        val model: BusStopInformationModel
    ): MyStopInformationItem()

    /**
     * The data-free entries are singleton objects, so each use is the same instance.
     */
    object StationEditItem: MyStopInformationItem()

    object BusEditItem: MyStopInformationItem()

    object AddItem: MyStopInformationItem()
}

/*
 * Turns one item of a mixed station and stop list into a StationModel, a BusStopModel, or null. An
 * item yields null when its id is not an integer or its kind is neither "station" nor "stop".
 */
package jp.co.peltara.data.mapper

import android.content.Context

import jp.co.peltara.data.remote.entity.StationStopItemEntity
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.domain.model.createStationIcon

fun StationStopItemEntity.toStopModel(context: Context): StopModel? {
    val idInt = this.id.toIntOrNull() ?: return null
    return if (kind == "station") {
        // A station without a station number still becomes a StationModel, but with no icon.
        this.stationNumber?.let {
            StationModel(
                id = idInt,
                name = this.name,
                kana = this.nameKana,
                icon = createStationIcon(context, this.stationNumber.value, this.stationNumber.color)
            )
        } ?: StationModel(
            id = idInt,
            name = this.name,
            kana = this.nameKana,
            icon = null
        )
    } else if (kind == "stop") {
        // initial repeats the stop name.
        BusStopModel(
            id = idInt,
            name = this.name,
            kana = this.nameKana,
            initial = this.name
        )
    } else {
        null
    }
}

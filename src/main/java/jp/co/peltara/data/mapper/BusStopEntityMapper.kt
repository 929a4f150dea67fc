/*
 * Maps bus stop response entities to BusStopModel, either with an initial taken from the enclosing
 * StopInitialEntity or standalone, and optionally with a pole built from direction values.
 */
package jp.co.peltara.data.mapper

import jp.co.peltara.data.remote.entity.StopEntity
import jp.co.peltara.data.remote.entity.StopInitialEntity
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.PoleModel
import jp.co.peltara.domain.model.StopModel

/**
 * Each stop in the group gets the group's name as its initial; an empty stops list gives an empty
 * result.
 */
fun StopInitialEntity.toBusStopModel(): List<BusStopModel> {
    return this.stops.map { stopEntity ->
        stopEntity.toBusStopModel(this.name)
    }
}

fun StopEntity.toBusStopModel(initial: String): BusStopModel {
    return BusStopModel(
        id = this.id,
        name = this.name,
        kana = this.nameKana,
        initial = initial,
        ekitanRouteCode = this.ekitanRouteCode
    )
}

/**
 * Declared to return StopModel but builds a BusStopModel; substring(0) returns the whole name, so
 * the initial is the full stop name rather than its first character.
 */
fun StopEntity.toStopModel(): StopModel {
    return BusStopModel(
        id = this.id,
        name = this.name,
        kana = this.nameKana,
        initial = this.name.substring(0),
        ekitanRouteCode = this.ekitanRouteCode
    )
}

/**
 * A directionId that does not parse as an integer, such as the empty string stored for a stop
 * saved without a pole, becomes 0.
 */
fun StopEntity.toBusStopModel(directionId: String, directionName: String): BusStopModel {
    return BusStopModel(
        id = this.id,
        name = this.name,
        kana = this.nameKana,
        initial = this.name.substring(0),
        ekitanRouteCode = this.ekitanRouteCode,
        pole = PoleModel(
            id = directionId.toIntOrNull() ?: 0,
            name = directionName
        )
    )
}

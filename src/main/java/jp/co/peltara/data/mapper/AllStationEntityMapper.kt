/*
 * Converts the station response entity into a domain model, keeping either every station on each
 * line or only the stations whose canRegisterMine flag is set.
 */
package jp.co.peltara.data.mapper

import android.content.Context
import jp.co.peltara.data.remote.entity.AllStationEntity
import jp.co.peltara.data.remote.entity.LineEntity
import jp.co.peltara.domain.model.AllStationModel
import jp.co.peltara.domain.model.LineModel
import jp.co.peltara.domain.model.createLineIcon

fun AllStationEntity.toAllStationModel(context: Context): AllStationModel {
    return AllStationModel(
        lines = this.lines.map { it.toLineModel(context) },
        extraLines = this.extraLines.map { it.toLineModel(context) }
    )
}

/**
 * Same shape as toAllStationModel, but each line keeps only stations with canRegisterMine true; a
 * line whose stations all fail the filter is still kept, with an empty station list.
 */
fun AllStationEntity.toAllStationModeFilteredCanRegister(context: Context): AllStationModel {
    return AllStationModel(
        lines = this.lines.map { it.toFilteredCanRegister(context) },
        extraLines = this.extraLines.map { it.toFilteredCanRegister(context) }
    )
}

/**
 * The filter runs before mapping, so excluded stations are never converted, and the icon comes
 * from the entity's fill and border colours.
 */
fun LineEntity.toFilteredCanRegister(context: Context) = LineModel(
    id = this.id,
    name = this.name,
    ic = createLineIcon(context, this.fillColor, this.borderColor),
    stations = this.stations.filter { it.canRegisterMine }.map { it.toStationModel(context) }
)

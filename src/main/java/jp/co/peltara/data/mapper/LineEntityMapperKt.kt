/*
 * Turns a remote line into a domain line, building its icon from fill and border colours and
 * mapping each station.
 */
package jp.co.peltara.data.mapper

import android.content.Context

import jp.co.peltara.data.remote.entity.LineEntity
import jp.co.peltara.domain.model.LineModel
import jp.co.peltara.domain.model.createLineIcon

fun LineEntity.toLineModel(context: Context): LineModel = LineModel(
    id = id,
    name = name,
    ic = createLineIcon(context, fillColor, borderColor),
    stations = stations.map { it.toStationModel(context) }
)

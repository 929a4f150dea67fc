/*
 * Builds a stop history row from a stop model: the id as text, true for a StationModel and false
 * for any other stop, the history type key, and the current time.
 */
package jp.co.peltara.data.mapper

import java.util.Date

import jp.co.peltara.data.local.database.entity.StopHistoryEntity
import jp.co.peltara.domain.model.HistoryType
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel

fun StopModel.toSearchHistoryEntity(type: HistoryType): StopHistoryEntity = if (this is StationModel) {
    StopHistoryEntity(
        id.toString(),
        true,
        type.key,
        Date()
    )
} else {
    StopHistoryEntity(
        id.toString(),
        false,
        type.key,
        Date()
    )
}

/*
 * Holds one line direction decoded by Moshi: id, name, an integer direction, a line-edge flag and
 * an optional train position line id.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationLineDirectionEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "direction") val direction: Int,
    @Json(name = "is_line_edge") val isLineEdge: Boolean,
    @Json(name = "train_position_line_id") val trainPositionLineId: Int?,
)

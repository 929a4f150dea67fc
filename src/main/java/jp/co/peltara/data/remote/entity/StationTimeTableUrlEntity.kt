/*
 * Holds one line's timetable-link JSON: the line name, its display form and a list of directions.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationTimeTableUrlEntity(
    @Json(name = "line_name") val lineName: String,
    @Json(name = "display_line") val displayLine: DisplayLineEntity,
    @Json(name = "line_directions") val lineDirections: List<LineDirectionEntity>,
)

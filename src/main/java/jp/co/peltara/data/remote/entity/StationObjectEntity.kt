/*
 * Moshi-mapped station record with id, name and kana reading, map URL, timetable-display flag,
 * theme colour, route code and its lines. Only the map URL may be null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationObjectEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "name_kana") val nameKana: String,
    @Json(name = "station_map_url") val stationMapUrl: String?,
    @Json(name = "is_display_operation_timetable") val isDisplayOperationTimetable: Boolean,
    @Json(name = "theme_color") val themeColor: String,
    @Json(name = "ekitan_route_code") val ekitanRouteCode: String,
    @Json(name = "lines") val lines: List<StationLineEntity>,
)

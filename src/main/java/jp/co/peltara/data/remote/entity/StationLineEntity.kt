/*
 * Holds one line entry decoded by Moshi, with its border and fill colours as strings, an optional
 * station number, its directions and previous and next stations.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

/**
 * The JSON key station_number is read into stationNo; it, the direction list and both neighbouring
 * stations are nullable.
 */
data class StationLineEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "border_color") val borderColor: String,
    @Json(name = "fill_color") val fillColor: String,
    @Json(name = "station_number") val stationNo: String?,
    @Json(name = "line_directions") val lineDirections: List<StationLineDirectionEntity>?,
    @Json(name = "prev_station") val prevStation: SimpleStationEntity?,
    @Json(name = "next_station") val nextStation: SimpleStationEntity?,
)

/*
 * Moshi-mapped response carrying a station list and a stop list side by side.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationStopEntity(
    @Json(name = "stations") val stations: List<StationEntity>,
    @Json(name = "stops") val stops: List<StopEntity>,
)

/*
 * Moshi-mapped route-search point with a string id, names, route code, a can-register flag, a
 * nullable station number and a raw "kind" string.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationStopItemEntity(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "name_kana") val nameKana: String,
    @Json(name = "ekitan_route_code") val ekitanRouteCode: String,
    @Json(name = "can_register_mine") val canRegisterMine: Boolean,
    @Json(name = "station_number") val stationNumber: StationNumberEntity?,
    @Json(name = "kind") val kind: String,
)

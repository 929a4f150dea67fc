/*
 * Holds one station decoded by Moshi from JSON: id, name, kana name, route code, a flag for
 * registering as mine, and a nested station number object.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "name_kana") val nameKana: String,
    @Json(name = "ekitan_route_code") val ekitanRouteCode: String,
    @Json(name = "can_register_mine") val canRegisterMine: Boolean,
    @Json(name = "station_number") val stationNumber: StationNumberEntity,
)

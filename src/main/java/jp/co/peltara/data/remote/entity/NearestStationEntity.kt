/*
 * Holds one station record decoded by Moshi, mapping each snake_case JSON key onto a camelCase
 * property.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

/**
 * Every property is nullable, so callers must handle null for each one, latitude and longitude
 * included.
 */
data class NearestStationEntity(
    @field:Json(name = "nearest_station_id")
    val nearestStationId: String?,
    @field:Json(name = "lang_cd")
    val langCd: String?,
    @field:Json(name = "station_name")
    val stationName: String?,
    @field:Json(name = "latitude")
    val latitude: Double?,
    @field:Json(name = "longitude")
    val longitude: Double?,
    @field:Json(name = "regist_date")
    val registDate: String?,
    @field:Json(name = "update_date")
    val updateDate: String?
)

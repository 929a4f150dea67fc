/*
 * Moshi-mapped route-search response: the "points" array of search points.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationStopRouteSearchEntity(
    @Json(name = "points") val points: List<StationStopItemEntity>,
)

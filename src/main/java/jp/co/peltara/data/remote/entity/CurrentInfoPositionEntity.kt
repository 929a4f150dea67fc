/*
 * Moshi model for a position: the time_real string plus the stop_index and prev_index integers,
 * all non-null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class CurrentInfoPositionEntity(
    @Json(name = "time_real") val timeReal: String,
    @Json(name = "stop_index") val stopIndex: Int,
    @Json(name = "prev_index") val prevIndex: Int
)

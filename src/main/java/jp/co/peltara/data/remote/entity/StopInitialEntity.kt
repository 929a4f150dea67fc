/*
 * Groups a list of StopEntity values under a single name string.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StopInitialEntity(
    @Json(name = "name") val name: String,
    @Json(name = "stops") val stops: List<StopEntity>,
)

/*
 * Moshi-mapped station number: a colour string and a value, and either may be null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationNumberEntity(
    @Json(name = "color") val color: String?,
    @Json(name = "value") val value: String?,
)

/*
 * Moshi-mapped pair of a name and a URL, both non-null strings.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationOtherInfoEntity(
    @Json(name = "name") val name: String,
    @Json(name = "url") val url: String,
)

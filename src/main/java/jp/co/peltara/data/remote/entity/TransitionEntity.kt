/*
 * Moshi maps each transition's name, URL and alternative, all three declared non-null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class TransitionEntity(
    @Json(name = "name") val name: String,
    @Json(name = "url") val url: String,
    @Json(name = "alternative") val alternative: String
)

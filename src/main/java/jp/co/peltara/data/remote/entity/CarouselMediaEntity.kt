/*
 * Moshi model for one media item: a required URL and a type string.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class CarouselMediaEntity(
    @Json(name = "media_url") val mediaUrl: String,
    @Json(name = "media_type") val mediaType: String
)

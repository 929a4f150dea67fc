/*
 * Describes one media item decoded by Moshi, mapping snake_case JSON keys such as media_url and
 * like_count onto camelCase properties, with children holding a nested list of CarouselMediaEntity
 * items.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

/**
 * Every property is declared non-null, thumbnail_url and children included.
 */
data class MediaEntity(
    @field:Json(name = "id")
    val id: String,
    @field:Json(name = "permalink")
    val permalink: String,
    @field:Json(name = "caption")
    val caption: String,
    @field:Json(name = "media_url")
    val mediaUrl: String,
    @field:Json(name = "media_type")
    val mediaType: String,
    @field:Json(name = "thumbnail_url")
    val thumbnailUrl: String,
    @field:Json(name = "like_count")
    val likeCount: Int,
    @field:Json(name = "timestamp")
    val timestamp: String,
    @field:Json(name = "media_width")
    val mediaWidth: Int,
    @field:Json(name = "media_height")
    val mediaHeight: Int,
    @field:Json(name = "children")
    val children: List<CarouselMediaEntity>
)

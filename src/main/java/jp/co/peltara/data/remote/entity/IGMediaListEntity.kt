/*
 * Wraps the media JSON array as a list of MediaEntity items.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class IGMediaListEntity (
    @Json(name = "media") val media: List<MediaEntity>
)

/*
 * Moshi model holding required content text and a url that may be null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class CmsInfoEntry(
    @Json(name = "content") val content: String,
    @Json(name = "url") val url: String?
)

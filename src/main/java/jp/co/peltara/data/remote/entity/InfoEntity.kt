/*
 * Holds one info item; url is the only field that may be null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class InfoEntity (
    @Json(name = "content") val content: String,
    @Json(name = "kind") val kind: String,
    @Json(name = "url") val url: String?
)

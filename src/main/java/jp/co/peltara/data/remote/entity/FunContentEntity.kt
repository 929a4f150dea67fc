/*
 * Holds one fun content item with a name, a link and an icon URL, all non-null strings.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class FunContentEntity (
    @Json(name = "name") val name: String,
    @Json(name = "url") val url: String,
    @Json(name = "icon_url") val iconUrl: String
)

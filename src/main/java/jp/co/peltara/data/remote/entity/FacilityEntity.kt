/*
 * Moshi model for one facility's name and icon URL, plus a url that may be null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class FacilityEntity(
    @Json(name = "name") val name: String,
    @Json(name = "icon_url") val iconUrl: String,
    @Json(name = "url") val url: String?
)

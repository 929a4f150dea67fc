/*
 * Holds one image entry decoded by Moshi from JSON: its display order, image name, and optional
 * credit, registration and update date strings.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class SpotImageEntity(
    @Json(name = "display_order") val display_order: Int,
    @Json(name = "image_name") val image_name: String,
    @Json(name = "credit") val credit: String?,
    @Json(name = "regist_date") val registDate: String?,
    @Json(name = "update_date") val updateDate: String?,
)

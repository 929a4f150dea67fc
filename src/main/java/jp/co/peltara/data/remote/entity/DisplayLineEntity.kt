/*
 * Moshi model for a line's integer id and its display name.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class DisplayLineEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)

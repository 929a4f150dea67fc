/*
 * Gives a pole's integer id and name; StopEntity and StopPoleListEntity both hold lists of it.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StopPoleEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
)

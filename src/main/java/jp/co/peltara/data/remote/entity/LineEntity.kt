/*
 * Describes a line by numeric id, name, border and fill color strings and its stations, read from
 * snake_case keys through a Kotshi-generated adapter.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json
import se.ansman.kotshi.JsonSerializable

@JsonSerializable
data class LineEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "border_color") val borderColor: String,
    @Json(name = "fill_color") val fillColor: String,
    @Json(name = "stations") val stations: List<StationEntity>
)

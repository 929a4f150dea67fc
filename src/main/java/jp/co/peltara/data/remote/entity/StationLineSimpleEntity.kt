/*
 * Moshi-mapped line with an id and a name, and a "line_directions" list that may be null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationLineSimpleEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "line_directions") val lineDirections: List<StationLineDirectionEntity>?,
)

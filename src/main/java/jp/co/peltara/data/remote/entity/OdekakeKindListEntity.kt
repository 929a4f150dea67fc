/*
 * Holds two OdekakeKindEntity lists, genres and lines, that share one name-plus-IDs shape.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class OdekakeKindListEntity(
    @field:Json(name = "genres")
    val genres: List<OdekakeKindEntity>,
    @field:Json(name = "lines")
    val lines: List<OdekakeKindEntity>
)

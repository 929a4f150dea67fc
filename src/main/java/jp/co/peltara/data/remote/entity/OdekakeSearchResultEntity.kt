/*
 * Wraps the list of SpotEntity items decoded from the spots key.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class OdekakeSearchResultEntity(
    @field:Json(name = "spots")
    val spots: List<SpotEntity>
)

/*
 * Pairs a name with the list of IDs read from puratto_ids.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class OdekakeKindEntity(
    @field:Json(name = "name")
    val name: String,
    @field:Json(name = "puratto_ids")
    val purattoIds: List<String>
)

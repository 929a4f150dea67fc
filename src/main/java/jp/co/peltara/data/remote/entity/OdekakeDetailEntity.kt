/*
 * Wraps an optional SpotEntity that Moshi decodes from the spot key.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class OdekakeDetailEntity(
    @field:Json(name = "spot")
    val spot: SpotEntity?
)

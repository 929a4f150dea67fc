/*
 * Holds the "last_updated_at" string; Kotshi generates its JSON adapter from these annotations.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json
import se.ansman.kotshi.JsonSerializable

@JsonSerializable
data class LastUpdatedDateEntity(
    @Json(name = "last_updated_at")
    val lastUpdatedAt: String
)

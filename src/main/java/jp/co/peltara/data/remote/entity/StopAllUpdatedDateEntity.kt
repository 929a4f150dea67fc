/*
 * Holds one raw "last_updated_at" string, the same shape as StationUpdatedDateEntity.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StopAllUpdatedDateEntity(
    @Json(name = "last_updated_at") val lastUpdatedAt: String,
)

/*
 * Carries a station's "last_updated_at" value as a raw, unparsed string.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationUpdatedDateEntity(
    @Json(name = "last_updated_at") val lastUpdatedAt: String,
)

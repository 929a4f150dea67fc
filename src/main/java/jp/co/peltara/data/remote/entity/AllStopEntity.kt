/*
 * Moshi model wrapping the stop initials list decoded from the initials key.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class AllStopEntity(
    @Json(name = "initials") val initials: List<StopInitialEntity>
)

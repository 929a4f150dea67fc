/*
 * Pairs one StopEntity with a list of current-info entries, which may be null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StopInfoEntity(
    @Json(name = "stop") val stop: StopEntity,
    @Json(name = "current_info") val currentInfo: List<CurrentInfoEntity>?,
)

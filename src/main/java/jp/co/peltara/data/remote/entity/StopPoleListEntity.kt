/*
 * Wraps only a list of poles, the same element type StopEntity uses.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StopPoleListEntity(
    @Json(name = "poles") val poles: List<StopPoleEntity>,
)

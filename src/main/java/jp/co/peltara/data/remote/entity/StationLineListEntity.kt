/*
 * Moshi-mapped response body: the "lines" array, each entry a simple line.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationLineListEntity(
    @Json(name = "lines") val lines: List<StationLineSimpleEntity>,
)

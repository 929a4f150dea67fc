/*
 * Moshi model pairing the main lines list with a separate extra_lines list, both required.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class AllStationEntity(
    @Json(name = "lines") val lines: List<LineEntity>,
    @Json(name = "extra_lines") val extraLines: List<LineEntity>
)

/*
 * Moshi maps a taxi payload: a kind string plus its list of transition entries.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class TaxiInfoEntity(
    @Json(name = "kind") val kind: String,
    @Json(name = "transitions") val transitions: List<TransitionEntity>
)

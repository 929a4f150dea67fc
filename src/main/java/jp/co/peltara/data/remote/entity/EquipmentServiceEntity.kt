/*
 * Moshi model for the equipment and service lists, either of which may be null.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class EquipmentServiceEntity(
    @Json(name = "equipments") val equipments: List<FacilityEntity>?,
    @Json(name = "services") val services: List<FacilityEntity>?
)

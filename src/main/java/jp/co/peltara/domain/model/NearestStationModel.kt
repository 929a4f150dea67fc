/*
 * Holds one nearest-station record with all fields nullable, and is Serializable so a Bundle or
 * Intent can carry it.
 */
package jp.co.peltara.domain.model

import java.io.Serializable

data class NearestStationModel(
    val nearestStationId: String?,
    val langCd: String?,
    val stationName: String?,
    val latitude: Double?,
    val longitude: Double?,
    val registDate: String?,
    val updateDate: String?
) : Serializable

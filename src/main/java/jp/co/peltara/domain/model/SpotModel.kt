/*
 * Holds one spot's data as an immutable data class, with nested genre, nearest-station and image
 * models; nullable fields may be absent, while id, name, coordinates, address, description and
 * both date strings are always present.
 */
package jp.co.peltara.domain.model

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if GenreModel, NearestStationModel and each
 * SpotImageModel are serializable as well.
 */
data class SpotModel(val id: String,
                     val name: String,
                     val genre: GenreModel,
                     val nameKana: String,
                     val latitude: Double,
                     val longitude: Double,
                     val nearestStation: NearestStationModel?,
                     val popularity: Double?,
                     val stayDuration: Double?,
                     val calcStayDurationInt: Int,
                     val openingHours: String?,
                     val regularHoliday: String?,
                     val prefectureId: String?,
                     val prefectureName: String?,
                     val fee: String?,
                     val address: String,
                     val phoneNumber: String?,
                     val parkingLots: Double?,
                     val description: String,
                     val access1: String?,
                     val access2: String?,
                     val hidden: Boolean,
                     val registDate: String,
                     val updateDate: String,
                     val images: List<SpotImageModel>
) : Serializable

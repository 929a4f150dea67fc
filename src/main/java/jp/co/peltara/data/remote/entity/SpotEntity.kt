/*
 * Describes one spot as it arrives in JSON: its genre, coordinates, nearest station, visiting
 * details, address, description and images. Moshi maps each snake_case key named in @Json onto a
 * property, and nests GenreEntity, NearestStationEntity and SpotImageEntity objects inside it.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

/**
 * Only properties typed with ? may be null, such as nearestStation, popularity, stayDuration, and
 * the opening, fee and access texts. Genre, coordinates, calcStayDurationInt, address,
 * description, hidden, both dates (kept as strings) and images are non-null, and spot_id and
 * spot_name keep their snake_case names in Kotlin.
 */
data class SpotEntity(
        @Json(name = "genre")
        val genre: GenreEntity,
        @Json(name = "spot_id")
        val spot_id: String,
        @Json(name = "spot_name")
        val spot_name: String,
        @Json(name = "spot_name_kana")
        val spotNameKana: String,
        @Json(name = "latitude")
        val latitude: Double,
        @Json(name = "longitude")
        val longitude: Double,
        @Json(name = "nearest_station")
        val nearestStation: NearestStationEntity?,
        @Json(name = "popularity")
        val popularity: Double?,
        @Json(name = "stay_duration")
        val stayDuration: Double?,
        @Json(name = "calc_stay_duration_int")
        val calcStayDurationInt: Int,
        @Json(name = "opening_hours")
        val openingHours: String?,
        @Json(name = "regular_holiday")
        val regularHoliday: String?,
        @Json(name = "prefecture_id")
        val prefectureId: String?,
        @Json(name = "prefecture_name")
        val prefectureName: String?,
        @Json(name = "fee")
        val fee: String?,
        @Json(name = "address")
        val address: String,
        @Json(name = "phone_number")
        val phoneNumber: String?,
        @Json(name = "parking_lots")
        val parkingLots: Double?,
        @Json(name = "description")
        val description: String,
        @Json(name = "access1")
        val access1: String?,
        @Json(name = "access2")
        val access2: String?,
        @Json(name = "hidden")
        val hidden: Boolean,
        @Json(name = "regist_date")
        val registDate: String,
        @Json(name = "update_date")
        val updateDate: String,
        @Json(name = "images")
        val images: List<SpotImageEntity>
)

/*
 * Groups the decoded details for one station: the station object, forecasts and facilities, plus
 * timetable URLs, a timetable, other info and taxi info.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

/**
 * Only station, forecasts and facilities are non-null types; the four other properties are
 * nullable, so readers must check them for null before use.
 */
data class StationInfoEntity(
    @Json(name = "station") val station: StationObjectEntity,
    @Json(name = "station_timetable_urls") val stationTimetableUrls: List<StationTimeTableUrlEntity>?,
    @Json(name = "timetable") val timetable: StationTimetableEntity?,
    @Json(name = "other_info") val otherInfo: List<StationOtherInfoEntity>?,
    @Json(name = "forecasts") val forecasts: List<ForecastEntity>,
    @Json(name = "facilities") val facilities: EquipmentServiceEntity,
    @Json(name = "taxi_info") val taxiInfo: List<TaxiInfoEntity>?,
)

/*
 * Describes a line direction by name plus separate weekday and weekend timetable URLs, all
 * non-null strings.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json
import se.ansman.kotshi.JsonSerializable

@JsonSerializable
data class LineDirectionEntity(
    @Json(name = "name") val name: String,
    @Json(name = "timetable_url_weekday") val timetableUrlWeekday: String,
    @Json(name = "timetable_url_weekend") val timetableUrlWeekend: String
)

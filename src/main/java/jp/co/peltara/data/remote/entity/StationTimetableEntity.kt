/*
 * Wraps a timetable response: a list of timetables, which may be null, and a state string.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class StationTimetableEntity(
    @Json(name = "data") val data: List<TimetableEntity>?,
    @Json(name = "state") val state: String,
)

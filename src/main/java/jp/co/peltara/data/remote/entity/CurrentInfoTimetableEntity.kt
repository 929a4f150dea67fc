/*
 * Moshi model with course_name, time and destination as non-null strings; time is kept as text,
 * not parsed.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class CurrentInfoTimetableEntity(
    @Json(name = "course_name") val courseName: String,
    @Json(name = "time") val time: String,
    @Json(name = "destination") val destination: String
)

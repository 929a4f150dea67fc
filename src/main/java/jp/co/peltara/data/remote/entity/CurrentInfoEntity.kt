/*
 * Moshi model joining a required timetable object and a required position object from one
 * response.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

data class CurrentInfoEntity(
    @Json(name = "timetable") val timetable: CurrentInfoTimetableEntity,
    @Json(name = "position") val position: CurrentInfoPositionEntity
)

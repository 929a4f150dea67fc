/*
 * Moshi maps one timetable row, keeping the snake_case JSON keys apart from the Kotlin property
 * names.
 */
package jp.co.peltara.data.remote.entity

import com.squareup.moshi.Json

/**
 * Time, platform and operation number are nullable, so the values read from these fields can be
 * null; train kind key and destination are declared non-null.
 */
data class TimetableEntity(
    @Json(name = "time") val time: String?,
    @Json(name = "train_kind_key") val trainKindKey: String,
    @Json(name = "destination") val destination: String,
    @Json(name = "platform") val platform: String?,
    @Json(name = "operation_number") val operationNumber: String?
)

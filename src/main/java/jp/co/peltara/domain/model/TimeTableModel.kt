/*
 * Holds one timetable entry; the last three fields are optional and default to null.
 */
package jp.co.peltara.domain.model

data class TimeTableModel(
    val icon: TimeTableIconModel,
    val time: String,
    val directionName: String,
    val homeNo: String? = null,
    val operationNumber: String? = null,
    val trainKindKey: String? = null
)

/*
 * Describes one direction of a line; trainPositionLineId and the three counts default to 0 when
 * omitted.
 */
package jp.co.peltara.domain.model

data class LineDirectionModel(
    val lineId: Int,
    val lineName: String,
    val directionId: Int,
    val directionName: String,
    val trainPositionLineId: Int = 0,
    val lineCount: Int = 0,
    val directionCount: Int = 0,
)

/*
 * Room entity holding a point id, a state flag and a line id.
 */
package jp.co.peltara.data.local.database.entity

import androidx.room.Entity

@Entity
data class PointEntity (
    val pointId: String,
    val pointStateFlag: Boolean,
    val lineId: String
)

package jp.co.peltara.data.local.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * 駅/バス停すぐテーブル
 *
 * @param id ユニークID
 * @param stationFlag 鉄道駅かバス停か
 * @param type 路線種別
 * @param updatedAt 更新日
 */
@Entity(tableName = "stop_histories", primaryKeys = ["id", "stationFlag", "type"])
data class StopHistoryEntity(
    val id: String,
    val stationFlag: Boolean,
    val type: String,
    val updatedAt: Date
)

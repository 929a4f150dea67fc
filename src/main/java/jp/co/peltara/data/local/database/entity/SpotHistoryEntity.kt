package jp.co.peltara.data.local.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * スポットテーブル
 *
 * @param text スポット名
 * @param updatedAt 更新日
 */
@Entity(tableName = "spot_histories")
data class SpotHistoryEntity(
    @PrimaryKey
    val text: String,
    val updatedAt: Date
)

package jp.co.peltara.data.local.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * ルートテーブル
 *
 * @param routeId ユニークID
 * @param startPoint 出発地
 * @param endPoint 目的地
 */
@Entity(tableName = "route")
data class RouteEntity(
    @PrimaryKey(autoGenerate = true)
    val routeId: Int = 0,
    val startPoint: PointEntity,
    val endPoint: PointEntity
)

package jp.co.peltara.data.local.database.entity

import androidx.room.Embedded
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
    @Embedded(prefix = "start_") val startPoint: PointEntity,
    @Embedded(prefix = "end_") val endPoint: PointEntity
)

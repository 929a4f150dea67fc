package jp.co.peltara.data.local.database.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * RouteEntity's fields become columns of this table, not a separate table.
 */
@Entity(tableName = "my_routes")
data class MyRouteEntity (
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @Embedded
    val route: RouteEntity
)

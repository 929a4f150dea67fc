package jp.co.peltara.data.local.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * order is the generated key, so the same stop id may appear in several rows.
 */
@Entity
data class MyStopEntity (
    @PrimaryKey(autoGenerate = true)
    val order: Int = 0,
    val id: String,
    val stationFlag: Boolean,
    val directionId: String,
    val directionName: String,

    val lineId :String? = null,
    val lineName: String? = null
)

package jp.co.peltara.data.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * SQLite assigns id when 0 is passed. StationDao looks rows up by stationId instead.
 */
@Entity
data class LocalStationEntity (
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "stationId") val stationId: String
)

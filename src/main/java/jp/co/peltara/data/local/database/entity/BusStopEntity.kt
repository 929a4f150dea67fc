/*
 * Room table whose only column is the String primary key id.
 */
package jp.co.peltara.data.local.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BusStopEntity (
    @PrimaryKey val id: String
)

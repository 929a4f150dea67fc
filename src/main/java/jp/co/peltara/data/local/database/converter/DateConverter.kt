package jp.co.peltara.data.local.database.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    // convert from long number
    @TypeConverter
    fun fromDate(value: Long?): Date? {
        // Null maps to null. Otherwise the value is epoch milliseconds, e.g. 1000 is one second
        // after the epoch.
        return value?.let { Date(it) }
    }

    // convert to long number
    @TypeConverter
    fun dateToLong(date: Date?): Long? {
        // Inverse of fromDate, so a Date round-trips to the millisecond.
        return date?.time
    }
}

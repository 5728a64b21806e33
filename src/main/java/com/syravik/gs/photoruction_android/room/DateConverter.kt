/*
 * Converts between Date and epoch-millisecond Long for Room columns, passing null through
 * unchanged in both directions.
 */
package com.syravik.gs.photoruction_android.room

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        return dateLong?.let { Date(it) }
    }
    @TypeConverter
    fun fromDate(date: Date?) : Long? {
        return date?.time
    }
}

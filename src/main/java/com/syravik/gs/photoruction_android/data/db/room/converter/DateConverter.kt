/*
 * Lets Room store a Date as epoch milliseconds and read it back, passing null through.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun toDate(dateLong: Long?) = dateLong?.let { Date(it) }

    @TypeConverter
    fun fromDate(date: Date?) = date?.time
}

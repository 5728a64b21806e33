/*
 * Converts between comment timestamp strings and Date using one fixed pattern and the device's
 * default locale.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Deprecated("Use DateExtension.kt")
object  DateParser {
    private const val DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss"
    /**
     * A null input, a ParseException or a null parse result all yield the current time, so callers
     * always get a Date.
     */
    fun defaultPatternToDate(date: String?): Date {
        return try {
            @SuppressLint("SimpleDateFormat")
            val sdf = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault())
            sdf.parse(date ?: "") ?: Date()
        }catch (e: ParseException) {
            Date()
        }
    }

    /**
     * Does the reverse of defaultPatternToDate for display, formatting in the default time zone.
     */
    fun dateToDefaultPattern(date: Date): String {
        return SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault()).format(date)
    }
}

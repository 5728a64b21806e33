/*
 * Converts between Date and strings in the fixed pattern yyyy-MM-dd HH:mm:ss using the default
 * locale and time zone; parsing falls back to the current time rather than throwing.
 */
package com.syravik.gs.photoruction_android.ui.check_list_comment

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateParser {
    private const val DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss"

    // String型をDate型に変換するメソッドです
    fun defaultPatternToDate(date: String?): Date {
        return try {
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
            val dateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault())
            if (date == null) return Date()
            // Any text that fails the pattern ends in the catch and also yields the current time.
            dateFormat.parse(date) ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }

    // Date型をString型に変換するメソッドです
    fun dateToDefaultPattern(date: Date): String {
        return SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault()).format(date)
    }
}

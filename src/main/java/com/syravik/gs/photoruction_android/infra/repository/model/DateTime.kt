/*
 * Formats a Date as a string in Japan time with the Japanese locale, using the current instant and
 * the standard pattern by default.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Deprecated("Use DateExtension.kt")
class DateTime {

    fun formattedString(date: Date = Date(),
                        format: String = DATE_TIME_FORMAT_STANDARD): String {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        val formatter = SimpleDateFormat(format, Locale.JAPAN)
        // The output follows Japan time rather than the device's time zone.
        formatter.timeZone = TimeZone.getTimeZone("Japan")
        return formatter.format(date)
    }

    companion object {
        const val DATE_TIME_FORMAT_STANDARD = "yyyy-MM-dd HH:mm:ss"
        const val DATE_TIME_FORMAT_SIMPLE = "yyyyMMddHHmmssSSS"
    }
}

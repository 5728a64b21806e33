/*
 * Names the SimpleDateFormat patterns that toDateText accepts, defaulting to a compact millisecond
 * timestamp.
 */
package com.syravik.gs.photoruction_android.extension

enum class DateFormat(val pattern: String) {
    DATE_FORMAT("yyyyMMddHHmmssSSS"), // Default
    DATE_FORMAT_HYPHEN("yyyy-MM-dd HH:mm:ss"),
    DATE_FORMAT_HYPHEN_YYYY_MM_DD("yyyy-MM-dd"),
    DATE_FORMAT_COLON("yyyy:MM:dd HH:mm:ss") // related to exif format
}

package com.syravik.gs.photoruction_android.utils

import kotlin.math.abs

/**
 * 位置情報を EXIF の GPS タグの書式に変換する
 */
object GPS {
    /**
     * Degrees as EXIF rationals "d/1,m/1,s/1000", e.g. 35.681236 gives "35/1,40/1,52449/1000".
     * The sign is dropped; it goes into the Ref tag.
     */
    @JvmStatic
    fun convert(value: Double): String {
        var rest = abs(value)
        val degrees = rest.toInt()
        rest = (rest - degrees) * 60
        val minutes = rest.toInt()
        rest = (rest - minutes) * 60
        val seconds = Math.round(rest * 1000)
        return "$degrees/1,$minutes/1,$seconds/1000"
    }

    @JvmStatic
    fun latitudeRef(latitude: Double): String = if (latitude < 0) "S" else "N"

    @JvmStatic
    fun longitudeRef(longitude: Double): String = if (longitude < 0) "W" else "E"
}

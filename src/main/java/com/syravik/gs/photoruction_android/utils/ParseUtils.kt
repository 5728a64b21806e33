package com.syravik.gs.photoruction_android.utils

object ParseUtils {
    /**
     * Reads each text as an integer, e.g. ["3", " 7", "x"] gives [3, 7]; texts that are not
     * numbers are left out.
     */
    @JvmStatic
    fun parseIntArray(values: Array<String>): IntArray =
        values.mapNotNull { it.trim().toIntOrNull() }.toIntArray()
}

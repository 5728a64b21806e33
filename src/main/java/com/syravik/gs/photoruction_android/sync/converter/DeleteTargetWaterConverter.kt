/*
 * Turns a comma-separated id string into entities of type T, using one database.getList lookup per
 * part and running on the IO dispatcher.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DeleteTargetWaterConverter {
    // Loads one entry per comma-separated id; unparsable ids fall back to 0
    suspend inline fun <reified T : Any> convert(
        database: PhotoWaterDatabase,
        deleteTargetStr: String
    ): List<T> {
        return withContext(Dispatchers.IO) {
            deleteTargetStr.split(",").map { str ->
                database.getList(
                    T::class.java,
                    try {
                        // Parts are not trimmed, so " 5" throws and is looked up as 0L. "1,,2"
                        // looks up 1, 0 and 2, and an empty input looks up 0 once.
                        str.toLong()
                    } catch (e: NumberFormatException) {
                        0L
                    }
                )
            }
        }
    }
}

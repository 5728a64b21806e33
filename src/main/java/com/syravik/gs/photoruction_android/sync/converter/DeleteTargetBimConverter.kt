package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DeleteTargetBimConverter {
    // Loads one entry per comma-separated id, keeping only the digits of each part
    suspend inline fun <reified T : Any> convert(
        database: PhotoWaterDatabase,
        deleteTargetStr: String
    ): List<T> {
        return withContext(Dispatchers.IO) {
            // Dropping non-digits turns "-3" into 3 and " 12" into 12; a part with no digits, such
            // as from "1,,2", throws on toLong.
            deleteTargetStr.split(",").map { str ->
                database.getList(T::class.java, str.filter { it.isDigit() }.toLong())
            }
        }
    }
}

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
            // as from "1,,2", is skipped.
            deleteTargetStr.split(",").mapNotNull { str ->
                str.filter { it.isDigit() }.toLongOrNull()?.let { database.getList(T::class.java, it) }
            }
        }
    }
}

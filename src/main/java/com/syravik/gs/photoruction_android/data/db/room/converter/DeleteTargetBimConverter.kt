/*
 * Turns a comma-separated string of client ids into the matching rows of type T, with lookups run
 * on the IO dispatcher.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DeleteTargetBimConverter {

    suspend inline fun <reified T> convert(database: PhotoWaterDatabase, deleteTargetStr: String): List<T> = withContext(Dispatchers.IO) {
        // Non-digit characters are stripped first, so " 12" gives 12, while a piece with no digits
        // throws NumberFormatException.
        deleteTargetStr.split(",").flatMap { clientId ->
            database.getList(T::class.java, clientId.filter { it.isDigit() }.toLong())
        }
    }
}

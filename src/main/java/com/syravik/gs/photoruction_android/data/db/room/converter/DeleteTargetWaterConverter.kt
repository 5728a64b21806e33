/*
 * Turns a comma-separated string of client ids into the matching rows of type T, querying the
 * database on the IO dispatcher.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DeleteTargetWaterConverter {

    suspend inline fun <reified T> convert(database: PhotoWaterDatabase, deleteTargetStr: String): List<T> = withContext(Dispatchers.IO) {
        deleteTargetStr.split(",").flatMap { clientId ->
            database.getList(T::class.java, try {clientId.toLong()} catch (e: NumberFormatException) {0L})
        }
    }
}

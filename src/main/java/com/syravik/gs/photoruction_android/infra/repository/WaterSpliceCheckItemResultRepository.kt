/*
 * Looks up one water splice check item result by id, running the Room DAO query on an injectable
 * dispatcher that defaults to the IO pool so callers can stay on the main thread.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WaterSpliceCheckItemResultRepository(
    private val database: PhotoWaterDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Passes the nullable DAO result through unchanged.
     */
    suspend fun findById(id: String): WaterSpliceCheckItemResult? =
        withContext(ioDispatcher) {
            database.waterSpliceCheckItemResultDao().getSpliceCheckListValue(id)
        }
}

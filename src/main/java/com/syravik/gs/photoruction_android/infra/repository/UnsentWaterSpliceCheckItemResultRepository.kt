/*
 * Runs reads and inserts of unsent water splice check item results on a coroutine dispatcher,
 * handing both to the database's DAO. Callers can then use it from any coroutine context without
 * blocking their thread.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceCheckItemResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnsentWaterSpliceCheckItemResultRepository(
    private val database: PhotoWaterDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Returns null when the DAO finds no stored result for the given id.
     */
    suspend fun findById(id: String): UnsentWaterSpliceCheckItemResult? = withContext(ioDispatcher) {
        database.unsentWaterSpliceCheckItemResultDao().getUnsentSpliceCheckListValue(id)
    }

    suspend fun storeData(item: UnsentWaterSpliceCheckItemResult): Unit = withContext(ioDispatcher) {
        database.unsentWaterSpliceCheckItemResultDao().insertData(item)
    }
}

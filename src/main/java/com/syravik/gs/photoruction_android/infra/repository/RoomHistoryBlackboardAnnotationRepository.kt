/*
 * Wraps the history blackboard annotation DAO so each read, bulk insert and bulk delete runs as a
 * suspend call on the injected dispatcher, keeping database work off the caller's thread; the
 * methods share no state beyond the DAO and need no call order.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.db.room.dao.HistoryBlackboardAnnotationDao
import com.syravik.gs.photoruction_android.data.db.room.entity.HistoryBlackboardAnnotation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomHistoryBlackboardAnnotationRepository(
    private val dao: HistoryBlackboardAnnotationDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun findAllByHistoryBlackboardId(historyBlackboardId: String): List<HistoryBlackboardAnnotation> {
        return withContext(dispatcher) {
            dao.getAllByHistoryBlackboardId(historyBlackboardId)
        }
    }

    suspend fun findDistinctAllHistoryBlackboardId(): List<String> {
        return withContext(dispatcher) {
            dao.getDistinctAllHistoryBlackboardId()
        }
    }

    suspend fun deleteAllHistoryBlackboardAnnotation() {
        withContext(dispatcher) {
            dao.deleteAll()
        }
    }

    /**
     * The whole list goes to the DAO in one insertAll call, and an empty list is still passed
     * through.
     */
    suspend fun storeAll(annotations: List<HistoryBlackboardAnnotation>) {
        withContext(dispatcher) {
            dao.insertAll(annotations)
        }
    }
}

/*
 * Collects one project's queued splice checklist edits and hands them to a single update operation
 * for sending. findAllUnsent fetches the candidate rows through getUnsentSpliceCheckList.
 * operations keeps only the edit rows and drops those whose splice is gone locally. It wraps what
 * remains in one UpdateSpliceChecklistOperation, built with the project id and a new
 * AccountManager. The pruning step deletes rows from the unsent table before anything is sent, so
 * calling operations changes the database.
 */
package com.syravik.gs.photoruction_android.unsent.splicechecklist

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.unsent.splicechecklist.update.Result
import com.syravik.gs.photoruction_android.unsent.splicechecklist.update.UpdateSpliceChecklistOperation
import com.syravik.gs.photoruction_android.unsent.support.WaterOperation
import com.syravik.gs.photoruction_android.unsent.support.WaterUnsentTable

class UnsentSpliceChecklistTable(
    private val application: PhotoructionApplication,
    private val projectId: String
) : WaterUnsentTable<UnsentWaterSpliceCheckItemResult>(application) {
    /**
     * The result always holds exactly one operation, so an empty filtered list still produces one
     * operation with nothing to send.
     */
    override suspend fun operations(
        unsentAll: List<UnsentWaterSpliceCheckItemResult>
    ): List<WaterOperation<UnsentWaterSpliceCheckItemResult>> {
        val listUnsentSpliceChecklist = getListUnsentSpliceChecklist(unsentAll)
        return listOf(
            UpdateSpliceChecklistOperation(
                application,
                listUnsentSpliceChecklist,
                projectId,
                AccountManager(application)
            )
        )
    }

    private fun getListUnsentSpliceChecklist(
        unsentAll: List<UnsentWaterSpliceCheckItemResult>
    ): MutableList<UnsentWaterSpliceCheckItemResult> {
        val database = PhotoWaterDatabase.getInstance(application)
        // Rows whose operation differs from EDIT's value are skipped here but remain stored.
        val listUnsentSpliceChecklist =
            unsentAll.filter { it.operation == WaterUnsentOperation.EDIT.value }.toMutableList()
        // Stale rows are gathered here and removed after the loop, because removing from
        // listUnsentSpliceChecklist inside its forEach would throw
        // ConcurrentModificationException.
        val spliceChecklistNeedToRemove = mutableListOf<UnsentWaterSpliceCheckItemResult>()
        // Drop unsent results whose numeric splice id no longer exists locally
        listUnsentSpliceChecklist.forEach { spliceChecklist ->
            if (!spliceChecklist.spliceId.contains("N")) {
                // An id without "N" is parsed with toLong, so it must be all digits: "42" looks up
                // splice 42. An id such as "N3" skips the lookup and is always kept.
                val splice = database.waterSpliceDao()
                    .getSpliceInfoById(spliceChecklist.spliceId.toLong())
                if (splice == null) {
                    // The row is deleted by its own id, not by spliceId, so it will not be queued
                    // again.
                    database.unsentWaterSpliceCheckItemResultDao()
                        .deleteById(spliceChecklist.id)
                    spliceChecklistNeedToRemove.add(spliceChecklist)
                }
            }
        }
        listUnsentSpliceChecklist.removeAll(spliceChecklistNeedToRemove)
        return listUnsentSpliceChecklist
    }

    override suspend fun findAllUnsent(
        database: PhotoWaterDatabase
    ): List<UnsentWaterSpliceCheckItemResult> {
        return database.unsentWaterSpliceCheckItemResultDao().getUnsentSpliceCheckList()
    }
}

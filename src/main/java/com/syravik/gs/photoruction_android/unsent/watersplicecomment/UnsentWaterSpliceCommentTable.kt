/*
 * Collects pending splice comment rows from the local database and turns them into three upload
 * operations: plain comment adds, photo-linked comment adds and comment deletes. findAllUnsent
 * reads every pending row, and operations splits a list of such rows by whether photoId is empty
 * and by operation value. Each group passes through getListUnsentSpliceComment before its
 * operation is built. That step deletes stale rows from the unsent table, so building the
 * operations list writes to the database. Each operation gets its own AccountManager and the
 * shared projectId.
 */
package com.syravik.gs.photoruction_android.unsent.watersplicecomment

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments
import com.syravik.gs.photoruction_android.unsent.support.WaterUnsentTable
import com.syravik.gs.photoruction_android.unsent.watersplicecomment.add.AddSpliceCommentOperation
import com.syravik.gs.photoruction_android.unsent.watersplicecomment.addphoto.AddSplicePhotoOperation
import com.syravik.gs.photoruction_android.unsent.watersplicecomment.delete.DeleteSpliceCommentOperation

class UnsentWaterSpliceCommentTable(private val application: PhotoructionApplication, private val projectId: String)
    : WaterUnsentTable<UnsentWaterSpliceComments>(application) {

    override suspend fun findAllUnsent(database: PhotoWaterDatabase) = database.unsentWaterSpliceCommentDao().getListSpliceComment()

    /**
     * Both add groups are split on photoId here. The delete group gets the whole list because
     * getListUnsentSpliceComment filters by operation value itself. Pruning runs while this list
     * is built, before any operation sends anything.
     */
    override suspend fun operations(unsentAll: List<UnsentWaterSpliceComments>) = listOf(
        AddSpliceCommentOperation(application,
            getListUnsentSpliceComment(WaterUnsentOperation.ADD, unsentAll.filter { it.photoId.isEmpty() }),
            projectId,
            AccountManager(application)),
        AddSplicePhotoOperation(application,
            getListUnsentSpliceComment(WaterUnsentOperation.ADD, unsentAll.filter { it.photoId.isNotEmpty() }),
            projectId,
            AccountManager(application)),
        DeleteSpliceCommentOperation(application,
            getListUnsentSpliceComment(WaterUnsentOperation.DELETE, unsentAll),
            projectId,
            AccountManager(application))
    )

    // Drops (and deletes) unsent entries whose splice, or for deletes whose comment, no longer exists locally.
    private fun getListUnsentSpliceComment(operation: WaterUnsentOperation, unsentAll: List<UnsentWaterSpliceComments>): List<UnsentWaterSpliceComments> {
        val database = PhotoWaterDatabase.getInstance(application)
        val unsent = unsentAll
            .filter { it.operation == operation.value }
            .toMutableList()
        val invalid = mutableListOf<UnsentWaterSpliceComments>()
        unsent.forEach {
            // A spliceId containing "N" is never parsed, so spliceInfo stays null and the entry is
            // dropped. Any other non-numeric id would make toLong throw.
            val spliceInfo =  if (!it.spliceId.contains("N")) {
                database.waterSpliceDao().getSpliceInfoById(it.spliceId.toLong())
            } else null

            // Only deletes check the comment row, looked up by the entry's own id. For example, a
            // DELETE for existing splice 12 whose comment 40 is gone is removed from the unsent
            // table and dropped.
            val spliceComment = if (operation == WaterUnsentOperation.DELETE) {
                database.waterSpliceCommentDao().getSpliceCommentById(it.id.toLong())
            } else null
            if (spliceInfo == null || (operation == WaterUnsentOperation.DELETE && spliceComment == null)) {
                database.unsentWaterSpliceCommentDao().deleteById(it.id)
                invalid.add(it)
            }
        }
        // Invalid entries are removed after the loop, because removing them from the list inside
        // forEach would throw ConcurrentModificationException.
        unsent.removeAll(invalid)
        return unsent
    }
}

/*
 * Replays locally queued iron pipe changes for one project. runOperations loads all unsent rows,
 * and operations sorts them by operation value into delete, update and add batches, run in that
 * order. Edit and delete rows whose pipe no longer exists locally are purged from the queue before
 * batching; add rows are not checked.
 */
package com.syravik.gs.photoruction_android.unsent.ironpipe

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe
import com.syravik.gs.photoruction_android.unsent.ironpipe.add.AddIronPipeOperation
import com.syravik.gs.photoruction_android.unsent.ironpipe.delete.DeleteIronPipeOperation
import com.syravik.gs.photoruction_android.unsent.ironpipe.update.UpdateIronPipeOperation
import com.syravik.gs.photoruction_android.unsent.support.WaterOperation
import com.syravik.gs.photoruction_android.unsent.support.WaterUnsentTable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnsentIronPipeTable(
    private val application: PhotoructionApplication,
    private val projectId: String,
) : WaterUnsentTable<UnsentWaterIronPipe>(application) {

    suspend fun runOperations() {
        val database = PhotoWaterDatabase.getInstance(application)
        val unsent = findAllUnsent(database) ?: return

        operations(unsent).forEach {
            it.run()
        }
    }

    /**
     * Launches on an IO-dispatcher scope, so the caller returns at once and database work stays
     * off the main thread.
     */
    override fun onRunOperations() {
        CoroutineScope(Dispatchers.IO).launch {
            runOperations()
        }
    }

    /**
     * Each batch gets its own AccountManager, and rows with any other operation value join no
     * batch. Example: queued ADD, EDIT, EDIT rows give an add batch of one and an update batch of
     * up to two.
     */
    override suspend fun operations(unsentAll: List<UnsentWaterIronPipe>): List<WaterOperation<UnsentWaterIronPipe>> {
        val unsentEdit = getListUnsentIronPipe(WaterUnsentOperation.EDIT, unsentAll)
        val unsentDelete = getListUnsentIronPipe(WaterUnsentOperation.DELETE, unsentAll)
        val unsentAdd = unsentAll.filter { it.operation == WaterUnsentOperation.ADD.value }

        return listOf(
            DeleteIronPipeOperation(
                application,
                unsentDelete,
                projectId,
                AccountManager(application)
            ),
            UpdateIronPipeOperation(
                application,
                unsentEdit,
                projectId,
                AccountManager(application)
            ),
            AddIronPipeOperation(application, unsentAdd, projectId, AccountManager(application))
        )
    }

    /**
     * A missing pipe means the queued edit or delete has nothing to apply to, so its queue row is
     * deleted and dropped from the result.
     */
    private fun getListUnsentIronPipe(
        operation: WaterUnsentOperation, unsentAll: List<UnsentWaterIronPipe>
    ): MutableList<UnsentWaterIronPipe> {
        val database = PhotoWaterDatabase.getInstance(application)

        val unsent = unsentAll.filter { it.operation == operation.value }.toMutableList()
        // Removals are collected and applied after the loop, because removing from unsent while
        // iterating it would throw ConcurrentModificationException.
        val removedItems = mutableListOf<UnsentWaterIronPipe>()
        for (items in unsent) {
            val findItem = database.waterIronPipeDao().getIronPipeById(items.id)
            if (findItem == null) {
                database.unsentWaterIronPipeDao().deleteById(items.id)
                removedItems.add(items)
            }
        }

        unsent.removeAll(removedItems)
        return unsent
    }

    override suspend fun findAllUnsent(database: PhotoWaterDatabase): List<UnsentWaterIronPipe> {
        return database.unsentWaterIronPipeDao().getListUnsentPipe()
    }
}

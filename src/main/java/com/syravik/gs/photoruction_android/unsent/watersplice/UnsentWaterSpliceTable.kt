/*
 * Loads the unsent water splice records and hands the edit records among them, with the project
 * id, to a single update operation. Edit records whose splice is gone from the local database are
 * deleted before the operation is built, so it only gets edits of existing splices.
 */
package com.syravik.gs.photoruction_android.unsent.watersplice

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSplice
import com.syravik.gs.photoruction_android.unsent.support.WaterOperation
import com.syravik.gs.photoruction_android.unsent.support.WaterUnsentTable
import com.syravik.gs.photoruction_android.unsent.watersplice.update.UpdateWaterSpliceOperation

class UnsentWaterSpliceTable(private val application: PhotoructionApplication, private val projectId: String) :
        WaterUnsentTable<UnsentWaterSplice>(application) {
    override suspend fun findAllUnsent(database: PhotoWaterDatabase): List<UnsentWaterSplice> {
        return database.unsentWaterSpliceDao()
                .getListUnsentSplice()
    }

    /**
     * Records that are not edits are dropped by getListUnsentSplice and get no operation from this
     * table.
     */
    override suspend fun operations(unsentAll: List<UnsentWaterSplice>): List<WaterOperation<UnsentWaterSplice>> {
        val listUnsentSplice = getListUnsentSplice(unsentAll)
        return listOf(
                UpdateWaterSpliceOperation(application, listUnsentSplice, projectId, AccountManager(application))
        )
    }

    // Keeps the unsent edits; edits whose splice no longer exists locally are deleted and dropped.
    private fun getListUnsentSplice(unsentAll: List<UnsentWaterSplice>): MutableList<UnsentWaterSplice> {
        val database = PhotoWaterDatabase.getInstance(application)
        // For records with operations EDIT, DELETE, EDIT, only the two edits stay.
        val unsentSplice = unsentAll.filter { it.operation.equals(WaterUnsentOperation.EDIT.value) }.toMutableList()
        // Removals are collected and applied after the loop, since removing from unsentSplice
        // during forEach would throw ConcurrentModificationException.
        val listDel = mutableListOf<UnsentWaterSplice>()
        unsentSplice.forEach {
            val splice = database.waterSpliceDao()
                    .getSpliceInfoById(it.id.toLong())
            // An edit without its splice has no target; deleting its unsent row keeps it from
            // being loaded again on the next run.
            if (splice == null) {
                database.unsentWaterSpliceDao()
                        .deleteById(it.id)
                listDel += it
            }
        }
        unsentSplice.removeAll(listDel)
        return unsentSplice
    }
}

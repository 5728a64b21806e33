/*
 * Base for tables of unsent local records: a subclass loads them from the database and turns them
 * into operations, which runOperations runs in list order on the IO dispatcher.
 */
package com.syravik.gs.photoruction_android.unsent.support

import android.content.Context
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.sync.differential_sync.DifferentialSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class WaterUnsentTable<UNSENT>(private val context: Context) {

    /**
     * Returning null makes runOperations skip this table without building any operations.
     */
    abstract suspend fun findAllUnsent(database: PhotoWaterDatabase): List<UNSENT>?

    abstract suspend fun operations(unsentAll: List<UNSENT>): List<WaterOperation<UNSENT>>

    private suspend fun runOperations() {
        val unsentAll = findAllUnsent(PhotoWaterDatabase.getInstance(context)) ?: return
        operations(unsentAll).forEach {
            it.run()
        }
    }

    open fun onRunOperations() {
        CoroutineScope(Dispatchers.IO).launch {
            runOperations()
        }
    }

    companion object {
        /**
         * Tables run one after another in list order inside one coroutine, and the callback fires
         * only after the last table returns.
         */
        fun setListUnsentTable(listUnsentTable: List<WaterUnsentTable<*>>, callback: DifferentialSync.CallbackWaterAPI) {
            CoroutineScope(Dispatchers.IO).launch {
                listUnsentTable.forEach {
                    it.runOperations()
                }
                callback.onSuccessWaterAPI()
            }
        }
    }
}

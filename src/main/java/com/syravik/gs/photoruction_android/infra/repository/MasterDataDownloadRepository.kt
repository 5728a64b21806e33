/*
 * Runs one master data sync for a save path on the injected dispatcher, which defaults to
 * Dispatchers.IO, and suspends until the sync's run() returns.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.sync.option_data_sync.MasterDataSync
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MasterDataDownloadRepository(
    private val apiClient: PhotoructionApiClient,
    private val accountManager: AccountManager,
    private val room: PhotoWaterMasterData,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * A new MasterDataSync is built on every call, and passing a different dispatcher changes the
     * context where run() executes.
     */
    suspend fun masterData(savePath: String): Unit = withContext(dispatcher) {
        MasterDataSync(savePath, apiClient, accountManager, room).run()
    }
}

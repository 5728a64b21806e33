/*
 * Sends one queued splice edit to the server and applies the outcome to the local database, using
 * its base class's single-item flow with an UpdateWaterSpliceConverter built from the account.
 * callApi posts the request for projectId, store writes any returned splice over the existing row,
 * and cleanUp deletes the queued edit by its id. Both error hooks return false, and the list
 * clean-up does nothing.
 */
package com.syravik.gs.photoruction_android.unsent.watersplice.update

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.UpdateWaterSpliceRequestJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateWaterSpliceResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSplice
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.api.PhotoructionAddWaterApiException
import com.syravik.gs.photoruction_android.infra.api.PhotoructionWaterApiException
import com.syravik.gs.photoruction_android.unsent.support.WaterSingleOperation

class UpdateWaterSpliceOperation(
    private val application: PhotoructionApplication,
    targetUnsent: List<UnsentWaterSplice>,
    projectId: String,
    accountManager: AccountManager
) : WaterSingleOperation<UnsentWaterSplice, Result, UpdateWaterSpliceRequestJson, UpdateWaterSpliceResponseJson>(
    application, projectId, targetUnsent, UpdateWaterSpliceConverter(
        accountManager
    )
) {

    override suspend fun callApi(request: UpdateWaterSpliceRequestJson): UpdateWaterSpliceResponseJson? {
        // A new Container is built from the application on each call to reach the API client.
        val apiClient = Container(application).apiClient
        return apiClient.updateWaterSplice(projectId, request).body()
    }

    override suspend fun store(database: PhotoWaterDatabase, sent: Result): Result {
        // If the reply carried no splice, the database is left unchanged, but the Result is still
        // returned.
        sent.waterSplice?.let {
            database.waterSpliceDao().updateContent(it)
        }
        return sent
    }

    override suspend fun cleanUp(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSplice,
        json: UpdateWaterSpliceResponseJson?,
        sent: Result
    ) {
        // Deletes by the same id that was sent in the request, whether or not sent holds a splice.
        database.unsentWaterSpliceDao().deleteById(unsent.id)
    }

    override suspend fun onError(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSplice,
        error: PhotoructionWaterApiException
    ): Boolean {
        // Both branches return false, so data in the error body does not change the result.
        if (error.errorJsonWater?.data != null) {
            return false
        }
        return false
    }

    override suspend fun cleanUpList(
        database: PhotoWaterDatabase,
        unsent: List<UnsentWaterSplice>,
        json: UpdateWaterSpliceResponseJson?,
        sent: Result
    ) {
    }

    /**
     * Overload for list sends that takes the add-type exception; it returns false for every error.
     */
    override suspend fun onError(
        database: PhotoWaterDatabase,
        unsent: List<UnsentWaterSplice>,
        error: PhotoructionAddWaterApiException
    ): Boolean {
        return false
    }
}

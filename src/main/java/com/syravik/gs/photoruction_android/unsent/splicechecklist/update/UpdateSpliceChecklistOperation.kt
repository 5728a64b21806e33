/*
 * Sends a project's queued checklist edits to the server and applies each reply locally.
 * WaterSingleOperation receives the queued rows, the project id and an
 * UpdateSpliceChecklistConverter, and invokes the hooks defined here. callApi posts one request
 * and returns the parsed body. store writes the converted row with updateContent, and cleanUp
 * deletes the queued row by its id.
 */
package com.syravik.gs.photoruction_android.unsent.splicechecklist.update

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.UpdateSpliceChecklistRequestJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateSpliceChecklistResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.api.PhotoructionAddWaterApiException
import com.syravik.gs.photoruction_android.infra.api.PhotoructionWaterApiException
import com.syravik.gs.photoruction_android.unsent.support.WaterSingleOperation

/**
 * The converter is created here from the supplied accountManager, so every request in this
 * operation uses the same account.
 */
class UpdateSpliceChecklistOperation(
    private val application: PhotoructionApplication,
    targetUnsent: List<UnsentWaterSpliceCheckItemResult>,
    projectId: String,
    accountManager: AccountManager
) :
    WaterSingleOperation<UnsentWaterSpliceCheckItemResult, Result, UpdateSpliceChecklistRequestJson,
            UpdateSpliceChecklistResponseJson>
        (
        application,
        projectId,
        targetUnsent,
        UpdateSpliceChecklistConverter(accountManager)
    ) {
    override suspend fun callApi(
        request: UpdateSpliceChecklistRequestJson
    ): UpdateSpliceChecklistResponseJson? {
        val apiClient = Container(application).apiClient
        // body() may be null, and the nullable return type passes that null on unchanged.
        return apiClient.updateSpliceChecklist(projectId, request).body()
    }

    override suspend fun store(database: PhotoWaterDatabase, sent: Result): Result {
        // When waterChecklists is null, nothing is updated, but sent is still returned as the
        // result.
        sent.waterChecklists?.let { database.waterSpliceCheckItemResultDao().updateContent(it) }
        return sent
    }

    override suspend fun cleanUp(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSpliceCheckItemResult,
        json: UpdateSpliceChecklistResponseJson?,
        sent: Result
    ) {
        // The row is deleted whether or not sent holds a converted row, so an edit whose reply
        // converted to null is not retried.
        database.unsentWaterSpliceCheckItemResultDao().deleteById(unsent.id)
    }

    override suspend fun onError(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSpliceCheckItemResult,
        error: PhotoructionWaterApiException
    ): Boolean {
        val errorJson = error.errorJsonWater
        if (errorJson != null && errorJson.data != null) {
            return false
        }
        return false
    }

    override suspend fun cleanUpList(
        database: PhotoWaterDatabase,
        listUnsent: List<UnsentWaterSpliceCheckItemResult>,
        json: UpdateSpliceChecklistResponseJson?,
        sent: Result
    ) {
    }

    /**
     * The list-based error hook returns false for every error and leaves the database unchanged.
     */
    override suspend fun onError(
        database: PhotoWaterDatabase,
        unsent: List<UnsentWaterSpliceCheckItemResult>,
        error: PhotoructionAddWaterApiException
    ): Boolean {
        return false
    }
}

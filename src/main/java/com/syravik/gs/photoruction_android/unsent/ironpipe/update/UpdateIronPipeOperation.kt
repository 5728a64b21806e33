/*
 * Sends one queued iron pipe edit to the server and settles the local tables afterwards. The base
 * class receives the application, project id, unsent records and converter. This class supplies
 * the API call, how the rebuilt pipe is saved, how the queued row is removed and how a failure is
 * judged. store overwrites the pipe's content row, cleanUp deletes the unsent record, and onError
 * discards the record only for one known error id.
 */
package com.syravik.gs.photoruction_android.unsent.ironpipe.update

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.UpdateIronPipeRequestJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateIronPipeResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.api.PhotoructionAddWaterApiException
import com.syravik.gs.photoruction_android.infra.api.PhotoructionWaterApiException
import com.syravik.gs.photoruction_android.unsent.support.WaterSingleOperation

class UpdateIronPipeOperation(
    private val application: PhotoructionApplication,
    targetUnsent: List<UnsentWaterIronPipe>,
    projectId: String,
    accountManager: AccountManager
) : WaterSingleOperation<UnsentWaterIronPipe, Result, UpdateIronPipeRequestJson, UpdateIronPipeResponseJson>(
    application,
    projectId,
    targetUnsent,
    UpdateIronPipeConverter(accountManager),
) {

    override suspend fun callApi(request: UpdateIronPipeRequestJson): UpdateIronPipeResponseJson? {
        // A new Container is built from the application on every call to obtain the API client.
        val apiClient = Container(application).apiClient
        // The response body is returned as is and may be null, which the return type allows.
        return apiClient.updateIronPipe(projectId, request).body()
    }

    override suspend fun store(database: PhotoWaterDatabase, sent: Result): Result {
        // A null pipe leaves the table untouched, but the result is still returned unchanged.
        sent.ironPipe?.let {
            database.waterIronPipeDao().updateContent(it)
        }
        return sent
    }

    override suspend fun cleanUp(database: PhotoWaterDatabase, unsent: UnsentWaterIronPipe, json: UpdateIronPipeResponseJson?, sent: Result) {
        // Deletes by the unsent record's own id. The reply's id and result are not used.
        database.unsentWaterIronPipeDao().deleteById(unsent.id)
    }

    override suspend fun onError(database: PhotoWaterDatabase, unsent: UnsentWaterIronPipe, error: PhotoructionWaterApiException): Boolean {

        val id = error.errorJsonWater?.data?.id
        // A missing error body, data or id falls through to false, just as an unlisted id does.
        // Only the matched id deletes the queued row and returns true.
        if (id != null) {
            // This error id discards the unsent record instead of retrying it
            return when (id) {
                "e00083_001" -> {
                    database.unsentWaterIronPipeDao().deleteById(unsent.id)
                    true
                }
                else -> false
            }
        }

        return false
    }

    override suspend fun cleanUpList(database: PhotoWaterDatabase, unsent: List<UnsentWaterIronPipe>, json: UpdateIronPipeResponseJson?, sent: Result) {
    }

    /**
     * Returns false for every list error and deletes no records.
     */
    override suspend fun onError(database: PhotoWaterDatabase, unsent: List<UnsentWaterIronPipe>, error: PhotoructionAddWaterApiException): Boolean {
        return false
    }

}

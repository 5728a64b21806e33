/*
 * Uploads pending plain splice comments through WaterSingleOperation, using an
 * AddSpliceCommentConverter built from the given AccountManager. callApi posts one request for the
 * project and returns the response body. store saves the converted comment locally, and cleanUp
 * then deletes the pending row by id. The list cleanup does nothing, and both error handlers
 * report false.
 */
package com.syravik.gs.photoruction_android.unsent.watersplicecomment.add

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.AddWaterSpliceCommentRequestJson
import com.syravik.gs.photoruction_android.data.api.response.AddWaterSpliceCommentResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.api.PhotoructionAddWaterApiException
import com.syravik.gs.photoruction_android.infra.api.PhotoructionWaterApiException
import com.syravik.gs.photoruction_android.unsent.support.WaterSingleOperation

class AddSpliceCommentOperation(
    private val application: PhotoructionApplication,
    targetUnsent: List<UnsentWaterSpliceComments>,
    projectId: String,
    accountManager: AccountManager
) : WaterSingleOperation<UnsentWaterSpliceComments, Result, AddWaterSpliceCommentRequestJson, AddWaterSpliceCommentResponseJson>(
    application, projectId, targetUnsent, AddSpliceCommentConverter(accountManager)
) {

    /**
     * A new Container is created on every call. The returned body is null whenever Retrofit yields
     * no body, for example on an unsuccessful HTTP status.
     */
    override suspend fun callApi(request: AddWaterSpliceCommentRequestJson): AddWaterSpliceCommentResponseJson? {
        val container = Container(application)
        return container.apiClient.addSpliceComment(projectId, request).body()
    }

    /**
     * The comment is inserted only when the converter produced one. Result is returned unchanged.
     */
    override suspend fun store(database: PhotoWaterDatabase, sent: Result): Result {
        sent.waterSpliceComments?.let {
            database.waterSpliceCommentDao().insertData(it)
        }
        return sent
    }

    override suspend fun cleanUp(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSpliceComments,
        json: AddWaterSpliceCommentResponseJson?,
        sent: Result
    ) {
        // The pending row is removed by its local id, which is the same id sent to the server in
        // the request.
        database.unsentWaterSpliceCommentDao().deleteById(unsent.id)
    }

    override suspend fun cleanUpList(
        database: PhotoWaterDatabase,
        listUnsent: List<UnsentWaterSpliceComments>,
        json: AddWaterSpliceCommentResponseJson?,
        sent: Result
    ) {
    }

    override suspend fun onError(
        database: PhotoWaterDatabase, unsent: UnsentWaterSpliceComments, error: PhotoructionWaterApiException
    ): Boolean {
        // Both branches return false, so the result never depends on the error's data.
        if (error.errorJsonWater?.data!= null) {
            return false
        }
        return false
    }

    override suspend fun onError(
        database: PhotoWaterDatabase, unsent: List<UnsentWaterSpliceComments>, error: PhotoructionAddWaterApiException
    ): Boolean = false
}

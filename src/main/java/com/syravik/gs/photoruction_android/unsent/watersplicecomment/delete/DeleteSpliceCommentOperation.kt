package com.syravik.gs.photoruction_android.unsent.watersplicecomment.delete

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.DeleteSpliceCommentRequestJson
import com.syravik.gs.photoruction_android.data.api.response.DeleteSpliceCommentResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.api.PhotoructionAddWaterApiException
import com.syravik.gs.photoruction_android.infra.api.PhotoructionWaterApiException
import com.syravik.gs.photoruction_android.unsent.support.WaterSingleOperation

/**
 * Sends the splice comments deleted offline. Once the server confirms, the local comment and its
 * unsent row are removed.
 */
class DeleteSpliceCommentOperation(
    private val application: PhotoructionApplication,
    targetUnsent: List<UnsentWaterSpliceComments>,
    projectId: String,
    accountManager: AccountManager
) : WaterSingleOperation<UnsentWaterSpliceComments, Unit, DeleteSpliceCommentRequestJson, DeleteSpliceCommentResponseJson>(
    application, projectId, targetUnsent, DeleteSpliceCommentConverter(accountManager)
) {

    /**
     * Returns null when the response has no body.
     */
    override suspend fun callApi(request: DeleteSpliceCommentRequestJson): DeleteSpliceCommentResponseJson? {
        val container = Container(application)
        return container.apiClient.deleteSpliceComment(projectId, request).body()
    }

    /**
     * Nothing to store, because the sent value is always Unit.
     */
    override suspend fun store(database: PhotoWaterDatabase, sent: Unit) {
    }

    /**
     * For deletes the unsent row's id is the local comment id (UnsentWaterSpliceCommentTable
     * checks it is numeric), so both rows go by that id.
     */
    override suspend fun cleanUp(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSpliceComments,
        json: DeleteSpliceCommentResponseJson?,
        sent: Unit
    ) {
        database.waterSpliceCommentDao().deleteById(unsent.id.toLong())
        database.unsentWaterSpliceCommentDao().deleteById(unsent.id)
    }

    /**
     * Left empty; rows are removed one at a time in cleanUp.
     */
    override suspend fun cleanUpList(
        database: PhotoWaterDatabase,
        listUnsent: List<UnsentWaterSpliceComments>,
        json: DeleteSpliceCommentResponseJson?,
        sent: Unit
    ) {
    }

    /**
     * Returns false, so the error is reported and the unsent row stays for the next run.
     */
    override suspend fun onError(
        database: PhotoWaterDatabase, unsent: UnsentWaterSpliceComments, error: PhotoructionWaterApiException
    ): Boolean = false

    override suspend fun onError(
        database: PhotoWaterDatabase, unsent: List<UnsentWaterSpliceComments>, error: PhotoructionAddWaterApiException
    ): Boolean = false
}

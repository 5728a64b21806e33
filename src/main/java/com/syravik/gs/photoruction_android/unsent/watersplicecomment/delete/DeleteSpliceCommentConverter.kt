package com.syravik.gs.photoruction_android.unsent.watersplicecomment.delete

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.DeleteSpliceCommentDataJson
import com.syravik.gs.photoruction_android.data.api.request.DeleteSpliceCommentRequestJson
import com.syravik.gs.photoruction_android.data.api.response.DeleteSpliceCommentResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments
import com.syravik.gs.photoruction_android.unsent.support.WaterConverter

/**
 * Builds the delete-comment request from one unsent row. Nothing comes back to store, so the
 * result is Unit.
 */
class DeleteSpliceCommentConverter(val accountManager: AccountManager) :
    WaterConverter<UnsentWaterSpliceComments, Unit, DeleteSpliceCommentRequestJson, DeleteSpliceCommentResponseJson> {

    /**
     * Only the comment id is sent as data, with the account email, password, uuid and version
     * code alongside it.
     */
    override fun convertToJson(database: PhotoWaterDatabase, unsent: UnsentWaterSpliceComments) =
        DeleteSpliceCommentRequestJson(
            accountManager.userEmail,
            accountManager.userPassword,
            accountManager.uuid,
            AccountManager.getVersionCode(),
            "4.28.1",
            DeleteSpliceCommentDataJson(unsent.id)
        )

    override fun convertListToJson(
        database: PhotoWaterDatabase,
        unsent: List<UnsentWaterSpliceComments>
    ): DeleteSpliceCommentRequestJson = TODO("Not yet implemented")

    override fun convertToLocal(database: PhotoWaterDatabase, json: DeleteSpliceCommentResponseJson): Unit =
        TODO("Not yet implemented")

    /**
     * Left empty; rows are removed in the operation's cleanUp.
     */
    override fun convertToLocal(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSpliceComments,
        json: DeleteSpliceCommentResponseJson
    ) {
    }
}

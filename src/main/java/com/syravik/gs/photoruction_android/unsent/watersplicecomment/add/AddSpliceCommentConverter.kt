/*
 * Turns a pending splice comment row into an add-comment API request and turns the server reply
 * back into a local WaterSpliceComments record. The request wraps the account's email, password,
 * uuid, version code and a fixed version string around the comment data built by
 * getSpliceCommentRequest. On the way back, the three-argument convertToLocal merges server fields
 * with the fields only the unsent row holds, then wraps the merged record in Result.
 */
package com.syravik.gs.photoruction_android.unsent.watersplicecomment.add

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.AddWaterSpliceCommentDataJson
import com.syravik.gs.photoruction_android.data.api.request.AddWaterSpliceCommentRequestJson
import com.syravik.gs.photoruction_android.data.api.response.AddWaterSpliceCommentDataResponseJson
import com.syravik.gs.photoruction_android.data.api.response.AddWaterSpliceCommentResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments
import com.syravik.gs.photoruction_android.unsent.support.WaterConverter

class AddSpliceCommentConverter(val accountManager: AccountManager) :
    WaterConverter<UnsentWaterSpliceComments, Result, AddWaterSpliceCommentRequestJson, AddWaterSpliceCommentResponseJson> {

    /**
     * Credentials and uuid are read from accountManager each time a request is built, so they
     * reflect the account's state at send time.
     */
    override fun convertToJson(database: PhotoWaterDatabase, unsent: UnsentWaterSpliceComments) =
        AddWaterSpliceCommentRequestJson(
            accountManager.userEmail,
            accountManager.userPassword,
            accountManager.uuid,
            AccountManager.getVersionCode(),
            "4.28.1",
            getSpliceCommentRequest(unsent)
        )

    override fun convertListToJson(
        database: PhotoWaterDatabase,
        unsent: List<UnsentWaterSpliceComments>
    ): AddWaterSpliceCommentRequestJson = TODO("Not yet implemented")

    override fun convertToLocal(
        database: PhotoWaterDatabase,
        json: AddWaterSpliceCommentResponseJson
    ): Result = TODO("Not yet implemented")

    /**
     * This is the overload that receives the originating unsent row. It needs that row because the
     * response lacks photoId and createdAt.
     */
    override fun convertToLocal(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSpliceComments,
        json: AddWaterSpliceCommentResponseJson
    ): Result = Result(json.data.convertToWaterSpliceComment(unsent))

    /**
     * The unsent row's local id is sent as the comment id, alongside its splice and check-item
     * ids.
     */
    private fun getSpliceCommentRequest(unsent: UnsentWaterSpliceComments) =
        AddWaterSpliceCommentDataJson(
            unsent.id,
            unsent.userId,
            unsent.userName,
            unsent.spliceId,
            unsent.comment,
            unsent.spliceCheckItemResultId
        )

    /**
     * id, userId, userName, spliceId, comment and updatedAt come from the server, while photoId
     * and createdAt are kept from the unsent row. A null spliceCheckItemResultId from the server
     * is stored as 0L.
     */
    private fun AddWaterSpliceCommentDataResponseJson.convertToWaterSpliceComment(
        unsent: UnsentWaterSpliceComments
    ) = WaterSpliceComments(
        id = id,
        userId = userId,
        userName = userName,
        spliceId = spliceId,
        photoId = unsent.photoId,
        comment = comment,
        spliceCheckItemResultId = spliceCheckItemResultId ?: 0L,
        createdAt = unsent.createdAt,
        updatedAt = updatedAt
    )
}

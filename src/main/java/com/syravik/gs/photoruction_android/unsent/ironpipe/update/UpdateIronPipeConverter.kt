/*
 * Turns a queued iron pipe edit into an update request, and turns the server's reply back into a
 * local pipe row. convertToJson pairs the account's email, password and uuid with the pipe's
 * editable fields. convertToLocal merges the reply's data with fields that only the unsent record
 * keeps. Neither of these two methods reads or writes the database it is given.
 */
package com.syravik.gs.photoruction_android.unsent.ironpipe.update

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.UpdateIronPipeDataJson
import com.syravik.gs.photoruction_android.data.api.request.UpdateIronPipeRequestJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateIronPipeDataResponseJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateIronPipeResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe
import com.syravik.gs.photoruction_android.unsent.support.WaterConverter

class UpdateIronPipeConverter(
    val accountManager: AccountManager,
) : WaterConverter<UnsentWaterIronPipe, Result, UpdateIronPipeRequestJson, UpdateIronPipeResponseJson> {

    /**
     * The request holds exactly one pipe, built from the single unsent record passed in.
     */
    override fun convertToJson(database: PhotoWaterDatabase, unsent: UnsentWaterIronPipe): UpdateIronPipeRequestJson {

        val ironPipeRequest = getIronPipeRequest(unsent)

        return UpdateIronPipeRequestJson(
            accountManager.userEmail,
            accountManager.userPassword,
            accountManager.uuid,
            AccountManager.getVersionCode(),
            "4.28.1",
            ironPipeRequest,
        )
    }

    override fun convertToLocal(database: PhotoWaterDatabase, unsent: UnsentWaterIronPipe, json: UpdateIronPipeResponseJson): Result {
        // The local row takes the id from the server's reply, not the unsent record's id.
        val ironPipe = convertToIronPipe(json.data, unsent)
        return Result(ironPipe)
    }

    /**
     * Sends the id, position, angles, flags, length and installedAt. The template id, pipe view id
     * and createdAt stay on the device.
     */
    private fun getIronPipeRequest(unsentIronPipe: UnsentWaterIronPipe): UpdateIronPipeDataJson {
        return UpdateIronPipeDataJson(
            unsentIronPipe.id,
            unsentIronPipe.x,
            unsentIronPipe.y,
            unsentIronPipe.angle,
            unsentIronPipe.angleUserInput,
            unsentIronPipe.angleOpposite,
            unsentIronPipe.angleChoice,
            unsentIronPipe.flags,
            unsentIronPipe.length,
            unsentIronPipe.installedAt,
        )
    }

    /**
     * Position, angles, flags and length come from the reply. The template id, pipe view id,
     * installedAt and createdAt come from the unsent record, because the reply is not read for
     * them. A missing flags becomes 0, a missing length becomes -1, a missing updatedAt becomes an
     * empty string and a missing seqNumber becomes 0.
     */
    private fun convertToIronPipe(ironPipeData: UpdateIronPipeDataResponseJson, unsent: UnsentWaterIronPipe): WaterIronPipe {
        return WaterIronPipe(
            ironPipeData.id,
            unsent.ironPipeTemplateId,
            unsent.pipeViewId.toLong(),
            ironPipeData.x,
            ironPipeData.y,
            ironPipeData.angle,
            ironPipeData.angleUserInput,
            ironPipeData.angleOpposite,
            ironPipeData.angleChoice,
            ironPipeData.flags ?: 0,
            ironPipeData.length ?: -1,
            unsent.installedAt,
            unsent.createdAt,
            ironPipeData.updatedAt ?: "",
            ironPipeData.seqNumber ?: 0L,
        )
    }

    override fun convertListToJson(
        database: PhotoWaterDatabase,
        unsent: List<UnsentWaterIronPipe>
    ): UpdateIronPipeRequestJson {
        TODO("Not yet implemented")
    }

    override fun convertToLocal(
        database: PhotoWaterDatabase,
        json: UpdateIronPipeResponseJson
    ): Result {
        TODO("Not yet implemented")
    }
}

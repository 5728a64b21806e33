/*
 * Turns one unsent iron pipe into a delete request. The request pairs the account's email,
 * password, uuid and version code with a fixed version string and a data body that holds only the
 * pipe's id. DeleteIronPipeOperation uses this class as its converter.
 */
package com.syravik.gs.photoruction_android.unsent.ironpipe.delete

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.DeleteIronPipeDataJson
import com.syravik.gs.photoruction_android.data.api.request.DeleteIronPipeRequestJson
import com.syravik.gs.photoruction_android.data.api.response.DeleteIronPipeResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe
import com.syravik.gs.photoruction_android.unsent.support.WaterConverter

class DeleteIronPipeConverter(val accountManager: AccountManager) :
        WaterConverter<UnsentWaterIronPipe, Unit, DeleteIronPipeRequestJson, DeleteIronPipeResponseJson> {

    /**
     * Credentials are read from accountManager on every call, so each request carries whatever
     * login is current at that moment.
     */
    override fun convertToJson(database: PhotoWaterDatabase, unsent: UnsentWaterIronPipe): DeleteIronPipeRequestJson {
        val entry = getIronPipeRequest(unsent)
        return DeleteIronPipeRequestJson(
                accountManager.userEmail,
                accountManager.userPassword,
                accountManager.uuid,
                AccountManager.getVersionCode(),
                "4.28.1",
                entry
        )
    }

    /**
     * A delete needs only the unsent row's id; no other field of the pipe is sent.
     */
    private fun getIronPipeRequest(unsentIronPipe: UnsentWaterIronPipe):
            DeleteIronPipeDataJson {
        return DeleteIronPipeDataJson(unsentIronPipe.id)
    }

    override fun convertListToJson(database: PhotoWaterDatabase, unsent: List<UnsentWaterIronPipe>): DeleteIronPipeRequestJson {
        TODO("Not yet implemented")
    }

    override fun convertToLocal(database: PhotoWaterDatabase, json: DeleteIronPipeResponseJson) {
        TODO("Not yet implemented")
    }

    /**
     * Nothing is written to the database here; DeleteIronPipeOperation.cleanUp removes the local
     * rows after a response.
     */
    override fun convertToLocal(database: PhotoWaterDatabase, unsent: UnsentWaterIronPipe, json: DeleteIronPipeResponseJson) {
    }
}

/*
 * Turns a locally queued splice edit into the update request sent to the server, and turns the
 * server's reply back into a splice row. convertToJson wraps the fields from getWaterSpliceRequest
 * with the account's credentials and device details taken from accountManager. convertToLocal
 * builds a WaterSplice from the reply's data through convertToWaterSplice, keeping the creation
 * time of the queued row. If the reply has no data block, the Result holds null.
 */
package com.syravik.gs.photoruction_android.unsent.watersplice.update

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.UpdateWaterSpliceDataJson
import com.syravik.gs.photoruction_android.data.api.request.UpdateWaterSpliceRequestJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateWaterSpliceDataResponseJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateWaterSpliceResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSplice
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice
import com.syravik.gs.photoruction_android.unsent.support.WaterConverter

class UpdateWaterSpliceConverter(val accountManager: AccountManager) :
    WaterConverter<UnsentWaterSplice, Result, UpdateWaterSpliceRequestJson, UpdateWaterSpliceResponseJson> {
    override fun convertToJson(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSplice
    ): UpdateWaterSpliceRequestJson {
        val waterSpliceRequest = getWaterSpliceRequest(unsent)
        // Credentials and uuid are read from accountManager on each call, so they match the
        // account at the time of sending.
        return UpdateWaterSpliceRequestJson(
            mailAddress = accountManager.userEmail,
            password = accountManager.userPassword,
            uuid = accountManager.uuid,
            os = AccountManager.getVersionCode(),
            appVersion = "4.28.1",
            data = waterSpliceRequest
        )
    }

    override fun convertToLocal(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSplice,
        json: UpdateWaterSpliceResponseJson
    ): Result {
        // json.data may be null; in that case this yields Result(null), and the store step then
        // writes nothing.
        return Result(convertToWaterSplice(json.data, unsent))
    }

    /**
     * Only these six fields are sent; the queued row's createdAt is not included in the payload.
     */
    private fun getWaterSpliceRequest(unsentWaterSplice: UnsentWaterSplice): UpdateWaterSpliceDataJson {
        return UpdateWaterSpliceDataJson(
            id = unsentWaterSplice.id,
            spliceTemplateId = unsentWaterSplice.spliceTemplateId,
            junctionObjectId = unsentWaterSplice.junctionObjectId,
            pipeViewId = unsentWaterSplice.pipeViewId,
            flags = unsentWaterSplice.flags,
            checkedAt = unsentWaterSplice.checkedAt
        )
    }

    private fun convertToWaterSplice(
        spliceData: UpdateWaterSpliceDataResponseJson?,
        unsent: UnsentWaterSplice
    ): WaterSplice? {
        // A reply without data leaves nothing to write locally.
        if (spliceData == null) {
            return null
        }
        return WaterSplice(
            id = spliceData.id,
            spliceTemplateId = spliceData.spliceTemplateId,
            junctionObjectId = spliceData.junctionObjectId,
            pipeViewId = spliceData.pipeViewId,
            flags = spliceData.flags,
            checkedAt = spliceData.checkedAt,
            createdAt = unsent.createdAt,
            updatedAt = spliceData.updatedAt,
            seqNumber = spliceData.seqNumber ?: 0L
        )
    }

    override fun convertListToJson(
        database: PhotoWaterDatabase,
        unsent: List<UnsentWaterSplice>
    ): UpdateWaterSpliceRequestJson {
        TODO("Not yet implemented")
    }

    override fun convertToLocal(
        database: PhotoWaterDatabase,
        json: UpdateWaterSpliceResponseJson
    ): Result {
        TODO("Not yet implemented")
    }
}

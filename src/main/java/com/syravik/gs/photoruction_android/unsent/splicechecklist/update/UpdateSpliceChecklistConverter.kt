/*
 * Converts one queued checklist edit into an update request, and the server's reply back into a
 * local WaterSpliceCheckItemResult. convertToJson pairs the account fields from accountManager
 * with the edit's id, status and text description. convertToLocal combines the reply's id, status
 * and updatedAt with the remaining fields taken from the queued row. The same unsent row is
 * therefore needed on both sides of the call.
 */
package com.syravik.gs.photoruction_android.unsent.splicechecklist.update

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.UpdateSpliceChecklistDataJson
import com.syravik.gs.photoruction_android.data.api.request.UpdateSpliceChecklistRequestJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateSpliceChecklistDataResponseJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateSpliceChecklistResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.unsent.support.WaterConverter

class UpdateSpliceChecklistConverter(
    val accountManager: AccountManager
) : WaterConverter<UnsentWaterSpliceCheckItemResult, Result, UpdateSpliceChecklistRequestJson, UpdateSpliceChecklistResponseJson> {
    override fun convertToJson(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSpliceCheckItemResult
    ): UpdateSpliceChecklistRequestJson {
        val spliceChecklistRequest = getSpliceChecklistRequest(unsent)
        return UpdateSpliceChecklistRequestJson(
            mailAddress = accountManager.userEmail,
            password = accountManager.userPassword,
            uuid = accountManager.uuid,
            os = AccountManager.getVersionCode(),
            appVersion = "4.28.1",
            data = spliceChecklistRequest
        )
    }

    override fun convertToLocal(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSpliceCheckItemResult,
        json: UpdateSpliceChecklistResponseJson
    ): Result {
        // json.data may be null, which yields Result(null) rather than an error.
        return Result(convertToWaterSpliceChecklist(database, json.data, unsent))
    }

    private fun getSpliceChecklistRequest(
        unsentSpliceChecklist: UnsentWaterSpliceCheckItemResult
    ): UpdateSpliceChecklistDataJson {
        // The arguments are positional, so their order must match the id, status and description
        // parameters of UpdateSpliceChecklistDataJson. floatDescription is not sent.
        return UpdateSpliceChecklistDataJson(
            unsentSpliceChecklist.id,
            unsentSpliceChecklist.status,
            unsentSpliceChecklist.stringDescription
        )
    }

    private fun convertToWaterSpliceChecklist(
        database: PhotoWaterDatabase,
        checklistData: UpdateSpliceChecklistDataResponseJson?,
        unsent: UnsentWaterSpliceCheckItemResult
    ): WaterSpliceCheckItemResult? {
        // With no data in the reply, nothing is built, and store later leaves the database
        // untouched.
        if (checklistData == null) return null
        // A missing updatedAt is stored as an empty string instead of null.
        val updatedAt = checklistData.updatedAt ?: ""
        // The id and status come from the server, while spliceCheckItemId, both descriptions and
        // createdAt come from the queued row. If spliceId is not numeric and no stored result
        // matches checklistData.id, the elvis return makes the whole conversion null. For example,
        // "15" gives splice 15, but "N3" with no stored row gives null.
        return WaterSpliceCheckItemResult(
            checklistData.id,
            // A temporary splice id (one containing "N") keeps the splice of the stored result.
            unsent.spliceId.toLongOrNull()
                ?: database.waterSpliceCheckItemResultDao().getSpliceCheckListValue(checklistData.id.toString())?.spliceId
                ?: return null,
            unsent.spliceCheckItemId,
            checklistData.status,
            unsent.stringDescription,
            unsent.floatDescription,
            unsent.createdAt,
            updatedAt
        )
    }

    override fun convertListToJson(
        database: PhotoWaterDatabase,
        unsent: List<UnsentWaterSpliceCheckItemResult>
    ): UpdateSpliceChecklistRequestJson {
        TODO("Not yet implemented")
    }

    override fun convertToLocal(
        database: PhotoWaterDatabase,
        json: UpdateSpliceChecklistResponseJson
    ): Result {
        TODO("Not yet implemented")
    }
}

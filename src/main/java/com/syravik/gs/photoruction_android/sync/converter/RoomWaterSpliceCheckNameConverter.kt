/*
 * Builds a WaterSpliceCheckName from master-data JSON by copying its id and name; the
 * PhotoWaterMasterData argument is never read.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckName
import org.json.JSONObject

object RoomWaterSpliceCheckNameConverter :
    MasterDataConverter<WaterSpliceCheckName>() {
    override fun convert(
        room: PhotoWaterMasterData,
        json: JSONObject,
    ): WaterSpliceCheckName {
        val result = WaterSpliceCheckName()

        // getLong and getString throw JSONException when the key is absent, which aborts the
        // conversion.
        result.id = json.getLong("id")
        result.name = json.getString("name")

        return result
    }
}

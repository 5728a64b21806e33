/*
 * Builds a WaterConnectionTemplate from one master-data JSON object using only id, source_id and
 * target_id. Other keys are ignored, and if any of these three is missing or non-numeric, getLong
 * throws JSONException.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnectionTemplate
import org.json.JSONObject

object RoomWaterConnectionTemplateConverter: MasterDataConverter<WaterConnectionTemplate>() {

    override fun convert(
        room: PhotoWaterMasterData,
        json: JSONObject
    ): WaterConnectionTemplate {
        return WaterConnectionTemplate().apply {
            id = json.getLong("id")
            sourceId = json.getLong("source_id")
            targetId = json.getLong("target_id")
        }
    }
}

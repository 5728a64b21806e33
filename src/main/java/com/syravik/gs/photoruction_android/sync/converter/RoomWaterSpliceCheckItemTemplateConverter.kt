/*
 * Builds a WaterSpliceCheckItemTemplate from one master-data JSON object, copying its id,
 * splice_check_name_id, name and flags. A missing key or a non-numeric id makes the org.json
 * getter throw JSONException, so no template is returned.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemTemplate
import org.json.JSONObject

object RoomWaterSpliceCheckItemTemplateConverter: MasterDataConverter<WaterSpliceCheckItemTemplate>() {

    override fun convert(
        room: PhotoWaterMasterData,
        json: JSONObject
    ): WaterSpliceCheckItemTemplate {
        return WaterSpliceCheckItemTemplate().apply {
            id = json.getLong("id")
            spliceCheckNameId = json.getLong("splice_check_name_id")
            name = json.getString("name")
            flags = json.getInt("flags")
        }
    }
}

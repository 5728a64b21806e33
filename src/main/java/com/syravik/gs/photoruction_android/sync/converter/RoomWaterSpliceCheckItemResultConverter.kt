/*
 * Builds one WaterSpliceCheckItemResult from a server JSON object for RoomConverter; the room
 * argument is not read.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.water.db.entity.WaterSpliceCheckItemResult
import org.json.JSONObject

object RoomWaterSpliceCheckItemResultConverter : RoomConverter<WaterSpliceCheckItemResult>() {
    override fun convert(
        room: PhotoWaterDatabase,
        json: JSONObject
    ): WaterSpliceCheckItemResult {
        return WaterSpliceCheckItemResult().apply {
            // One-argument calls resolve to JSONObject's own getters, so if the ids, status or
            // timestamps are missing, they throw JSONException.
            id = json.getLong("id")
            spliceId = json.getLong("splice_id")
            spliceCheckItemId = json.getLong("splice_check_item_id")
            status = json.getInt("status")
            // Passing a fallback selects Converter's extension, so a null or absent value gives ""
            // here and 0f for float_description.
            stringDescription = json.getString(
                "string_description", ""
            )
            floatDescription = json.getFloat(
                "float_description", 0f
            )
            createdAt = json.getString("created_at")
            updatedAt = json.getString("updated_at")
        }
    }
}

/*
 * Builds one WaterSpliceCheckItemResult from a JSON object, copying its ids, status, descriptions
 * and timestamps.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult
import org.json.JSONException
import org.json.JSONObject

object RoomWaterSpliceCheckItemResultConverter : RoomConverter<WaterSpliceCheckItemResult>(){
    @Throws(JSONException::class)
    override fun convert(room: PhotoWaterDatabase, json: JSONObject) =
        WaterSpliceCheckItemResult().apply {
            // Kotlin prefers members over extensions, so the single-argument reads here, including
            // both timestamps, call JSONObject's own getters. A missing or invalid value therefore
            // throws JSONException.
            id = json.getLong("id")
            spliceId = json.getLong("splice_id")
            spliceCheckItemId = json.getLong("splice_check_item_id")
            status = json.getInt("status")
            // These two-argument reads use the Converter extensions, so an absent or null
            // description becomes "" or 0f.
            stringDescription = json.getString("string_description", "")
            floatDescription = json.getFloat("float_description", 0f)
            createdAt = json.getString("created_at")
            updatedAt = json.getString("updated_at")
        }
}

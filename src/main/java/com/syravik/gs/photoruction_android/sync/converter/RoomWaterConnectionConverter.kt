/*
 * Maps one synced JSON object to a WaterConnections row that links a source id to a target id,
 * with its timestamps. A missing key makes org.json throw JSONException, so no partial row is
 * returned; the object holds no state.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.converter.RoomConverter
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections
import org.json.JSONObject

object RoomWaterConnectionConverter:RoomConverter<WaterConnections>() {

    override fun convert(room: PhotoWaterDatabase, json: JSONObject): WaterConnections {
        return WaterConnections().apply {
            id = json.getLong("id")
            sourceId = json.getLong("source_id")
            targetId = json.getLong("target_id")
            createdAt = json.getString("created_at")
            updatedAt = json.getString("updated_at")
        }
    }
}

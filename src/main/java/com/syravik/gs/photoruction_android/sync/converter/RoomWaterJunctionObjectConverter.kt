package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.converter.RoomConverter
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects
import org.json.JSONObject

object RoomWaterJunctionObjectConverter: RoomConverter<WaterJunctionObjects>() {

    override fun convert(room: PhotoWaterDatabase, json: JSONObject): WaterJunctionObjects {
        return WaterJunctionObjects().apply {
            id = json.getLong("id")
            ironPipeId = json.getLong("iron_pipe_id")
            spliceTemplateId = json.getLong("splice_template_id")
            flags = json.getInt("flags")
            // Coordinates stay Double. A missing key or a JSON null for any numeric field throws
            // JSONException.
            x = json.getDouble("x")
            y = json.getDouble("y")
            createdAt = json.getString("created_at")
            updatedAt = json.getString("updated_at")
        }
    }
}

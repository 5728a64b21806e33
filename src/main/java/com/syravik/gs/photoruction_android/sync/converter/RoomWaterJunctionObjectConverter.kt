package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.converter.RoomConverter
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects
import org.json.JSONObject

object RoomWaterJunctionObjectConverter: RoomConverter<WaterJunctionObjects>() {

    override fun convert(room: PhotoWaterDatabase, json: JSONObject): WaterJunctionObjects {
        // The id goes to the constructor: local_id and tmp_id are copied from it when the object is made, so an id
        // set afterwards left them 0 and the lookups by them found no downloaded row.
        return WaterJunctionObjects(id = json.getLong("id")).apply {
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

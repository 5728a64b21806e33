/*
 * Builds a WaterPipeViews row from one synced JSON object. project_id is read with getString,
 * which coerces a numeric value to text, so 42 is stored as "42"; the other keys are copied as
 * they come.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.converter.RoomConverter
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterPipeViews
import org.json.JSONObject

object RoomWaterPipeViewConverter: RoomConverter<WaterPipeViews>() {

    override fun convert(room: PhotoWaterDatabase, json: JSONObject): WaterPipeViews {
        return WaterPipeViews().apply {
            id = json.getLong("id")
            projectId = json.getString("project_id")
            name = json.getString("name")
            createdAt = json.getString("created_at")
            updatedAt = json.getString("updated_at")
        }
    }
}

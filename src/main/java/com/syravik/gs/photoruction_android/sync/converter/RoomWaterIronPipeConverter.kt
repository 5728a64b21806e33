package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.converter.RoomConverter
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe
import org.json.JSONObject

object RoomWaterIronPipeConverter: RoomConverter<WaterIronPipe>() {

    override fun convert(room: PhotoWaterDatabase, json: JSONObject): WaterIronPipe {
        // The id goes to the constructor: pipe_id and tmp_id are copied from it when the object is made, so an id
        // set afterwards left them 0 and the lookups by them found no downloaded row.
        return WaterIronPipe(id = json.getLong("id")).apply {
            ironPipeTemplateId = json.getLong("iron_pipe_template_id")
            pipeViewId = json.getLong("pipe_view_id")
            // x and y stay Double, but the angles are narrowed to Float, which keeps only about
            // seven significant digits.
            x = json.getDouble("x")
            y = json.getDouble("y")
            angle = json.getDouble("angle").toFloat()
            angleUserInput = json.getDouble("angle_user_input").toFloat()
            angleOpposite = json.getDouble("angle_opposite").toFloat()
            angleChoice = json.getDouble("angle_choice").toFloat()
            flags = json.getInt("flags")
             // getInt truncates a fractional value, e.g. 12.9 becomes 12. A missing key throws
             // instead of defaulting.
             length = json.getInt("length")
             installedAt = json.getString("installed_at")
             createdAt = json.getString("created_at")
             updatedAt = json.getString("updated_at")
             seqNumber = json.getLong("seq_number")
        }
    }
}

/*
 * Builds a WaterSpliceTemplate from master-data JSON, copying ids, junction number, flags and
 * placement coordinates; the master-data argument is unused.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceTemplate
import org.json.JSONObject

object RoomWaterSpliceTemplateConverter :
    MasterDataConverter<WaterSpliceTemplate>() {
    override fun convert(
        room: PhotoWaterMasterData,
        json: JSONObject,
    ): WaterSpliceTemplate {
        val result = WaterSpliceTemplate()

        result.id = json.getLong("id")
        result.ironPipeTemplateId = json.getLong("iron_pipe_template_id")
        result.spliceCheckNameId = json.getLong("splice_check_name_id")
        // The JSON key junction_number feeds the junctionOrderNumber field.
        result.junctionOrderNumber = json.getInt("junction_number")
        result.flags = json.getInt("flags")
        result.x = json.getDouble("x")
        result.y = json.getDouble("y")
        // The angle arrives as a double and is narrowed to Float, so any extra precision is
        // dropped.
        result.angle = json.getDouble("angle").toFloat()

        return result
    }
}

/*
 * Builds a WaterIronPipeTemplate from one master-data JSON object. Every field is read with a
 * strict getter, so one missing or mistyped key throws JSONException and no template is returned.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeTemplate
import org.json.JSONObject

object RoomWaterIronPipeTemplateConverter: MasterDataConverter<WaterIronPipeTemplate>() {

    override fun convert(room: PhotoWaterMasterData, json: JSONObject): WaterIronPipeTemplate {
        return WaterIronPipeTemplate().apply {
            id = json.getLong("id")
            ironPipeSymbolId = json.getLong("iron_pipe_symbol_id")
            name = json.getString("name")
            jointTypeCode = json.getInt("joint_type_code")
            pipeTypeCode = json.getInt("pipe_type_code")
            nominalDiameter = json.getInt("nominal_diameter")
            branchNominalDiameter = json.getInt("branch_nominal_diameter")
            angleDisplay = json.getString("angle_display")
            // angle is read as a double and narrowed to Float: 22.5 stays exact, while 0.1 is
            // rounded to the nearest float.
            angle = json.getDouble("angle").toFloat()
            jointParts = json.getString("joint_parts")
            // thickness is read as a String, and getString coerces a numeric JSON value to text,
            // so 7.5 becomes "7.5".
            thickness = json.getString("thickness")
            length = json.getInt("length")
            flags = json.getInt("flags")
            l1 = json.getInt("l1")
            l2 = json.getInt("l2")
            numBolts = json.getInt("num_bolts")
            unit = json.getString("unit")

        }

    }
}

/*
 * Builds a WaterIronPipeSymbol from one master-data JSON object. The key image_path fills
 * symbolPath, and width and height are read as doubles, so integer JSON values are widened; a
 * missing key throws JSONException.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeSymbol
import org.json.JSONObject

object RoomWaterIronPipeSymbolConverter: MasterDataConverter<WaterIronPipeSymbol>() {

    override fun convert(
        room: PhotoWaterMasterData,
        json: JSONObject
    ): WaterIronPipeSymbol {
        return WaterIronPipeSymbol().apply {
            id = json.getLong("id")
            symbolPath = json.getString("image_path")
            dwgPath = json.getString("dwg_path")
            width = json.getDouble("width")
            height = json.getDouble("height")
        }
    }
}

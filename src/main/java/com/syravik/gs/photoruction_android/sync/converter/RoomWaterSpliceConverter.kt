/*
 * Maps a synced splice JSON record onto a WaterSplice entity, copying template, junction,
 * pipe-view, flag, sequence and timestamp fields; the database parameter goes unused.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.converter.RoomConverter
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice
import org.json.JSONObject

object RoomWaterSpliceConverter :
    RoomConverter<WaterSplice>() {
    override fun convert(
        room: PhotoWaterDatabase,
        json: JSONObject,
    ): WaterSplice {
        val result = WaterSplice()

        result.id = json.getLong("id")
        result.spliceTemplateId = json.getLong("splice_template_id")
        result.junctionObjectId = json.getLong("junction_object_id")
        result.pipeViewId = json.getLong("pipe_view_id")
        result.flags = json.getInt("flags")
        // A JSON null checked_at is stored as an empty string rather than passed to getString,
        // which would coerce the null to text; a missing checked_at key still throws from get.
        result.checkedAt = if (json.get("checked_at") == JSONObject.NULL) "" else json.getString("checked_at")
        result.createdAt = json.getString("created_at")
        result.updatedAt = json.getString("updated_at")
        result.seqNumber = json.getLong("seq_number")

        return result
    }
}

/*
 * Turns one JSON comment record into a WaterSpliceComments entity, copying ids, user, photo,
 * comment text and timestamps field by field; the database argument is not consulted.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.converter.RoomConverter
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments
import org.json.JSONObject

object RoomWaterSpliceCommentConverter :
    RoomConverter<WaterSpliceComments>() {
    override fun convert(
        room: PhotoWaterDatabase,
        json: JSONObject,
    ): WaterSpliceComments {
        val result = WaterSpliceComments()

        // The required keys (id, user_id, splice_id, created_at, updated_at) throw JSONException
        // when missing, so a record without any of them cannot be converted.
        result.id = json.getLong("id")
        result.userId = json.getString("user_id")
        result.spliceId = json.getLong("splice_id")
        result.photoId = json.getString("photo_id", "")
        result.comment = json.getString("comment", "")
        result.spliceCheckItemResultId = json.getLong("splice_check_item_result_id", 0L)
        result.createdAt = json.getString("created_at")
        result.updatedAt = json.getString("updated_at")

        return result
    }
}

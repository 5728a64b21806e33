/*
 * Maps a splice comment JSON object onto a WaterSpliceComments entity field by field. It also
 * resolves a comma-separated string of delete IDs into stored WaterSpliceComments rows through
 * PhotoWaterDatabase. JSON parsing runs on the caller's thread, while the database lookup switches
 * to Dispatchers.IO.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import android.annotation.SuppressLint
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
object WaterSpliceCommentConverter : WaterConverter<WaterSpliceComments>() {

    override fun convert(database: PhotoWaterDatabase, json: JSONObject): WaterSpliceComments {
        // The entity is built empty and filled through setters, so an optional field that is
        // skipped keeps the entity's own initial value.
        val waterSpliceComments = WaterSpliceComments()
        // id, user_id, splice_id and both timestamps are read unconditionally, so a missing key
        // makes the getter throw JSONException.
        waterSpliceComments.id = json.getLong("id")
        waterSpliceComments.userId = json.getString("user_id")
        // isNull is true both for an absent key and for JSON null, so either case leaves userName
        // untouched; the same guard covers photo_id, comment and splice_check_item_result_id.
        if (!json.isNull("user_name")) {
            waterSpliceComments.userName = json.getString("user_name")
        }
        waterSpliceComments.spliceId = json.getLong("splice_id")
        if (!json.isNull("photo_id")) {
            waterSpliceComments.photoId = json.getString("photo_id")
        }
        if (!json.isNull("comment")) {
            waterSpliceComments.comment = json.getString("comment")
        }
        if(!json.isNull("splice_check_item_result_id")) {
            waterSpliceComments.spliceCheckItemResultId = json.getLong("splice_check_item_result_id")
        }
        waterSpliceComments.createdAt = json.getString("created_at")
        waterSpliceComments.updatedAt = json.getString("updated_at")

        return waterSpliceComments
    }

    override suspend fun convertToDeleteTargets(
        database: PhotoWaterDatabase,
        deleteTargetsStr: String
    ): List<WaterSpliceComments> {
        return withContext(Dispatchers.IO) {
            // split does not trim, so "3, 4" gives the token " 4", which fails toLong and is
            // looked up as id 0.
            deleteTargetsStr.split(",").flatMap {
                // IDs that cannot be parsed fall back to 0
                val id = try {
                    it.toLong()
                } catch (e: NumberFormatException) {
                    0L
                }
                database.getList(WaterSpliceComments::class.java, id)
            }
        }
    }


}

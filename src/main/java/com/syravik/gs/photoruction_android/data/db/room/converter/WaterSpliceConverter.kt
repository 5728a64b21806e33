/*
 * Turns a splice JSON object into a WaterSplice through its positional constructor. It also maps a
 * comma-separated string of delete IDs to stored WaterSplice rows through PhotoWaterDatabase on
 * Dispatchers.IO.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import android.annotation.SuppressLint
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
object WaterSpliceConverter : WaterConverter<WaterSplice>() {

    override fun convert(database: PhotoWaterDatabase, json: JSONObject): WaterSplice {

        // Argument order must match the WaterSplice constructor. Numeric keys must be present and
        // numeric, or getInt and getLong throw JSONException. A checked_at that is JSON null
        // becomes an empty string, while json.get still throws if that key is missing altogether.
        val obj = WaterSplice(
            json.getLong("id"),
            json.getLong("splice_template_id"),
            json.getLong("junction_object_id"),
            json.getLong("pipe_view_id"),
            json.getInt("flags"),
            if (json.get("checked_at") == JSONObject.NULL) "" else json.getString("checked_at"),
            json.getString("created_at"),
            json.getString("updated_at"),
            json.getLong("seq_number")
        )

        return obj
    }

    override suspend fun convertToDeleteTargets(
        database: PhotoWaterDatabase,
        deleteTargetsStr: String
    ): List<WaterSplice> {
        return withContext(Dispatchers.IO) {
            // For "4,x,9", the ids looked up are 4, 0 and 9, and their result lists are
            // concatenated in that order.
            deleteTargetsStr.split(",").flatMap {
                // IDs that cannot be parsed fall back to 0
                val id = try {
                    it.toLong()
                } catch (e: NumberFormatException) {
                    0L
                }
                database.getList(WaterSplice::class.java, id)
            }
        }
    }


}

/*
 * Builds WaterPipeViews entities from JSON objects and resolves a comma-separated string of IDs
 * into the matching stored WaterPipeViews rows through PhotoWaterDatabase. Both methods override
 * WaterConverter for this entity type, and the ID lookup runs on Dispatchers.IO.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import android.annotation.SuppressLint
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterPipeViews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
object WaterPipeViewConverter : WaterConverter<WaterPipeViews>() {

    /**
     * Every field uses a required org.json getter, so a missing key or a non-numeric id throws
     * JSONException instead of producing a default.
     */
    override fun convert(database: PhotoWaterDatabase, json: JSONObject): WaterPipeViews {
        val waterPipeViews = WaterPipeViews(
            json.getLong("id"),
            json.getString("project_id"),
            json.getString("name"),
            json.getString("created_at"),
            json.getString("updated_at")
        )

        return waterPipeViews
    }

    override suspend fun convertToDeleteTargets(
        database: PhotoWaterDatabase,
        deleteTargetsStr: String
    ): List<WaterPipeViews> {
        return withContext(Dispatchers.IO) {
            // flatMap joins the list returned for each token, so "5,7" yields the rows for 5
            // followed by those for 7; an empty string still splits into one token.
            deleteTargetsStr.split(",").flatMap {
                // IDs that cannot be parsed fall back to 0
                val id = try {
                    it.toLong()
                } catch (e: NumberFormatException) {
                    0L
                }
                database.getList(WaterPipeViews::class.java, id)
            }
        }
    }


}

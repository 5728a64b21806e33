/*
 * Converts server JSON into WaterJunctionObjects entities and turns the delete-target string into
 * stored rows, following the same flow as the other WaterConverter subclasses.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object WaterJunctionObjectConverter : WaterConverter<WaterJunctionObjects>() {
    override fun convert(database: PhotoWaterDatabase, json: JSONObject): WaterJunctionObjects {
        with(json) {
            // All eight fields are required, and a missing key throws JSONException.
            return WaterJunctionObjects(
                id = getLong("id"),
                ironPipeId = getLong("iron_pipe_id"),
                spliceTemplateId = getLong("splice_template_id"),
                flags = getInt("flags"),
                x = getDouble("x"),
                y = getDouble("y"),
                createdAt = getString("created_at"),
                updatedAt = getString("updated_at"),
            )
        }
    }

    override suspend fun convertToDeleteTargets(
        database: PhotoWaterDatabase,
        deleteTargetsStr: String
    ): List<WaterJunctionObjects> {
        return withContext(Dispatchers.IO) {
            // An empty string splits into one empty token, which fails toLong and becomes id 0. A
            // token with spaces, such as " 7", also becomes 0.
            deleteTargetsStr.split(",").flatMap { str ->
                // 数値にできないIDは0として扱う
                val id = try {
                    str.toLong()
                } catch (e: NumberFormatException) {
                    0L
                }
                database.getList(WaterJunctionObjects::class.java, id)
            }
        }
    }
}

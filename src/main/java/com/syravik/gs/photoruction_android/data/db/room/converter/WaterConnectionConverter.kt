/*
 * Maps server JSON to WaterConnections entities and turns a comma-separated delete-target string
 * into stored rows. The inherited array convert calls the single-object convert below once per
 * element, and convertToDeleteTargets looks the rows up through the database on the IO dispatcher.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object WaterConnectionConverter : WaterConverter<WaterConnections>() {
    override fun convert(
        database: PhotoWaterDatabase,
        json: JSONObject
    ): WaterConnections {
        // Every key is required: a missing one makes org.json throw JSONException, which stops the
        // whole array conversion in the base class.
        return WaterConnections(
            id = json.getLong("id"),
            sourceId = json.getLong("source_id"),
            targetId = json.getLong("target_id"),
            createdAt = json.getString("created_at"),
            updatedAt = json.getString("updated_at"),
        )
    }

    override suspend fun convertToDeleteTargets(
        database: PhotoWaterDatabase,
        deleteTargetsStr: String
    ): List<WaterConnections> {
        return withContext(Dispatchers.IO) {
            // For "5,x" the ids are 5 and 0, and the lists from each lookup are joined in input
            // order.
            deleteTargetsStr.split(",").flatMap { str ->
                // 数値にできないIDは0として扱う
                val id = try {
                    str.toLong()
                } catch (e: NumberFormatException) {
                    0L
                }
                database.getList(WaterConnections::class.java, id)
            }
        }
    }
}

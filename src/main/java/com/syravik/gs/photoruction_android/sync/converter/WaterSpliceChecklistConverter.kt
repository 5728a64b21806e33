/*
 * Converts splice checklist item results between server JSON and WaterSpliceCheckItemResult
 * entities. convert builds one entity from a JSON record and leaves the optional description
 * fields at their defaults. convertToDeleteTargets takes a comma-separated id list and gathers the
 * matching entities from the database on the IO dispatcher.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterConverter
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object WaterSpliceChecklistConverter :
    WaterConverter<WaterSpliceCheckItemResult>() {
    override fun convert(
        database: PhotoWaterDatabase,
        json: JSONObject,
    ): WaterSpliceCheckItemResult {
        val result = WaterSpliceCheckItemResult()

        result.id = json.getLong("id")
        result.spliceId = json.getLong("splice_id")
        result.spliceCheckItemId = json.getLong("splice_check_item_id")
        result.status = json.getInt("status")
        // isNull is true both for an absent key and for a JSON null, so in either case the entity
        // keeps its default value.
        if (!json.isNull("string_description")) {
            result.stringDescription = json.getString("string_description")
        }
        if (!json.isNull("float_description")) {
            result.floatDescription =
                json.getDouble("float_description").toFloat()
        }
        result.createdAt = json.getString("created_at")
        result.updatedAt = json.getString("updated_at")

        return result
    }

    override suspend fun convertToDeleteTargets(
        database: PhotoWaterDatabase,
        deleteTargetsStr: String,
    ): List<WaterSpliceCheckItemResult> =
        withContext(Dispatchers.IO) {
            // Each comma-separated piece is parsed and looked up on its own, and the returned
            // lists are concatenated. For "5,abc" the lookups use ids 5 and 0, and an empty string
            // gives a single lookup with id 0.
            deleteTargetsStr.split(",").flatMap {
                // Ids that cannot be parsed fall back to 0
                val id =
                    try {
                        it.toLong()
                    } catch (e: NumberFormatException) {
                        0L
                    }
                database.getList(
                    WaterSpliceCheckItemResult::class.java,
                    id,
                )
            }
        }
}

/*
 * Maps a JSON object to a WaterConnections row and resolves a comma-separated delete-target string
 * into the matching rows.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.water.db.entity.WaterConnections
import org.json.JSONObject

object WaterConnectionConverter : WaterConverter<WaterConnections>() {
    override fun convert(database: PhotoWaterDatabase, json: JSONObject): WaterConnections {
        // Every read here uses one argument, so it goes to JSONObject's members, and a missing key
        // throws.
        return WaterConnections(
            id = json.getLong("id"),
            sourceId = json.getLong("source_id"),
            targetId = json.getLong("target_id"),
            createdAt = json.getString("created_at"),
            updatedAt = json.getString("updated_at")
        )
    }

    override suspend fun convertToDeleteTargets(
        database: PhotoWaterDatabase,
        deleteTargetsStr: String,
    ): List<WaterConnections> {
        // T is inferred as WaterConnections from the return type, so any unparsable part is looked
        // up as id 0.
        return DeleteTargetWaterConverter.convert(database, deleteTargetsStr)
    }
}

/*
 * Builds a WaterSplice from one sync JSON object by passing each field to the constructor, and
 * resolves a delete-target string into stored splices through DeleteTargetWaterConverter with a
 * lookup by id.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.water.db.entity.WaterSplice
import org.json.JSONObject

/** スプライスのコンバーター */
object WaterSpliceConverter : WaterConverter<WaterSplice>() {
    override fun convert(database: PhotoWaterDatabase, json: JSONObject): WaterSplice {
        // Every key is required here: even checked_at is read with get, which throws when the key
        // is absent, and only an explicit JSON null becomes an empty string.
        val photoWaterSplice = WaterSplice(
            id = json.getLong("id"),
            spliceTemplateId = json.getLong("splice_template_id"),
            junctionObjectId = json.getLong("junction_object_id"),
            pipeViewId = json.getLong("pipe_view_id"),
            flags = json.getInt("flags"),
            checkedAt = if (json.get("checked_at") == JSONObject.NULL) "" else json.getString("checked_at"),
            createdAt = json.getString("created_at"),
            updatedAt = json.getString("updated_at"),
            seqNumber = json.getLong("seq_number")
        )
        return photoWaterSplice
    }

    override suspend fun convertToDeleteTargets(
        database: PhotoWaterDatabase,
        deleteTargetsStr: String
    ) = DeleteTargetWaterConverter.convert(deleteTargetsStr) { id ->
        database.getList(WaterSplice::class.java, id)
    }
}

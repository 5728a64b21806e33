/*
 * Builds a WaterSpliceComments entity from one sync JSON object, and resolves a delete-target
 * string into stored entities of that type. id, user_id, splice_id and both timestamps are
 * required, because these get calls throw JSONException when a key is missing or its value cannot
 * be converted.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.water.db.entity.WaterSpliceComments
import org.json.JSONObject

/** スプライスコメントのコンバーター */
object WaterSpliceCommentConverter : WaterConverter<WaterSpliceComments>() {
    override fun convert(database: PhotoWaterDatabase, json: JSONObject): WaterSpliceComments =
        WaterSpliceComments().apply {
            id = json.getLong("id")
            userId = json.getString("user_id")
            // isNull is true for a missing key and for JSON null, so either case leaves the field
            // at the entity's default; the same guard covers photo_id, comment and the check-item
            // result id.
            if (!json.isNull("user_name")) userName = json.getString("user_name")
            spliceId = json.getLong("splice_id")
            if (!json.isNull("photo_id")) photoId = json.getString("photo_id")
            if (!json.isNull("comment")) comment = json.getString("comment")
            if (!json.isNull("splice_check_item_result_id"))
                spliceCheckItemResultId = json.getLong("splice_check_item_result_id")
            createdAt = json.getString("created_at")
            updatedAt = json.getString("updated_at")
        }

    override suspend fun convertToDeleteTargets(
        database: PhotoWaterDatabase,
        deleteTargetsStr: String
    ) = DeleteTargetWaterConverter.convert(deleteTargetsStr) { id ->
        database.getList(WaterSpliceComments::class.java, id)
    }
}

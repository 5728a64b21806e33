/*
 * Turns one server JSON record into an unmanaged RLMPlan and maps a comma-separated id string to
 * per-id Realm queries. Text fields are copied with empty-string defaults, and integer fields are
 * copied only when present.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import io.realm.Realm
import io.realm.RealmResults
import java.io.File
import org.json.JSONObject

object RLMPlanConverter : RealmConverter<RLMPlan>() {

    override fun convert(realm: Realm, json: JSONObject): RLMPlan {
        val item = RLMPlan()
        item.id = getStringOrNull(json, "id", "")
        item.name = getStringOrNull(json, "name", "")
        item.file = getStringOrNull(json, "file", "")
        item.floor_id = getStringOrNull(json, "floor_id", "")
        item.x_baseline = getStringOrNull(json, "x_baseline", "")
        item.y_baseline = getStringOrNull(json, "y_baseline", "")
        // isNull is true for a missing key as well as for JSON null. In either case the integer
        // field keeps the value RLMPlan starts with instead of being overwritten.
        if (json.isNull("x_baseline_direction").not()) {
            item.x_baseline_direction = json.getInt("x_baseline_direction")
        }
        if (json.isNull("y_baseline_direction").not()) {
            item.y_baseline_direction = json.getInt("y_baseline_direction")
        }
        if (item.id.isNotEmpty()) {
            item.id_int = item.id.toLong()
        }
        item.folder_id = getStringOrNull(json, "folder_id", "")
        item.project_id = getStringOrNull(json, "project_id", "")
        if (json.isNull("status").not()) {
            item.status = json.getInt("status")
        }
        if (json.isNull("page").not()) {
            item.page = json.getInt("page")
        }
        // Only the last path segment of conv_result_path is stored, so a/b/plan_3.zip becomes
        // plan_3.zip. A null result from the two-argument helper gives an empty string.
        item.zipfile =
            getStringOrNull(json, "conv_result_path")?.let { path -> File(path).name } ?: ""
        item.ruler_baseline = getStringOrNull(json, "ruler_baseline", "")
        return item
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMPlan>?
    ): List<RealmResults<RLMPlan>> {
        return deleteTargetsStr.split(",").map { idStr ->
            val result = realm.where(RLMPlan::class.java).equalTo("id", idStr).findAll()
            if (result.isNotEmpty()) {
                onDelete?.onDelete(idStr, result)
            }
            result
        }
    }

}

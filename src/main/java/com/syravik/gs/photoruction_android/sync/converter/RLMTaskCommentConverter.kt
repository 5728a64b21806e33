/*
 * Turns one task comment row of a sync response into a new, unsaved RLMTaskComment. The
 * comma-separated ids of rows to delete are resolved through the shared DeleteTargetConverter.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMTaskCommentConverter : RealmConverter<RLMTaskComment>() {
    /**
     * Missing text fields become "", except task_checklist_id (kept at the model's default) and
     * created_at (null).
     */
    override fun convert(realm: Realm, json: JSONObject): RLMTaskComment {
        val item = RLMTaskComment()
        item.id = getStringOrNull(json, "id", "")
        item.user_id = getStringOrNull(json, "user_id", "")
        item.user_name = getStringOrNull(json, "user_name", "")
        item.task_id = getStringOrNull(json, "task_id", "")
        item.photo_id = getStringOrNull(json, "photo_id", "")
        item.comment = getStringOrNull(json, "comment", "")
        if (hasValue(json, "task_checklist_id")) {
            item.task_checklist_id = json.getString("task_checklist_id")
        }
        item.created_at = getStringOrNull(json, "created_at")
        item.updated_at = getStringOrNull(json, "updated_at", "")
        return item
    }

    /**
     * Delete lookup is the same for every table that uses DeleteTargetConverter; only the model
     * type differs.
     */
    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMTaskComment>?
    ): List<RealmResults<RLMTaskComment>> =
        DeleteTargetConverter.convert(realm, deleteTargetsStr, onDelete)
}

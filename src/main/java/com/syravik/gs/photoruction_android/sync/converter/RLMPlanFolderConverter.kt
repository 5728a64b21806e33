/*
 * Converts a server JSON record into an unmanaged RLMPlanFolder and maps a comma-separated id
 * string to per-id Realm queries. Each result is returned even when it is empty.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMPlanFolderConverter : RealmConverter<RLMPlanFolder>() {
    override fun convert(realm: Realm, json: JSONObject): RLMPlanFolder {
        val item = RLMPlanFolder()
        item.id = getStringOrNull(json, "id", "")
        item.user_id = getStringOrNull(json, "user_id", "")
        item.folder_name = getStringOrNull(json, "folder_name", "")
        item.created_at = getStringOrNull(json, "created_at", "")
        item.updated_at = getStringOrNull(json, "updated_at", "")
        // getInt is given 1 as its fallback here, whereas RLMObjectConverter passes 0 for its id.
        item.file_flg = getInt(json, "file_flg", 1)
        item.parent_id = getStringOrNull(json, "parent_id", "")
        return item
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMPlanFolder>?
    ): List<RealmResults<RLMPlanFolder>> {
        // The listener receives the raw id string and its live results before they are returned to
        // the caller.
        return deleteTargetsStr.split(",").map { idStr ->
            val result = realm.where(RLMPlanFolder::class.java).equalTo("id", idStr).findAll()
            if (result.isNotEmpty()) {
                onDelete?.onDelete(idStr, result)
            }
            result
        }
    }
}

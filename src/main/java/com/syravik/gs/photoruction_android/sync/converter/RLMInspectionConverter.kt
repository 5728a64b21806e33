/*
 * Maps a sync JSON object onto a new RLMInspection field by field and resolves a comma-separated
 * id string into Realm query results for deletion.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMInspectionConverter : RealmConverter<RLMInspection>() {
    override fun convert(realm: Realm, json: JSONObject): RLMInspection {
        // Unlike the converters that keep a numeric id, this one neither parses the id nor calls
        // pushLastUsingAndDeletedAt, so any id string passes through unchanged.
        val rlmi = RLMInspection()
        rlmi.id = getStringOrNull(json, "id", "")
        rlmi.project_id = getStringOrNull(json, "project_id", "")
        rlmi.user_id = getStringOrNull(json, "user_id", "")
        rlmi.title = getStringOrNull(json, "title", "")
        rlmi.created_at = getStringOrNull(json, "created_at", "")
        rlmi.updated_at = getStringOrNull(json, "updated_at", "")
        return rlmi
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMInspection>?
    ): List<RealmResults<RLMInspection>> {
        // An empty input splits to one piece, "", which is queried like any id; onDelete runs only
        // for ids with at least one match.
        return deleteTargetsStr.split(",").mapNotNull { id ->
            realm.where(RLMInspection::class.java)
                .equalTo("id", id)
                .findAll()
                .apply {
                    if (isNotEmpty()) {
                        onDelete?.onDelete(id, this)
                    }
                }
        }
    }
}

/*
 * Builds RLMTaskCategory objects from JSON and maps a comma-separated id list to Realm results for
 * deletion. Each id with at least one match is passed to the optional listener before the list is
 * returned.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMTaskCategoryConverter : RealmConverter<RLMTaskCategory>(){

    override fun convertToDeleteTargets(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<RLMTaskCategory>?): List<RealmResults<RLMTaskCategory>> {
        // A repeated or empty entry still produces its own query, and empty result sets stay in
        // the returned list.
        return deleteTargetsStr.split(",").map { stylized_blackboard_kind_id ->
            val r = realm.where(RLMTaskCategory::class.java)
                .equalTo("id", stylized_blackboard_kind_id)
                .findAll()

            if (!r.isEmpty()) {
                onDelete?.onDelete(stylized_blackboard_kind_id, r)
            }
            r
        }
    }

    override fun convert(realm: Realm, json: JSONObject): RLMTaskCategory {
        val category = RLMTaskCategory()
        // Unlike the room and sub-company converters, no numeric id is derived here; only the
        // string id is stored.
        category.id = json.getStringOrNull("id", "")
        category.user_id = json.getStringOrNull("user_id", "")
        category.text = json.getStringOrNull("text", "")
        category.color = json.getStringOrNull("color", "")
        category.created_at = json.getStringOrNull("created_at", "")
        category.updated_at = json.getStringOrNull("updated_at", "")

        return category
    }
}

/*
 * Builds RLMTaskCheckListTemplate objects from JSON and resolves comma-separated ids into Realm
 * results for deletion. The listener is called for each id that matches a row.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMTaskCheckListTemplateConverter : RealmConverter<RLMTaskCheckListTemplate>(){

    override fun convertToDeleteTargets(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<RLMTaskCheckListTemplate>?): List<RealmResults<RLMTaskCheckListTemplate>> {
        // A repeated id is queried again and reported again, because entries are neither trimmed
        // nor deduplicated.
        return deleteTargetsStr.split(",").map { stylized_blackboard_kind_id ->
            val r = realm.where(RLMTaskCheckListTemplate::class.java)
                .equalTo("id", stylized_blackboard_kind_id)
                .findAll()

            if (!r.isEmpty()) {
                onDelete?.onDelete(stylized_blackboard_kind_id, r)
            }
            r
        }
    }

    override fun convert(realm: Realm, json: JSONObject): RLMTaskCheckListTemplate {
        val template = RLMTaskCheckListTemplate()
        template.id = json.getStringOrNull("id", "")
        template.user_id = json.getStringOrNull("user_id", "")
        template.title = json.getStringOrNull("title", "")
        // checklists_json is copied as a raw string and is not parsed at this point.
        template.checklists_json = json.getStringOrNull("checklists_json", "")
        template.created_at = json.getStringOrNull("created_at", "")
        template.updated_at = json.getStringOrNull("updated_at", "")

        return template
    }
}

/*
 * Copies a server JSON layer record into an unmanaged RLMPlanLayers with empty-string defaults for
 * every field. A comma-separated id string is mapped to one Realm query per id.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMPlanLayersConverter : RealmConverter<RLMPlanLayers>() {

    override fun convert(realm: Realm, json: JSONObject): RLMPlanLayers {
        // A fresh object is built on each call, and nothing is read from the realm during
        // conversion.
        val item = RLMPlanLayers()
        item.id = getStringOrNull(json, "id", "")
        item.user_id = getStringOrNull(json, "user_id", "")
        item.user_name = getStringOrNull(json, "user_name", "")
        item.plan_id = getStringOrNull(json, "plan_id", "")
        item.name = getStringOrNull(json, "name", "")
        item.authority = getStringOrNull(json, "authority", "")
        item.created_at = getStringOrNull(json, "created_at", "")
        item.updated_at = getStringOrNull(json, "updated_at", "")
        item.inspection_id = getStringOrNull(json, "inspection_id", "")
        item.floor_id = getStringOrNull(json, "floor_id", "")
        return item
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMPlanLayers>?
    ): List<RealmResults<RLMPlanLayers>> {
        // Example: "4,7,4" runs three queries, so a repeated id appears twice in the returned
        // list. If that id has stored rows, the listener fires twice for it.
        return deleteTargetsStr.split(",").map { idStr ->
            val result = realm.where(RLMPlanLayers::class.java).equalTo("id", idStr).findAll()
            if (result.isNotEmpty()) {
                onDelete?.onDelete(idStr, result)
            }
            result
        }
    }

}

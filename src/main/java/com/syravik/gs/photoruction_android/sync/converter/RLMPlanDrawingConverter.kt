/*
 * Copies one server JSON record field by field into an unmanaged RLMPlanDrawing, each field
 * through getStringOrNull with an empty-string default. A comma-separated id string is mapped to
 * one Realm query per id.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMPlanDrawingConverter : RealmConverter<RLMPlanDrawing>() {

    override fun convert(realm: Realm, json: JSONObject): RLMPlanDrawing {
        val item = RLMPlanDrawing()
        item.id = getStringOrNull(json, "id", "")
        item.user_id = getStringOrNull(json, "user_id", "")
        item.plan_id = getStringOrNull(json, "plan_id", "")
        item.layer_id = getStringOrNull(json, "layer_id", "")
        item.category = getStringOrNull(json, "category", "")
        item.type = getStringOrNull(json, "type", "")
        // properties and geometry are stored as the helper returns them, with no parsing here.
        item.properties = getStringOrNull(json, "properties", "")
        item.geometry = getStringOrNull(json, "geometry", "")
        item.created_at = getStringOrNull(json, "created_at", "")
        item.updated_at = getStringOrNull(json, "updated_at", "")
        return item
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMPlanDrawing>?
    ): List<RealmResults<RLMPlanDrawing>> {
        // Every split piece becomes a query, including the single empty piece from an empty input.
        // The listener is called only when a query finds rows.
        return deleteTargetsStr.split(",").map { idStr ->
            val result = realm.where(RLMPlanDrawing::class.java).equalTo("id", idStr).findAll()
            if (result.isNotEmpty()) {
                onDelete?.onDelete(idStr, result)
            }
            result
        }
    }

}

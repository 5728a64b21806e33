/*
 * Maps one server JSON record onto a new RLMObject and turns a comma-separated id string into one
 * Realm query per id for deletion.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMObjectConverter : RealmConverter<RLMObject>() {

    override fun convert(realm: Realm, json: JSONObject): RLMObject {
        val item = RLMObject()
        // getString throws JSONException when any of these four keys is missing or null, so a
        // record must carry all of them.
        item.id = json.getString("id")
        item.value = json.getString("value")
        item.created_at = json.getString("created_at")
        item.updated_at = json.getString("updated_at")
        // The same id is also passed to the getInt helper, with 0 as its fallback.
        item.id_int = getInt(json, "id", 0)
        return item
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMObject>?
    ): List<RealmResults<RLMObject>> {
        return deleteTargetsStr.split(",").map { idStr ->
            val result = realm.where(RLMObject::class.java).equalTo("id", idStr).findAll()
            if (result.isNotEmpty()) {
                onDelete?.onDelete(idStr, result)
            }
            result
        }
    }
}

/*
 * Creates a new RLMKoujiSub, including its kc_id, from a sync JSON object and turns a
 * comma-separated id string into Realm query results for deletion.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMKoujiSubConverter : RealmConverter<RLMKoujiSub>() {
    override fun convert(realm: Realm, json: JSONObject): RLMKoujiSub {
        val rlmks = RLMKoujiSub()
        rlmks.id = getStringOrNull(json, "id", "")
        // The numeric id_int is filled only when id is non-empty, so a missing id leaves it at the
        // object's default.
        if (rlmks.id.isNotEmpty()) {
            pushLastUsingAndDeletedAt(realm, RLMKoujiSub::class.java, rlmks.id, rlmks, json)
            rlmks.id_int = rlmks.id.toLong()
        }
        rlmks.value = getStringOrNull(json, "value", "")
        rlmks.kc_id = getStringOrNull(json, "kc_id", "")
        return rlmks
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMKoujiSub>?
    ): List<RealmResults<RLMKoujiSub>> {
        // A trailing comma, as in "8,", adds a query for id "" as the last entry.
        return deleteTargetsStr.split(",").mapNotNull { id ->
            realm.where(RLMKoujiSub::class.java)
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

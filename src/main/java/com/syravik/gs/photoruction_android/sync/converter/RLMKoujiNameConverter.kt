/*
 * Converts a sync JSON object into a new RLMKoujiName holding id, numeric id and value, and maps a
 * comma-separated id string to Realm query results for deletion.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMKoujiNameConverter : RealmConverter<RLMKoujiName>() {
    override fun convert(realm: Realm, json: JSONObject): RLMKoujiName {
        val rlmkn = RLMKoujiName()
        rlmkn.id = getStringOrNull(json, "id", "")
        // pushLastUsingAndDeletedAt runs before id_int and value are set, so it receives the
        // object with only id filled.
        if (rlmkn.id.isNotEmpty()) {
            pushLastUsingAndDeletedAt(realm, RLMKoujiName::class.java, rlmkn.id, rlmkn, json)
            rlmkn.id_int = rlmkn.id.toLong()
        }
        rlmkn.value = getStringOrNull(json, "value", "")
        return rlmkn
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMKoujiName>?
    ): List<RealmResults<RLMKoujiName>> {
        // Duplicate ids such as "4,4" give two entries and two onDelete calls for the same rows.
        return deleteTargetsStr.split(",").mapNotNull { id ->
            realm.where(RLMKoujiName::class.java)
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

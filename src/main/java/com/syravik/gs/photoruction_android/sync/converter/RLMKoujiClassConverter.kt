/*
 * Builds a new RLMKoujiClass, including its kt_id, from a sync JSON object, and resolves a
 * comma-separated id string into per-id Realm query results for deletion.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMKoujiClassConverter : RealmConverter<RLMKoujiClass>() {
    override fun convert(realm: Realm, json: JSONObject): RLMKoujiClass {
        val rlmkc = RLMKoujiClass()
        rlmkc.id = getStringOrNull(json, "id", "")
        // Only a non-empty id reaches pushLastUsingAndDeletedAt and the numeric copy; "12" gives
        // id_int 12, while "abc" throws NumberFormatException.
        if (rlmkc.id.isNotEmpty()) {
            pushLastUsingAndDeletedAt(realm, RLMKoujiClass::class.java, rlmkc.id, rlmkc, json)
            rlmkc.id_int = rlmkc.id.toLong()
        }
        rlmkc.value = getStringOrNull(json, "value", "")
        rlmkc.kt_id = getStringOrNull(json, "kt_id", "")
        return rlmkc
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMKoujiClass>?
    ): List<RealmResults<RLMKoujiClass>> {
        // One RealmResults is returned for each comma piece, matched or not, in input order.
        return deleteTargetsStr.split(",").mapNotNull { id ->
            realm.where(RLMKoujiClass::class.java)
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

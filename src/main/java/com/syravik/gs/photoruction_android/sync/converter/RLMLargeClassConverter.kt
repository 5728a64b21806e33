/*
 * Fills a new RLMLargeClass from a sync JSON object and resolves a comma-separated id string into
 * Realm query results for deletion.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMLargeClassConverter : RealmConverter<RLMLargeClass>() {
    override fun convert(realm: Realm, json: JSONObject): RLMLargeClass {
        val rlmlc = RLMLargeClass()
        rlmlc.id = getStringOrNull(json, "id", "")
        // The id check guards toLong, which would throw on "", and limits
        // pushLastUsingAndDeletedAt to objects that have an id.
        if (rlmlc.id.isNotEmpty()) {
            pushLastUsingAndDeletedAt(realm, RLMLargeClass::class.java, rlmlc.id, rlmlc, json)
            rlmlc.id_int = rlmlc.id.toLong()
        }
        rlmlc.value = getStringOrNull(json, "value", "")
        return rlmlc
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMLargeClass>?
    ): List<RealmResults<RLMLargeClass>> {
        // Ids are compared as strings, so "07" does not match a stored "7".
        return deleteTargetsStr.split(",").mapNotNull { id ->
            realm.where(RLMLargeClass::class.java)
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

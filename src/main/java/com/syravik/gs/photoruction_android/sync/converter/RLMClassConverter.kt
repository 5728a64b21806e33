/*
 * Realm converter for RLMClass. It builds a fresh object from JSON and resolves a comma-separated
 * id list to the matching rows.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass

import io.realm.Realm
import io.realm.RealmResults

import org.json.JSONObject

object RLMClassConverter : RealmConverter<RLMClass>() {
    override fun convert(realm: Realm, json: JSONObject): RLMClass {
        return RLMClass().apply {
            id = getStringOrNull(json, "id", "")
            // pushLastUsingAndDeletedAt and the numeric id_int are set only when an id is present.
            // id.toLong() throws NumberFormatException for a non-numeric id such as "A1".
            if (id.isNotEmpty()) {
                pushLastUsingAndDeletedAt(realm, RLMClass::class.java, id, this, json)
                id_int = id.toLong()
            }
            value = getStringOrNull(json, "value", "")
        }
    }

    override fun convertToDeleteTargets(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<RLMClass>?): List<RealmResults<RLMClass>> {
        val deleteTargets = deleteTargetsStr.split(",")

        // Returns one result per split id, whether or not it matched. The listener fires only for
        // ids with at least one row.
        return deleteTargets.mapNotNull { deleteTarget ->
            val target = realm.where(RLMClass::class.java).equalTo("id", deleteTarget).findAll()
            if (target.isNotEmpty()) {
                onDelete?.onDelete(deleteTarget, target)
            }
            target
        }
    }
}

/*
 * Turns a sync JSON object into a new RLMFloor and turns a comma-separated id string into Realm
 * query results for deletion.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMFloorConverter : RealmConverter<RLMFloor>() {
    override fun convert(realm: Realm, json: JSONObject): RLMFloor {
        val rlmfl = RLMFloor()
        rlmfl.id = getStringOrNull(json, "id", "")
        // With an empty id, pushLastUsingAndDeletedAt and id_int are both skipped; a non-numeric
        // id makes toLong throw NumberFormatException.
        if (rlmfl.id.isNotEmpty()) {
            pushLastUsingAndDeletedAt(realm, RLMFloor::class.java, rlmfl.id, rlmfl, json)
            rlmfl.id_int = rlmfl.id.toLong()
        }
        rlmfl.value = getStringOrNull(json, "value", "")
        return rlmfl
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMFloor>?
    ): List<RealmResults<RLMFloor>> {
        // For "5,9" the ids "5" and "9" are queried; pieces are not trimmed, and unmatched ones
        // still give an empty entry.
        return deleteTargetsStr.split(",").mapNotNull { id ->
            realm.where(RLMFloor::class.java)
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

/*
 * Reads a sync JSON object into a new RLMKoujiType and converts a comma-separated id string into
 * Realm query results for deletion, notifying an optional listener of non-empty matches.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMKoujiTypeConverter : RealmConverter<RLMKoujiType>() {
    override fun convert(realm: Realm, json: JSONObject): RLMKoujiType {
        val rlmkt = RLMKoujiType()
        rlmkt.id = getStringOrNull(json, "id", "")
        // id_int holds id as a Long, so "300" becomes 300; ids beyond Long range or with
        // non-digits throw from toLong.
        if (rlmkt.id.isNotEmpty()) {
            pushLastUsingAndDeletedAt(realm, RLMKoujiType::class.java, rlmkt.id, rlmkt, json)
            rlmkt.id_int = rlmkt.id.toLong()
        }
        rlmkt.value = getStringOrNull(json, "value", "")
        return rlmkt
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMKoujiType>?
    ): List<RealmResults<RLMKoujiType>> {
        return deleteTargetsStr.split(",").mapNotNull { id ->
            realm.where(RLMKoujiType::class.java)
                .equalTo("id", id)
                .findAll()
                .apply {
                    // The listener receives the raw id piece and its results before the list is
                    // returned.
                    if (isNotEmpty()) {
                        onDelete?.onDelete(id, this)
                    }
                }
        }
    }
}

/*
 * Converts JSON into a new RLMSubCompany, and resolves comma-separated ids into query results for
 * deletion. The listener is told about each id that matches a row.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMSubCompanyConverter : RealmConverter<RLMSubCompany>(){
    override fun convertToDeleteTargets(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<RLMSubCompany>?): List<RealmResults<RLMSubCompany>> {
        // One result set is returned per entry, in input order; entries are not trimmed, so a
        // space stays part of the id.
        return deleteTargetsStr.split(",").map { stylized_blackboard_kind_id ->
            val r = realm.where(RLMSubCompany::class.java)
                .equalTo("id", stylized_blackboard_kind_id)
                .findAll()

            if (!r.isEmpty()) {
                onDelete?.onDelete(stylized_blackboard_kind_id, r)
            }
            r
        }
    }

    override fun convert(realm: Realm, json: JSONObject): RLMSubCompany {
        val company = RLMSubCompany()
        company.id = json.getStringOrNull("id", "")
        company.value = json.getStringOrNull("value", "")
        company.created_at = json.getStringOrNull("created_at", "")
        company.updated_at = json.getStringOrNull("updated_at", "")
        // The id key is read again as the numeric id_int, with 0 as the fallback passed.
        company.id_int = json.getInt("id", 0)

        return company
    }
}

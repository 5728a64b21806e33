/*
 * Builds RLMProblem objects from JSON and looks up the rows named in a comma-separated delete
 * list. The optional listener is called for each id that matches at least one row.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMProblemConverter : RealmConverter<RLMProblem>(){
    override fun convertToDeleteTargets(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<RLMProblem>?): List<RealmResults<RLMProblem>> {
        // Each entry is matched against the id field, so a repeated id gives a repeated query and
        // a repeated listener call.
        return deleteTargetsStr.split(",").map { stylized_blackboard_kind_id ->
            val r = realm.where(RLMProblem::class.java)
                .equalTo("id", stylized_blackboard_kind_id)
                .findAll()

            if (!r.isEmpty()) {
                onDelete?.onDelete(stylized_blackboard_kind_id, r)
            }
            r
        }
    }

    override fun convert(realm: Realm, json: JSONObject): RLMProblem {
        val problem = RLMProblem()
        // getString throws if id is absent; the other fields fall back to an empty string when absent or null.
        problem.id = json.getString("id")
        problem.value = json.getString("value", "")
        problem.created_at = json.getString("created_at", "")
        problem.updated_at = json.getString("updated_at", "")
        // The same id key is read a second time for the numeric id_int, with 0 passed as the
        // fallback.
        problem.id_int = json.getInt("id",0)

        return problem
    }
}

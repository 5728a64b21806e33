/*
 * Builds RLMTaskCheckList objects from JSON and maps a comma-separated id list to Realm results
 * for deletion. Optional numeric fields are read only when present, and two JSON keys are stored
 * under internal-prefixed property names.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMTaskCheckListConverter : RealmConverter<RLMTaskCheckList>(){



    override fun convertToDeleteTargets(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<RLMTaskCheckList>?): List<RealmResults<RLMTaskCheckList>> {
        // Entries are not trimmed, and every entry gives a result set in input order; onDelete
        // fires only for non-empty matches.
        return deleteTargetsStr.split(",").map { stylized_blackboard_kind_id ->
            val r = realm.where(RLMTaskCheckList::class.java)
                .equalTo("id", stylized_blackboard_kind_id)
                .findAll()

            if (!r.isEmpty()) {
                onDelete?.onDelete(stylized_blackboard_kind_id, r)
            }
            r
        }
    }

    override fun convert(realm: Realm, json: JSONObject): RLMTaskCheckList {
        val checkList = RLMTaskCheckList()
        checkList.id = json.getStringOrNull("id", "")
        checkList.user_id = json.getStringOrNull("user_id", "")
        checkList.task_id = json.getStringOrNull("task_id", "")
        // status and sort keep the model defaults when missing or null, and getInt throws if
        // either is present but not numeric.
        if (!json.isNull("status")) {
            checkList.status = json.getInt("status")
        }
        checkList.title = json.getStringOrNull("title", "")
        // The JSON keys reference_value and input_value are stored in internalReferenceValue and
        // internalInputValue.
        checkList.internalReferenceValue = json.getStringOrNull("reference_value", "")
        // When check_sign is absent, the fallback passed is the value of the NONE sign.
        checkList.checkSign = json.getInt("check_sign", RLMTaskCheckList.CheckSign.NONE.value)
        checkList.internalInputValue = json.getStringOrNull("input_value", "")
        if (!json.isNull("sort")) {
            checkList.sort = json.getInt("sort")
        }
        checkList.checked_at = json.getStringOrNull("checked_at", "")
        checkList.created_at = json.getStringOrNull("created_at", "")
        checkList.updated_at = json.getStringOrNull("updated_at", "")

        return checkList
    }
}

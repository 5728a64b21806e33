/*
 * Builds RLMStylizedBlackboard objects from JSON and maps a comma-separated id list to delete
 * queries. convert copies the string fields, reads type only when it is present, and then derives
 * the numeric id_int from the id string set earlier. That step depends on id being assigned first.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMStylizedBlackboardConverter : RealmConverter<RLMStylizedBlackboard>(){

    override fun convertToDeleteTargets(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<RLMStylizedBlackboard>?): List<RealmResults<RLMStylizedBlackboard>> {
        // Every entry becomes its own query, including the empty entry that a trailing comma
        // produces; only non-empty matches reach onDelete.
        return deleteTargetsStr.split(",").map { id ->
            val r = realm.where(RLMStylizedBlackboard::class.java)
                .equalTo("id", id)
                .findAll()

            if (!r.isEmpty()) {
                onDelete?.onDelete(id, r)
            }
            r
        }
    }

    override fun convert(realm: Realm, json: JSONObject): RLMStylizedBlackboard {
        val blackboard = RLMStylizedBlackboard()
        blackboard.id = json.getStringOrNull( "id", "")
        blackboard.project_name = json.getStringOrNull("project_name", "")
        blackboard.user_name = json.getStringOrNull("user_name", "")
        blackboard.company_name = json.getStringOrNull("company_name", "")
        blackboard.kn_id = json.getStringOrNull( "kn_id", "")
        blackboard.floor_id = json.getStringOrNull("floor_id", "")
        blackboard.x_id = json.getStringOrNull("x_id", "")
        blackboard.y_id = json.getStringOrNull("y_id", "")
        blackboard.pp_id = json.getStringOrNull( "pp_id", "")
        blackboard.kt_id = json.getStringOrNull("kt_id", "")
        blackboard.kc_id = json.getStringOrNull("kc_id", "")
        blackboard.ks_id = json.getStringOrNull( "ks_id", "")
        blackboard.kouji_value = json.getStringOrNull("kouji_value", "")
        blackboard.r_file = json.getStringOrNull("r_file", "")
        blackboard.created_at = json.getStringOrNull("created_at", "")
        blackboard.updated_at = json.getStringOrNull("updated_at", "")
        // type is skipped when it is missing or null, and getInt throws if the value is present
        // but not numeric.
        if (!json.isNull("type")) {
            blackboard.type = json.getInt("type")
        }
        // These six fields use the one-argument form, so no empty-string fallback is passed for
        // them.
        blackboard.lc_id = json.getStringOrNull("lc_id")
        blackboard.c_id = json.getStringOrNull("c_id")
        blackboard.kouji_class_yobi = json.getStringOrNull("kouji_class_yobi")
        blackboard.description = json.getStringOrNull("description")
        blackboard.r_title = json.getStringOrNull("r_title")
        blackboard.r_info_yobi = json.getStringOrNull("r_info_yobi")

        // id_int is set only for a non-empty id. "105" becomes 105, while a non-numeric id makes
        // toLong throw NumberFormatException, and the whole conversion fails.
        if (blackboard.id.isNotEmpty()) {
            blackboard.id_int = blackboard.id.toLong()
        }

        // The JSON key layout_data is stored under blackboard_layout.
        blackboard.blackboard_layout = json.getStringOrNull("layout_data", "")

        return blackboard
    }
}

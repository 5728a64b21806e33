/*
 * Turns one task row of a sync response into a new, unsaved RLMTask. It flattens the members array
 * into one string and trims end_at to its first ten characters. Delete ids are resolved through
 * DeleteTargetConverter.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMTaskConverter : RealmConverter<RLMTask>() {
    /**
     * Points default to -1 when absent; end_at keeps only its date part ("yyyy-MM-dd"); members
     * become "id,name,sort" joined with "|"; quantity defaults to "-1".
     */
    override fun convert(realm: Realm, json: JSONObject): RLMTask {
        val result = RLMTask()
        result.id = getStringOrNull(json, "id", "")
        result.user_id = getStringOrNull(json, "user_id", "")
        result.plan_id = getStringOrNull(json, "plan_id", "")
        result.layer_id = getStringOrNull(json, "layer_id", "")
        // Falls back to null rather than "", so a missing parent_id stays null.
        result.parent_id = getStringOrNull(json, "parent_id", null)
        // status and task_type are assigned only when present; otherwise the model's own defaults
        // stay.
        if (hasValue(json, "status")) {
            result.status = json.getInt("status")
        }
        if (hasValue(json, "task_type")) {
            result.task_type = json.getInt("task_type")
        }
        result.type = getStringOrNull(json, "type", "")
        result.properties = getStringOrNull(json, "properties", "")
        result.geometry = getStringOrNull(json, "geometry", "")
        // A non-numeric x_point or y_point makes toFloat throw NumberFormatException.
        result.x_point = getStringOrNull(json, "x_point")?.toFloat() ?: -1f
        result.y_point = getStringOrNull(json, "y_point")?.toFloat() ?: -1f
        result.title = getStringOrNull(json, "title", "")
        // take(10) keeps the first ten characters; a shorter string is kept whole.
        result.end_at = getStringOrNull(json, "end_at")?.take(10) ?: ""
        result.created_at = getStringOrNull(json, "created_at", "")
        result.updated_at = getStringOrNull(json, "updated_at", "")
        val members = json.optJSONArray("members")
        result.members = if (members == null || members.length() == 0) "" else
            (0 until members.length()).joinToString(separator = "|") {
                val member = members.getJSONObject(it)
                "${member.getString("id")},${member.getString("name")},${member.getString("sort")}"
            }
        result.category_id = getStringOrNull(json, "category_id", "")
        result.blackboard_id = getStringOrNull(json, "blackboard_id", "")
        result.subCompanyId = getStringOrNull(json, "attr_sub_company_id", "")
        result.roomId = getStringOrNull(json, "attr_room_name_id", "")
        result.objectId = getStringOrNull(json, "attr_object_id", "")
        result.problemId = getStringOrNull(json, "attr_problem_id", "")
        // Uses getString rather than getStringOrNull, so quantity is never null.
        result.quantity = getString(json, "quantity", "-1")
        result.note = getStringOrNull(json, "note", "")
        // JSONObject.isNull is false only for a present, non-null value, so any value here,
        // including 0 or false, sets the flag.
        result.isInspection = !json.isNull("inspection_flg")
        result.chartContentId = getStringOrNull(json, "chart_content_id", "")
        result.chartId = getStringOrNull(json, "chart_id", "")
        result.rank = getStringOrNull(json, "rank", "")
        result.numericLabel = getStringOrNull(json, "numeric_label", "")
        return result
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMTask>?
    ): List<RealmResults<RLMTask>> =
        DeleteTargetConverter.convert(realm, deleteTargetsStr, onDelete)
}

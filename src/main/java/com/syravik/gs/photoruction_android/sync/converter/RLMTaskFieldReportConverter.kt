/*
 * Turns each task and field report link row of a sync response into a new, unsaved
 * RLMTaskFieldReport. Every field falls back to "".
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

/**
 * A link between a task and a field report.
 */
object RLMTaskFieldReportConverter : RealmConverter<RLMTaskFieldReport>() {
    override fun convert(realm: Realm, json: JSONObject): RLMTaskFieldReport {
        val item = RLMTaskFieldReport()
        item.id = getStringOrNull(json, "id", "")
        item.task_id = getStringOrNull(json, "task_id", "")
        item.field_report_id = getStringOrNull(json, "field_report_id", "")
        item.created_at = getStringOrNull(json, "created_at", "")
        item.updated_at = getStringOrNull(json, "updated_at", "")
        return item
    }

    /**
     * Delete ids go through the shared DeleteTargetConverter.
     */
    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMTaskFieldReport>?
    ): List<RealmResults<RLMTaskFieldReport>> =
        DeleteTargetConverter.convert(realm, deleteTargetsStr, onDelete)
}

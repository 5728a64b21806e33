/*
 * Converter for field report templates. convert copies twelve JSON fields into a new
 * RLMFieldReportTemplate, with a default for any absent or null field. convertToDeleteTargets
 * looks up the rows that match each comma-separated id.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate

import io.realm.Realm
import io.realm.RealmResults

import org.json.JSONObject

object RLMFieldReportTemplateConverter : RealmConverter<RLMFieldReportTemplate>() {
    override fun convert(realm: Realm, json: JSONObject): RLMFieldReportTemplate {
        // There is no stored-row lookup, timestamp short-circuit or local file check here, so each
        // call returns a new unmanaged object built only from the JSON.
        return RLMFieldReportTemplate().apply {
            id = getStringOrNull(json, "id", "")
            user_id = getStringOrNull(json, "user_id", "")
            project_id = getStringOrNull(json, "project_id", "")
            group_id = getStringOrNull(json, "group_id", "")
            name = getStringOrNull(json, "name", "")
            description = getStringOrNull(json, "description", "")
            s3_file_path = getStringOrNull(json, "s3_file_path", "")
            original_file_name = getStringOrNull(json, "original_file_name", "")
            created_at = getStringOrNull(json, "created_at", "")
            updated_at = getStringOrNull(json, "updated_at", "")
            deleted_at = getStringOrNull(json, "deleted_at", "")
            water_template = getStringOrNull(json, "water_template", "")
        }
    }

    override fun convertToDeleteTargets(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<RLMFieldReportTemplate>?): List<RealmResults<RLMFieldReportTemplate>> {
        val deleteTargets = deleteTargetsStr.split(",")

        // Ids are split without trimming, and the result has one entry per id, including ids with
        // no match. The listener is called only for ids whose query found rows.
        return deleteTargets.mapNotNull { deleteTarget ->
            val target = realm.where(RLMFieldReportTemplate::class.java).equalTo("id", deleteTarget).findAll()
            if (target.isNotEmpty()) {
                onDelete?.onDelete(deleteTarget, target)
            }
            target
        }
    }
}

package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate

import io.realm.Realm
import io.realm.RealmResults

import org.json.JSONObject

object RLMFieldReportTemplateConverter : RealmConverter<RLMFieldReportTemplate>() {
    /**
     * Copies fields only. There is no lookup of a stored template, so each call gives a new
     * object, and the id is never parsed as a number.
     */
    override fun convert(realm: Realm, json: JSONObject): RLMFieldReportTemplate {
        return RLMFieldReportTemplate().apply {
            id = getStringOrNull(json, "id", "")
            user_id = getStringOrNull(json, RLMFieldReportTemplate::user_id.name, "")
            project_id = getStringOrNull(json, RLMFieldReportTemplate::project_id.name, "")
            group_id = getStringOrNull(json, RLMFieldReportTemplate::group_id.name, "")
            name = getStringOrNull(json, RLMFieldReportTemplate::name.name, "")
            description = getStringOrNull(json, RLMFieldReportTemplate::description.name, "")
            s3_file_path = getStringOrNull(json, RLMFieldReportTemplate::s3_file_path.name, "")
            original_file_name = getStringOrNull(json, RLMFieldReportTemplate::original_file_name.name, "")
            created_at = getStringOrNull(json, RLMFieldReportTemplate::created_at.name, "")
            updated_at = getStringOrNull(json, RLMFieldReportTemplate::updated_at.name, "")
            // deleted_at is copied as sent; nothing here acts on it.
            deleted_at = getStringOrNull(json, RLMFieldReportTemplate::deleted_at.name, "")
            water_template = getStringOrNull(json, RLMFieldReportTemplate::water_template.name, "")
        }
    }

    /**
     * Same lookup as DeleteTargetConverter. Each id gets an entry even when nothing matches, and
     * the listener runs only on matches.
     */
    override fun convertToDeleteTargets(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<RLMFieldReportTemplate>?): List<RealmResults<RLMFieldReportTemplate>> {
        val deleteTargets = deleteTargetsStr.split(",")

        return deleteTargets.mapNotNull { deleteTarget ->
            val target = realm.where(RLMFieldReportTemplate::class.java).equalTo("id", deleteTarget).findAll()
            if (target.isNotEmpty()) {
                onDelete?.onDelete(deleteTarget, target)
            }
            target
        }
    }
}

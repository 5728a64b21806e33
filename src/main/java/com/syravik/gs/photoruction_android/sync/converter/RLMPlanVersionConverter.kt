/*
 * Maps a server JSON record onto a new RLMPlanVersion, and turns a comma-separated id list into
 * Realm queries for the rows to delete. convertToDeleteTargets runs one query per id and reports
 * each non-empty match to the optional listener before returning it. convert only fills fields on
 * the new object and does not read from the realm.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion
import io.realm.Realm
import io.realm.RealmResults
import java.io.File
import org.json.JSONObject

object RLMPlanVersionConverter : RealmConverter<RLMPlanVersion>(){
    override fun convertToDeleteTargets(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<RLMPlanVersion>?): List<RealmResults<RLMPlanVersion>> {
        // Ids are split on commas without trimming, so the result holds one result set per entry,
        // in input order, with empty result sets included.
        return deleteTargetsStr.split(",").map { plan_version_id ->
            val r = realm.where(RLMPlanVersion::class.java)
                .equalTo("id", plan_version_id)
                .findAll()

            if (!r.isEmpty()) {
                onDelete?.onDelete(plan_version_id, r)
            }
            r
        }
    }

    override fun convert(realm: Realm, json: JSONObject): RLMPlanVersion {
        val plan = RLMPlanVersion()
        plan.id = json.getStringOrNull( "id", "")
        plan.user_id = json.getStringOrNull("user_id", "")
        plan.plan_id = json.getStringOrNull("plan_id", "")
        plan.name = json.getStringOrNull("name", "")
        // isNull is true for a missing key as well as for JSON null, so version_num keeps the
        // model default in both cases.
        if (!json.isNull("version_num")) {
            plan.version_num = json.getInt("version_num")
        }
        plan.comment = json.getStringOrNull("comment", "")
        plan.file = json.getStringOrNull("file", "")
        val convZipPath = json.getStringOrNull("conv_result_path", "")
        // Only the last path segment is kept, so "out/7/plan.zip" becomes "plan.zip"; a null path
        // stores "".
        plan.zipfile = (convZipPath?.let{ File(it).name }) ?: ""
        plan.created_at = json.getStringOrNull("created_at", "")
        plan.updated_at = json.getStringOrNull("updated_at", "")
        plan.deleted_at = json.getStringOrNull("deleted_at", "")


        return plan
    }
}

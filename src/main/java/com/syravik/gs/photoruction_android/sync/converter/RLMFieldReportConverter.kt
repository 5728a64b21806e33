/*
 * Builds RLMFieldReport objects from server JSON while keeping local download state, and resolves
 * comma-separated ids to matching rows. convert first looks up a stored row with the same id. When
 * that row's updated_at equals the JSON's, the stored object is returned as is and no other field
 * is read. Otherwise a new object is filled from the JSON, with the account-specific file path and
 * download flag when that file already exists in the app's files directory. Every new object is
 * flagged isNeedUpdate.
 */
package com.syravik.gs.photoruction_android.sync.converter

import android.content.Context

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Util

import io.realm.Realm
import io.realm.RealmResults

import java.io.File

import org.json.JSONObject

class RLMFieldReportConverter(
    val context: Context,
    val accountManager: AccountManager,
) : RealmConverter<RLMFieldReport>() {
    override fun convert(realm: Realm, json: JSONObject): RLMFieldReport {
        val rmo = RLMFieldReport()

        // JSONObject.isNull is true for both a missing key and a JSON null. Either way id is set
        // empty, and both the stored-row check and the file check are skipped.
        if (json.isNull("id")) {
            rmo.id = ""
        } else {
            val id = json.getString("id")
            realm.where(RLMFieldReport::class.java).equalTo("id", id).findFirst()?.let {
                // The early return skips every assignment below, so a matching timestamp keeps the
                // stored filepath, download flag and isNeedUpdate as they are. getString requires
                // updated_at to be present in the JSON.
                if (it.updated_at == json.getString("updated_at")) {
                    return it
                }
            }
            rmo.id = id
            val frFileName = Util.getFrFileName(accountManager, id)
            // An existing local file under the account-specific name keeps its path and downloaded
            // flag on the rebuilt object.
            if (File(context.filesDir.path, frFileName).exists()) {
                rmo.filepath = frFileName
                rmo.isDownload = true
            }
        }

        rmo.user_id = getStringOrNull(json, "user_id", "")
        rmo.project_id = getStringOrNull(json, "project_id", "")
        rmo.template_id = getStringOrNull(json, "template_id", "")
        rmo.name = getStringOrNull(json, "name", "")
        rmo.s3_file_path = getStringOrNull(json, "s3_file_path", "")
        rmo.output_at = getStringOrNull(json, "output_at", "")
        rmo.created_at = getStringOrNull(json, "created_at", "")
        rmo.updated_at = getStringOrNull(json, "updated_at", "")
        rmo.user_name = getStringOrNull(json, "user_name", "")
        // Every object built past the early return is flagged, including one with an empty id.
        rmo.isNeedUpdate = true

        return rmo
    }

    override fun convertToDeleteTargets(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<RLMFieldReport>?): List<RealmResults<RLMFieldReport>> {
        val deleteTargets = deleteTargetsStr.split(",")

        // Returns one possibly empty result per split id, in input order. onDelete runs within
        // this call only for ids that matched at least one row.
        return deleteTargets.mapNotNull { deleteTarget ->
            val target = realm.where(RLMFieldReport::class.java).equalTo("id", deleteTarget).findAll()
            if (target.isNotEmpty()) {
                onDelete?.onDelete(deleteTarget, target)
            }
            target
        }
    }
}

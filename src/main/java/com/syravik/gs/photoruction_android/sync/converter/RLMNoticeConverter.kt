/*
 * Converts a sync JSON object into a new RLMNotice and resolves a comma-separated id string into
 * Realm query results for deletion.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMNoticeConverter : RealmConverter<RLMNotice>() {
    override fun convert(realm: Realm, json: JSONObject): RLMNotice {
        val rlmn = RLMNotice()
        // This converter never calls pushLastUsingAndDeletedAt; id_int is derived last, after all
        // the strings are read.
        rlmn.id = getStringOrNull(json, "id", "")
        rlmn.value = getStringOrNull(json, "value", "")
        rlmn.project_id = getStringOrNull(json, "project_id", "")
        rlmn.created_at = getStringOrNull(json, "created_at", "")
        rlmn.updated_at = getStringOrNull(json, "updated_at", "")
        // Integer.parseInt yields an Int, so "15" becomes 15 and "" becomes 0, while non-numeric
        // ids or ids past Int range throw NumberFormatException.
        rlmn.id_int = if (rlmn.id.isNotEmpty()) Integer.parseInt(rlmn.id) else 0
        return rlmn
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMNotice>?
    ): List<RealmResults<RLMNotice>> {
        return deleteTargetsStr.split(",").mapNotNull { id ->
            realm.where(RLMNotice::class.java)
                .equalTo("id", id)
                .findAll()
                .apply {
                    if (isNotEmpty()) {
                        onDelete?.onDelete(id, this)
                    }
                }
        }
    }
}

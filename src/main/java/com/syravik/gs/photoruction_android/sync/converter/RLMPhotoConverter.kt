/*
 * Builds an unmanaged RLMPhoto from one server JSON record and removes files in the app's files
 * directory whose names the record no longer references. The stored photo with the same id is read
 * before the item is returned, so the comparison sees the previous sync's values. Deletion
 * requests arrive as a comma-separated id string, and each id becomes its own Realm query.
 */
package com.syravik.gs.photoruction_android.sync.converter

import android.content.Context
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import io.realm.Realm
import io.realm.RealmResults
import java.io.File
import org.json.JSONObject

class RLMPhotoConverter(
    private val context: Context
) : RealmConverter<RLMPhoto>() {

    override fun convert(realm: Realm, json: JSONObject): RLMPhoto {
        val item = RLMPhoto()
        item.id = getStringOrNull(json, "id", "")
        item.user_id = getStringOrNull(json, "user_id", "")
        item.company_id = getStringOrNull(json, "company_id", "")

        // Only presence is recorded: a bb_file key that is absent or JSON null gives false, and
        // its value is not kept.
        item.hasBbPhoto = !json.isNull("bb_file")

        // p_id is a numeric copy of the id, set only for a non-empty id; toLong throws
        // NumberFormatException for a non-numeric id.
        if (item.id.isNotEmpty()) {
            item.p_id = item.id.toLong()
        }
        item.title = getStringOrNull(json, "title", "")
        item.pp_id = getStringOrNull(json, "pp_id", "")
        item.c_id = getStringOrNull(json, "c_id", "")
        item.kt_id = getStringOrNull(json, "kt_id", "")
        item.kc_id = getStringOrNull(json, "kc_id", "")
        item.ks_id = getStringOrNull(json, "ks_id", "")
        // The keys cross over: shootingDate comes from shooting_date_s and shootingDateTime from
        // shooting_date.
        item.shootingDate = getStringOrNull(json, "shooting_date_s", "")
        item.shootingDateTime = getStringOrNull(json, "shooting_date", "")
        item.photographer = getStringOrNull(json, "photographer", "")
        item.kn_id = getStringOrNull(json, "kn_id", "")
        item.lc_id = getStringOrNull(json, "lc_id", "")
        item.koujiClassYobi = getStringOrNull(json, "kouji_class_yobi", "")
        item.koujiValue = getStringOrNull(json, "kouji_value", "")
        item.conDescription = getStringOrNull(json, "description", "")
        item.plan_id = getStringOrNull(json, "plan_id", "")
        item.floor_id = getStringOrNull(json, "floor_id", "")
        item.x_id = getStringOrNull(json, "x_id", "")
        item.y_id = getStringOrNull(json, "y_id", "")
        item.p_xPoint = getStringOrNull(json, "p_x_point", "")
        item.p_yPoint = getStringOrNull(json, "p_y_point", "")

        item.r_title = getStringOrNull(json, "r_title", "")
        item.r_infoYobi = getStringOrNull(json, "r_info_yobi", "")

        item.builder = getStringOrNull(json, "builder", "")

        // Read before the new item is stored, so oldData holds the previous copy, or null on the
        // first sync of this id.
        val oldData = realm.where(RLMPhoto::class.java)
            .equalTo("id", item.id)
            .findFirst()

        // Example: a stored name img_1.jpg with a null r_file clears the name and deletes
        // img_1.jpg; r_file img_2.jpg stores the new name and deletes img_1.jpg; an unchanged name
        // deletes nothing.
        if (json.isNull("r_file")) {
            item.r_fileName = ""
            oldData?.r_fileName?.let { oldName ->
                if (oldName.isNotEmpty()) {
                    deleteInFilesDir(oldName)
                }
            }
        } else {
            val newFileName = json.getString("r_file")
            item.r_fileName = newFileName
            // サーバーからファイル名の値変わった時は古いファイルを削除
            oldData?.r_fileName?.let { oldName ->
                if (oldName != newFileName) {
                    deleteInFilesDir(oldName)
                }
            }
        }

        item.contractor = getStringOrNull(json, "contractor", "")
        item.createdAt = getStringOrNull(json, "created_at", "")
        item.updatedAt = getStringOrNull(json, "updated_at", "")
        item.deletedAt = getStringOrNull(json, "deleted_at", "")
        // These three are reset to empty on every conversion, whatever the JSON holds.
        item.serialNo = ""
        item.reqFlg = ""
        item.freqFlg = ""

        return item
    }

    /**
     * Both paths are resolved canonically, and the file is deleted only when it lies strictly
     * under filesDir: a.jpg passes, while ../a.jpg, or an empty name that resolves to filesDir
     * itself, fails the prefix check and is left alone.
     */
    private fun deleteInFilesDir(name: String) {
        val base = File(context.filesDir.path).canonicalFile
        val target = File(base, name).canonicalFile
        if (target.path.startsWith(base.path + File.separator)) {
            target.delete()
        }
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMPhoto>?
    ): List<RealmResults<RLMPhoto>> {
        // Example: "5,9" yields two result lists. The listener fires only for ids that match
        // stored rows, but empty results are still returned.
        return deleteTargetsStr.split(",").map { idStr ->
            val result = realm.where(RLMPhoto::class.java).equalTo("id", idStr).findAll()
            if (result.isNotEmpty()) {
                onDelete?.onDelete(idStr, result)
            }
            result
        }
    }
}

/*
 * Converts a server JSON record into an unmanaged RLMPlace and maps a comma-separated id string to
 * one Realm query per id.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMPlaceConverter : RealmConverter<RLMPlace>() {

    override fun convert(realm: Realm, json: JSONObject): RLMPlace {
        val item = RLMPlace()
        item.id = getStringOrNull(json, "id", "")
        // The pushLastUsingAndDeletedAt helper and the numeric id_int copy both need a non-empty
        // id. For an empty id both are skipped, and id_int keeps its default. toLong throws on a
        // non-numeric id.
        if (item.id.isNotEmpty()) {
            pushLastUsingAndDeletedAt(
                realm,
                RLMPlace::class.java,
                item.id,
                item,
                json
            )
            item.id_int = item.id.toLong()
        }
        item.value = getStringOrNull(json, "value", "")
        return item
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMPlace>?
    ): List<RealmResults<RLMPlace>> {
        return deleteTargetsStr.split(",").map { idStr ->
            val result = realm.where(RLMPlace::class.java).equalTo("id", idStr).findAll()
            if (result.isNotEmpty()) {
                onDelete?.onDelete(idStr, result)
            }
            result
        }
    }

}

/*
 * Same conversion as the X street table but for RLMYStreet. Stored lastUsing is kept, deleted_at
 * is copied, and comma-separated delete ids are looked up directly.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMYStreetConverter : RealmConverter<RLMYStreet>() {
    override fun convert(realm: Realm, json: JSONObject): RLMYStreet {
        val street = RLMYStreet()
        street.id = getStringOrNull(json, "id", "")
        // The stored-row lookup and id_int parsing are skipped for an empty id; a non-numeric id
        // makes toLong throw.
        if (street.id.isNotEmpty()) {
            pushLastUsingAndDeletedAt(realm, RLMYStreet::class.java, street.id, street, json)
            street.id_int = street.id.toLong()
        }
        street.value = getStringOrNull(json, "value", "")
        return street
    }

    override fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<RLMYStreet>?
    ): List<RealmResults<RLMYStreet>> {
        // Splitting "5" gives one id; onDelete is called only when that id matches stored rows,
        // but every id gets a result.
        return deleteTargetsStr.split(",").map { id ->
            realm.where(RLMYStreet::class.java)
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

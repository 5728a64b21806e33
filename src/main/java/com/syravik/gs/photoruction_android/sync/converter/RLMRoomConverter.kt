/*
 * Converts JSON into a new RLMRoom, and maps comma-separated ids to per-id query results, with a
 * callback for each id that matches.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONObject

object RLMRoomConverter : RealmConverter<RLMRoom>(){
    override fun convertToDeleteTargets(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<RLMRoom>?): List<RealmResults<RLMRoom>> {
        // Entries are not trimmed, and every entry yields a result set in input order, even when
        // it matches nothing.
        return deleteTargetsStr.split(",").map { stylized_blackboard_kind_id ->
            val r = realm.where(RLMRoom::class.java)
                .equalTo("id", stylized_blackboard_kind_id)
                .findAll()

            if (!r.isEmpty()) {
                onDelete?.onDelete(stylized_blackboard_kind_id, r)
            }
            r
        }
    }

    override fun convert(realm: Realm, json: JSONObject): RLMRoom {
        val room = RLMRoom()
        room.id = json.getStringOrNull("id", "")
        room.value = json.getStringOrNull("value", "")
        room.created_at = json.getStringOrNull("created_at", "")
        room.updated_at = json.getStringOrNull("updated_at", "")
        // The id key feeds both the string id and id_int, with 0 passed as the fallback.
        room.id_int = json.getInt("id",0)


        return room
    }
}

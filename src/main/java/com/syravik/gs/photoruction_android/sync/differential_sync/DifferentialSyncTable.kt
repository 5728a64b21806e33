/*
 * Applies one table's differential sync payload to a Realm. The "U" array is turned into model
 * objects and upserted, and then the "D" string is turned into query results whose rows are
 * deleted. Both steps use the Realm passed in. Realm allows these writes only inside an open write
 * transaction, so the caller must have begun one. The converter decides how the JSON becomes
 * objects and queries.
 */
package com.syravik.gs.photoruction_android.sync.differential_sync

import com.syravik.gs.photoruction_android.data.db.Database
import com.syravik.gs.photoruction_android.sync.converter.OnDeleteListener
import com.syravik.gs.photoruction_android.sync.converter.RealmConverter
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import org.json.JSONObject

class DifferentialSyncTable(private val realm: Realm) {

    fun <T : RealmModel> execute(json: JSONObject, realmConverter: RealmConverter<T>): DifferentialSyncTableResult<T> =
            execute(json, realmConverter, null)

    fun <T : RealmModel> execute(json: JSONObject, realmConverter: RealmConverter<T>, onDelete: OnDeleteListener<T>?): DifferentialSyncTableResult<T> {
        // Constructor arguments are evaluated left to right, so the upserts are written before the
        // delete targets are queried and removed.
        return DifferentialSyncTableResult(updateOrInsert(json, realmConverter), delete(json, realmConverter, onDelete))
    }

    private fun <T : RealmModel> updateOrInsert(json: JSONObject, realmConverter: RealmConverter<T>): List<T> {
        val jsonArr = json.getJSONArray("U")
        val realmDatabase = Database.RealmDatabase(realm)
        val record = realmConverter.convert(realmDatabase, jsonArr)
        realm.copyToRealmOrUpdate(record)
        return record
    }

    private fun <T : RealmModel> delete(json: JSONObject, realmConverter: RealmConverter<T>, onDelete: OnDeleteListener<T>?): List<RealmResults<T>> {
        val del = json.getString("D")
        val results = realmConverter.convertToDeleteTargets(realm, del ,onDelete)
        results.forEach { t -> t.deleteAllFromRealm() }
        return results
    }

}

package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.core.realm.attr.ValueInterface
import com.syravik.gs.photoruction_android.data.db.Database
import com.syravik.gs.photoruction_android.data.db.room.converter.Converter

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts the rows of one Realm sync table: "U" rows with convert, the "D" id list with
 * convertToDeleteTargets. Only a Database.RealmDatabase is converted; any other database, or an
 * empty array, gives an empty list.
 */
abstract class RealmConverter<T : RealmModel> : Converter<T>() {

    override fun convert(database: Database, jsonArray: JSONArray): List<T> {
        return if (database is Database.RealmDatabase && jsonArray.length() > 0) {
            (0 until jsonArray.length()).map {
                convert(database.realm, jsonArray.getJSONObject(it))
            }
        } else {
            emptyList()
        }
    }

    /** JSONの1行をRealmのモデルへ変換する (保存はしない) */
    abstract fun convert(realm: Realm, json: JSONObject): T

    /** カンマ区切りのIDから削除対象を探す。見つかったIDごとに onDelete を呼ぶ */
    abstract fun convertToDeleteTargets(
        realm: Realm,
        deleteTargetsStr: String,
        onDelete: OnDeleteListener<T>?
    ): List<RealmResults<T>>

    /** 呼び出し側の (json, key, ...) の形: 中身は Converter の JSONObject 拡張 */
    @JvmName("getStringOrNullOf")
    fun getStringOrNull(json: JSONObject, key: String, fallback: String? = null): String? =
        json.getStringOrNull(key, fallback)

    @JvmName("getStringOf")
    fun getString(json: JSONObject, key: String, fallback: String): String = json.getString(key, fallback)

    @JvmName("getIntOf")
    fun getInt(json: JSONObject, key: String, fallback: Int): Int = json.getInt(key, fallback)

    @JvmName("hasValueOf")
    fun hasValue(json: JSONObject, key: String): Boolean = json.hasValue(key)

    /**
     * Keeps what only this device knows about an attribute value: the time it was last used is
     * taken from the stored row with the same id (sync would otherwise reset it), and deleteAt
     * follows the server's "deleted_at".
     */
    fun <E : RealmModel> pushLastUsingAndDeletedAt(
        realm: Realm,
        clazz: Class<E>,
        id: String,
        target: ValueInterface,
        json: JSONObject
    ) {
        val stored = realm.where(clazz).equalTo("id", id).findFirst() as? ValueInterface
        stored?.lastUsing?.let { target.setLastUsing(it) }
        target.setDeleteAt(getStringOrNull(json, "deleted_at", null))
    }
}

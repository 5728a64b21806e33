/*
 * Base for converters that turn API JSON into entity objects of type T. The array convert passes
 * each element, in order, to the subclass's per-object convert with the same database. Subclasses
 * also supply a suspend conversion of a delete-target string. Small helpers read nullable JSON
 * fields with defaults and parse strings with Gson.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * DBに合わせて、APIから帰ってきたJSONデータを変換する
 */
abstract class BimConverter<T> {

    /**
     * 更新/追加データをコンバート
     */
    fun convert(database: PhotoWaterDatabase, jsonArray: JSONArray): List<T> {
        // Results keep the array's order; if getJSONObject or the per-object convert throws for
        // one element, the whole call fails and no partial list is returned.
        if (jsonArray.length() > 0) {
            val result = mutableListOf<T>()
            for (i in 0 until jsonArray.length()) {
                val json = jsonArray.getJSONObject(i)
                val obj: T = this.convert(database, json)
                result.add(obj)
            }
            return result
        }
        return listOf()
    }

    /**
     * 削除データをコンバート
     */
    abstract suspend fun convertToDeleteTargets(database: PhotoWaterDatabase, deleteTargetsStr: String): List<T>

    /**
     * JSONのオブジェクトを変換する
     */
    abstract fun convert(database: PhotoWaterDatabase, json: JSONObject): T

    /**
     * 文字列からGsonでJavaClassを復元する
     */
    inline fun <reified T> String.formJsonToObject(): T  {
        val gson = Gson()
        return gson.fromJson(this, T::class.java)
    }

    /**
     * JSONObjectから文字列を取得する
     */
    fun JSONObject.getStringOrNull(key: String, default:String? = null): String? {
        // isNull is true both for a missing key and for a JSON null, so either case gives the
        // default.
        return if (this.isNull(key)) { default } else { this.getString(key) }
    }

    /**
     * JSONObjectから数値を取得する
     */
    fun JSONObject.getInt(key: String, default:Int): Int {
        // This one-argument call resolves to JSONObject's own getInt, not to this extension,
        // because member functions take precedence over extensions.
        return if (this.isNull(key)) { default } else { this.getInt(key) }
    }
}

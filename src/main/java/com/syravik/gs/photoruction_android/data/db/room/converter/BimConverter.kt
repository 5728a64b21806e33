/*
 * Base for turning JSON records into objects of type T. Subclasses convert one JSONObject, and the
 * array overload passes each element through that conversion in order, returning an empty list for
 * an empty array. Subclasses also turn a delete-target string into objects.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

abstract class BimConverter<T> {
    abstract suspend fun convertToDeleteTargets(database: PhotoWaterDatabase, deleteTargetsStr: String): List<T>
    fun convert(database: PhotoWaterDatabase, jsonArray: JSONArray): List<T> {
        val result = if (jsonArray.length() > 0) {
            (0 until jsonArray.length()).map { index ->
                convert(database, jsonArray.getJSONObject(index))
            }
        } else {
            emptyList()
        }
        return result
    }
    abstract fun convert(database: PhotoWaterDatabase, json: JSONObject): T

    inline fun <reified T> String.formJsonToObject(): T {
        val gson = Gson()
        return gson.fromJson(this, T::class.java)
    }

    /**
     * isNull is true for a missing key or a JSON null, so both cases yield the default.
     */
    fun JSONObject.getStringOrNull(key:String, default: String? = null): String? = if (this.isNull(key)) default else this.getString(key)
    fun JSONObject.getInt(key:String, default: Int): Int = if (this.isNull(key)) default else this.getInt(key)


}

/*
 * Defines how a JSON array becomes a list of entities for a given Database, and gives subclasses
 * JSONObject readers that fall back to a default instead of throwing on null.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import com.syravik.gs.photoruction_android.data.db.Database
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class Converter<T> {

    abstract fun convert(database: Database, jsonArray: JSONArray): List<T>

    @Throws(JSONException::class)
    fun JSONObject.getString(key: String, fallback: String = ""): String =
        if (isNull(key)) fallback else getString(key)

    @Throws(JSONException::class)
    fun JSONObject.getStringOrNull(key: String, fallback: String? = null): String? =
        if (isNull(key)) fallback else getString(key)

    @Throws(JSONException::class)
    fun JSONObject.getDouble(key: String, fallback: Double = 0.0): Double =
        if (isNull(key)) fallback else getDouble(key)

    @Throws(JSONException::class)
    fun JSONObject.getFloat(key: String, fallback: Float = 0f): Float =
        if (isNull(key)) fallback else getDouble(key).toFloat()

    @Throws(JSONException::class)
    fun JSONObject.getLong(key: String, fallback: Long = 0L): Long =
        if (isNull(key)) fallback else getLong(key)

    @Throws(JSONException::class)
    fun JSONObject.getLongOrNull(key: String, fallback: Long? = null): Long? =
        if (isNull(key)) fallback else getLong(key)

    @Throws(JSONException::class)
    fun JSONObject.getInt(key: String, fallback: Int): Int =
        if (isNull(key)) fallback else getInt(key)

    /**
     * Unlike the readers above, this returns false for an absent key and for an explicit null.
     */
    fun JSONObject.hasValue(key: String) =
        has(key) && isNull(key).not()

}

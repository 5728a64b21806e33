/*
 * Base for sync converters that map a JSONArray of server records to entities of type T through
 * convert, given the app's Database. The JSONObject extensions read a key but return a fallback
 * instead of throwing when the key is absent or JSON null.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.sync.all_sync.Database
import org.json.JSONArray
import org.json.JSONObject

abstract class Converter<T> {
    /**
     * Kotlin prefers members to extensions, so a call with only a key reaches JSONObject's own
     * getString. This overload runs only when a fallback is passed, and the getString(key) inside
     * it calls the member, not itself.
     */
    fun JSONObject.getString(key: String, fallback: String = ""): String {
        return if (isNull(key)) {
            fallback
        } else {
            getString(key)
        }
    }

    fun JSONObject.getStringOrNull(key: String, fallback: String? = null): String? {
        return if (isNull(key)) {
            fallback
        } else {
            getString(key)
        }
    }

    fun JSONObject.getDouble(key: String, fallback: Double = 0.toDouble()): Double {
        return if (isNull(key)) {
            fallback
        } else {
            getDouble(key)
        }
    }

    fun JSONObject.getFloat(key: String, fallback: Float = 0.toFloat()): Float {
        return if (isNull(key)) {
            fallback
        } else {
            getDouble(key).toFloat()
        }
    }

    fun JSONObject.getLong(key: String, fallback: Long = 0.toLong()): Long {
        return if (isNull(key)) {
            fallback
        } else {
            getLong(key)
        }
    }

    fun JSONObject.getLongOrNull(key: String, fallback: Long? = null): Long? {
        return if (isNull(key)) {
            fallback
        } else {
            getLong(key)
        }
    }

    fun JSONObject.getInt(key: String, fallback: Int): Int {
        return if (isNull(key)) {
            fallback
        } else {
            getInt(key)
        }
    }

    fun JSONObject.hasValue(key: String): Boolean {
        return has(key) && !isNull(key)
    }

    abstract fun convert(database: Database, jsonArray: JSONArray): List<T>
}

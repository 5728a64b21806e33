/*
 * Base for converters that turn server JSON into PhotoWaterDatabase entities. Subclasses supply
 * the single-object convert and convertToDeleteTargets, and the array convert here maps each
 * element through the single-object convert in index order.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import org.json.JSONArray
import org.json.JSONObject

/** WaterDatabase 用のコンバーター基底クラス */
abstract class WaterConverter<T> {
    /** JSONArrayから対象クラスのリストへ変換(継承クラスでオーバーロードしてはいけない) */
    fun convert(
        database: PhotoWaterDatabase,
        jsonArray: JSONArray
    ): List<T> {
        // An empty array gives an empty list; otherwise index i becomes the i-th element of the
        // result.
        return (0 until jsonArray.length())
            .takeIf { it.count() > 0 }
            ?.map {
                val json = jsonArray.getJSONObject(it)
                // This resolves to the abstract JSONObject overload, so the subclass
                // implementation runs for every element.
                convert(database, json)
            } ?: emptyList()
    }

    /** JSONObjectを対象クラスへ変換する */
    abstract fun convert(
        database: PhotoWaterDatabase,
        json: JSONObject
    ): T

    /**
     * WaterDatabaseのdelete_targetsカラム文字列から削除対象クラスのリストへ変換する
     */
    abstract suspend fun convertToDeleteTargets(
        database: PhotoWaterDatabase,
        deleteTargetsStr: String
    ): List<T>

    /** キーの値がnullならfallbackを返す */
    fun JSONObject.getStringOrNull(
        key: String,
        fallback: String? = null
    ): String? {
        // isNull is true both for a missing key and for a JSON null.
        return if (isNull(key)) {
            fallback
        } else {
            getString(key)
        }
    }

    /** キーの値がnullならfallbackを返す */
    fun JSONObject.getInt(
        key: String,
        fallback: Int
    ): Int {
        return if (isNull(key)) {
            fallback
        } else {
            // With one argument this resolves to JSONObject's own getInt member, not this
            // extension, so it does not recurse.
            getInt(key)
        }
    }
}

/*
 * Base for master-data converters. The array form passes each JSON object, together with the
 * master Room database, to the per-object convert that subclasses supply.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.Database
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.converter.Converter

import org.json.JSONArray
import org.json.JSONObject

abstract class MasterDataConverter<T> : Converter<T>() {
    override fun convert(database: Database, jsonArray: JSONArray): List<T> {
        // Any other Database variant, or an empty array, yields an empty list rather than an
        // error. Otherwise the result has one element per array entry, in array order.
        return if (database is Database.MasterDatabase && jsonArray.length() > 0) {
            return (0 until jsonArray.length()).map {
                convert(database.room, jsonArray.getJSONObject(it))
            }
        } else {
            emptyList()
        }
    }

    abstract fun convert(room: PhotoWaterMasterData, json: JSONObject): T
}

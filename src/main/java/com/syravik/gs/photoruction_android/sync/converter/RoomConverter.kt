/*
 * Adapts Converter to the Room store by passing each array element, in order, to the per-object
 * convert along with database.room.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.sync.all_sync.Database
import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase
import org.json.JSONArray
import org.json.JSONObject

abstract class RoomConverter<T> : Converter<T>() {
    override fun convert(database: Database, jsonArray: JSONArray): List<T> {
        // Any other Database kind, or an empty array, gives an empty list rather than an error.
        return if (database is Database.RoomDatabase && jsonArray.length() > 0) {
            (0 until jsonArray.length()).map {
                convert(
                    database.room,
                    jsonArray.getJSONObject(it)
                )
            }
        } else {
            emptyList()
        }
    }

    abstract fun convert(room: PhotoWaterDatabase, json: JSONObject): T
}

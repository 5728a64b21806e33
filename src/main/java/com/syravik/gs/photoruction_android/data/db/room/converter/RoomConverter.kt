/*
 * Maps every object in a JSON array to an entity through the per-object convert that subclasses
 * supply, but only for a Room-backed Database.
 */
package com.syravik.gs.photoruction_android.data.db.room.converter

import com.syravik.gs.photoruction_android.data.db.Database
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class RoomConverter<T>
    : Converter<T>() {

    override fun convert(database: Database, jsonArray: JSONArray): List<T> =
        if (database is Database.RoomDatabase && jsonArray.length() > 0) {
            (0 until jsonArray.length()).map {
                convert(database.room, jsonArray.getJSONObject(it))
            }
        } else emptyList()

    @Throws(JSONException::class)
    abstract fun convert(room: PhotoWaterDatabase, json: JSONObject): T
}

package com.syravik.gs.photoruction_android.sync.differential_sync

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.converter.BimConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DifferentSyncBimTable(private val database: PhotoWaterDatabase) {

    /** This is main function to update and remove */
    fun <T>execute(jsonObject: JSONObject, converter: BimConverter<T>) {
        // Returns at once; work runs in a new IO coroutine not bound to the caller, and upserts
        // finish before removal starts.
        CoroutineScope(Dispatchers.IO).launch {
            updateOrInsert(jsonObject, converter)
            delete(jsonObject, converter)
        }
    }

    /** update and insert the data */
    private suspend fun <T> updateOrInsert(jsonObject: JSONObject, converter: BimConverter<T>): List<T> {
        return withContext(Dispatchers.IO) {
            // "U" is an optional JSON array; if it is absent, nothing is upserted and the removal
            // step still runs.
            val updateJsonObject = jsonObject.optJSONArray("U") ?: return@withContext emptyList<T>()
            val roomModelList = converter.convert(database, updateJsonObject)
            println("#roomModelList updateOrInsert $roomModelList")
            for (roomModel in roomModelList) {
                database.insertOrUpdate(roomModel)
            }
            roomModelList
        }
    }

    /** delete the data. */
    private suspend fun <T>delete(jsonObject: JSONObject, converter: BimConverter<T>) {
        CoroutineScope(Dispatchers.IO).launch {
            val deleteStringIds = jsonObject.getString("D")
            // "D" holds comma-separated ids, e.g. "3,7" becomes ["3", "7"].
            val split = deleteStringIds.split(",")
            database.delete(converter, split.toList())
        }
    }
}

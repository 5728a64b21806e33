/*
 * Applies a differential sync payload on Dispatchers.IO: the "U" array is converted by the given
 * WaterConverter and upserted row by row, then the comma-separated ids under "D" go to the
 * database for removal, and execute returns before either step finishes.
 */
package com.syravik.gs.photoruction_android.sync.differential_sync

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class DifferentSyncWaterTable(private val database: PhotoWaterDatabase) {

    /** This is main function to update and remove */
    fun <T>execute(jsonObject: JSONObject, converter: WaterConverter<T>) {
        CoroutineScope(Dispatchers.IO).launch {
            // withContext suspends until every upsert is done, so removal starts only afterwards.
            updateOrInsert(jsonObject, converter)
            delete(jsonObject, converter)
        }
    }

    /** update and insert the data */
    private suspend fun <T> updateOrInsert(jsonObject: JSONObject, converter: WaterConverter<T>): List<T> {
        return withContext(Dispatchers.IO) {
            try {
                val updateJsonObject = jsonObject.getJSONArray("U")
                val roomModelList = converter.convert(database, updateJsonObject)
                for (roomModel in roomModelList) {
                    database.insertOrUpdate(roomModel)
                }
                roomModelList
            } catch (e: JSONException) {
                listOf()
            }
        }
    }

    /** delete the data. */
    private suspend fun <T>delete(jsonObject: JSONObject, converter: WaterConverter<T>) {
        // Starts a separate coroutine and returns at once, so nothing waits for removal.
        CoroutineScope(Dispatchers.IO).launch {
            val deleteStringIds = jsonObject.getString("D")
            // For example, "3,7" becomes ["3", "7"].
            val split = deleteStringIds.split(",")
            database.delete(converter, split.toList())
        }
    }
}

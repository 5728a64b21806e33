package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.converter.RoomConverter

/**
 * A Room sync table converter (BIM data) that can also resolve the "delete_targets" id list of a
 * sync response into the stored rows to delete.
 */
abstract class RoomBimConverter<T> : RoomConverter<T>() {
    abstract suspend fun convertToDeleteTargets(database: PhotoWaterDatabase, deleteTargetsStr: String): List<T>
}

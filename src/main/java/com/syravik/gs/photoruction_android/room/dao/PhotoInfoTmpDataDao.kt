/*
 * Saves and loads one temporary photo-info record per text id. Both calls are blocking, and
 * storeData replaces any row that has the same id.
 */
package com.syravik.gs.photoruction_android.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.room.entity.PhotoInfoTmpData

@Dao
interface PhotoInfoTmpDataDao {
    @Query(value = "SELECT * FROM PhotoInfoTmpData WHERE id = :id ")
    fun findOne(id: String): PhotoInfoTmpData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeData(photoInfoTmpData: PhotoInfoTmpData)
}

/*
 * Keeps photo info labels looked up by project_id: one label is read, updated or deleted per
 * project, and lists are inserted with replace on key conflict.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel

@Dao
interface PhotoInfoLabelDao {
    /**
     * Null when the project has no label.
     */
    @Query("SELECT * FROM photoInfo_label WHERE project_id = :id")
    suspend fun findOne(id: Int): PhotoInfoLabel?

    @Update
    suspend fun updateOne(photoInfoLabel: PhotoInfoLabel)

    @Query("DELETE FROM photoInfo_label WHERE project_id = :id")
    suspend fun deleteOne(id: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(photoInfoLabel: List<PhotoInfoLabel>)
}

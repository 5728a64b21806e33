/*
 * Reads, inserts, updates and deletes PhotoInfoLabel rows, each addressed by its integer id.
 */
package com.syravik.gs.photoruction_android.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.room.entity.PhotoInfoLabel

@Dao
interface PhotoInfoLabelDao {
    @Query(value = "SELECT * FROM PhotoInfoLabel WHERE id = :id")
    suspend fun findOne(id: Int): PhotoInfoLabel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(photoInfoLabel: List<PhotoInfoLabel>?)

    /**
     * Updates the row with the same id; if no such row exists, nothing is written.
     */
    @Update
    suspend fun updateOne(photoInfoLabel: PhotoInfoLabel?)

    @Query(value = "DELETE FROM PhotoInfoLabel WHERE id = :id")
    suspend fun deleteOne(id: Int)
}

/*
 * Stores pipe_views rows keyed by id. It offers bulk and single inserts, an update, and deletes by
 * id, by id list, by entity or of all rows.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterPipeViews

@Dao
interface WaterPipeViewDao {
    @Query("SELECT * FROM pipe_views")
    fun getListPipe(): List<WaterPipeViews>

    /**
     * Returns null when no view has this id.
     */
    @Query("SELECT * FROM pipe_views where id = :pipeId")
    fun getIronPipeById(pipeId: String) : WaterPipeViews?

    @Query("SELECT COUNT(id) FROM pipe_views")
    fun getCountIronPipe() : Int

    /**
     * Takes an Int id, while deleteByIds and getIronPipeById take Strings for the same column.
     */
    @Query("DELETE FROM pipe_views WHERE id = :id")
    fun deleteById(id: Int)

    @Query("DELETE FROM pipe_views WHERE id IN (:ids)")
    fun deleteByIds(ids: List<String>)

    @Query("DELETE FROM pipe_views")
    fun deleteAll()

    @Delete
    fun deleteData(waterPipeViews: WaterPipeViews)

    @Insert
    fun insertAll(waterPipeViewsList: List<WaterPipeViews>)

    /**
     * REPLACE overwrites a row with the same key, while insertAll aborts on one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(waterPipeViews: WaterPipeViews)

    @Update
    fun updateContent(waterIronPipe: WaterPipeViews)

}

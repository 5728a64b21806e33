/*
 * Accesses water_pipe_views keyed by iron_pipe_code. Lists and counts skip rows whose flags is 0.
 * Single views are read, updated or deleted, and the table can be cleared and bulk reloaded.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.water.db.entity.WaterPipeViews

@Dao
interface WaterPipeViewDao {
    @Query("SELECT * FROM water_pipe_views WHERE flags != 0")
    fun getListPipe(): List<WaterPipeViews>

    /**
     * Null when no view has this code.
     */
    @Query("SELECT * FROM water_pipe_views WHERE iron_pipe_code = :pipeId")
    fun getIronPipeById(pipeId: String): WaterPipeViews?

    @Insert
    fun insertData(waterPipeViews: WaterPipeViews)

    @Delete
    fun deleteData(waterPipeViews: WaterPipeViews)

    @Update
    fun updateContent(waterIronPipe: WaterPipeViews)

    /**
     * deleteById takes an Int while deleteByIds takes Strings; both match on iron_pipe_code.
     */
    @Query("DELETE FROM water_pipe_views WHERE iron_pipe_code = :id")
    fun deleteById(id: Int)

    @Query("SELECT COUNT(*) FROM water_pipe_views WHERE flags != 0")
    fun getCountIronPipe(): Int

    /**
     * A list insert runs in one transaction and aborts on a duplicate key.
     */
    @Insert
    fun insertAll(waterPipeViewsList: List<WaterPipeViews>)

    @Query("DELETE FROM water_pipe_views")
    fun deleteAll()

    @Query("DELETE FROM water_pipe_views where iron_pipe_code in (:ids)")
    fun deleteByIds(ids: List<String>)
}

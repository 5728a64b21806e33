/*
 * Accesses water_junction_objects, where each row belongs to a pipe through iron_pipe_id and
 * carries a junction_id. Reads find junctions by pipe, by id or by junction_id. Some reads leave
 * out caller-listed junction_ids or a flags value. Deletes work per pipe or by a list of row ids.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.water.db.entity.WaterJunctionObjects

@Dao
interface WaterJunctionObjectsDao {
    /**
     * NOT IN with an empty listUnsentIds keeps every junction of the pipe.
     */
    @Query("SELECT * FROM water_junction_objects where iron_pipe_id = :ironPipeId AND junction_id NOT IN (:listUnsentIds)")
    fun getJunctionListByIronPipeHasNotUnsent(
        listUnsentIds: List<String>,
        ironPipeId: Long
    ): List<WaterJunctionObjects>

    /**
     * flags is one Int bound into NOT IN, so this excludes only rows whose flags equals it, plus
     * listed junction ids.
     */
    @Query("SELECT * FROM water_junction_objects where flags NOT IN (:flags) AND junction_id NOT IN (:listUnsentIds)")
    fun getJunctionListHasNotUnsent(
        listUnsentIds: List<String>,
        flags: Int
    ): List<WaterJunctionObjects>

    @Query("SELECT * FROM water_junction_objects where iron_pipe_id = :ironPipeId")
    fun getJunctionListByIronPipe(ironPipeId: Long): List<WaterJunctionObjects>

    @Query("SELECT id FROM water_junction_objects where iron_pipe_id = :ironPipeId")
    fun getJunctionListIdByIronPipe(ironPipeId: Long): List<Long>


    /**
     * Keyed by junction_id, while getIronPipeIdById below is keyed by id. Each returns the pipe of
     * the first matching row.
     */
    @Query("SELECT iron_pipe_id FROM water_junction_objects where junction_id = :targetId")
    fun getIronPipeId(targetId: Long): Long

    @Query("select iron_pipe_id from water_junction_objects where id = :id")
    fun getIronPipeIdById(id: Long): Long

    @Insert
    fun insertData(waterJunctionObjects: WaterJunctionObjects)

    /**
     * Both list inserts abort on a duplicate key and run in one transaction.
     */
    @Insert
    fun insertData(waterJunctionObjects: List<WaterJunctionObjects>)

    @Insert
    fun insertAll(waterJunctionObjectsList: List<WaterJunctionObjects>)

    @Delete
    fun delete(waterJunctionObjects: WaterJunctionObjects)

    @Query("DELETE FROM water_junction_objects")
    fun deleteAll()

    @Update
    fun updateContent(waterJunctionObjects: WaterJunctionObjects)

    /**
     * Null when no row has this id.
     */
    @Query("select * from water_junction_objects where id = :id")
    fun getJunctionById(id: Long): WaterJunctionObjects?

    @Query("select id from water_junction_objects where iron_pipe_id = :ironPipeId")
    fun getListJunctionIds(ironPipeId: String): List<Long>

    /**
     * Returns the same columns as getJunctionListByIronPipe, with the pipe id passed as a String.
     */
    @Query("select * from water_junction_objects where iron_pipe_id = :ironPipeId")
    fun getListJunction(ironPipeId: String): List<WaterJunctionObjects>

    /**
     * Deletes every junction of the given pipe, matched on iron_pipe_id, not on id.
     */
    @Query("DELETE FROM water_junction_objects where iron_pipe_id = :id")
    fun deleteById(id: Long)

    /**
     * Deletes by row id; an empty list deletes nothing.
     */
    @Query("DELETE FROM water_junction_objects where id in (:ids)")
    fun deleteByIds(ids: List<String>)

    /**
     * Same lookup as getIronPipeId, with the junction id given as a String.
     */
    @Query("select iron_pipe_id from water_junction_objects where junction_id = :junctionId")
    fun getIdPipeFromJunctionId(junctionId: String): Long
}

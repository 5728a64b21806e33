/*
 * Stores junctions rows, each tied to an iron pipe through iron_pipe_id and identified by
 * junction_id, local_id and tmp_id. Reads go from a pipe to its junctions or from a junction back
 * to its pipe. The HasNotUnsent variants drop rows whose tmp_id is in a passed list. The id-list
 * delete uses tmp_id, while the single delete uses junction_id.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects

@Dao
interface WaterJunctionObjectsDao {
    /**
     * Returns the junction_id of every junction on the pipe. getListJunctionIds does the same with
     * a String argument.
     */
    @Query("SELECT junction_id FROM junctions " +
            "WHERE iron_pipe_id = :ironPipeId")
    fun getJunctionListIdByIronPipe(
        ironPipeId: Long
    ): List<Long>

    @Query("SELECT * FROM junctions WHERE junction_id = :id")
    fun getJunctionById(id: Long): WaterJunctionObjects?

    @Query("SELECT iron_pipe_id FROM junctions " +
            "WHERE junction_id = :targetId")
    fun getIronPipeId(targetId: Long): Long

    /**
     * Looks up by local_id, unlike getIronPipeId, which looks up by junction_id.
     */
    @Query("SELECT iron_pipe_id FROM junctions " +
            "WHERE local_id = :id")
    fun getIronPipeIdById(id: Long): Long

    /**
     * Looks up by tmp_id, the same column the id-list delete uses.
     */
    @Query("SELECT iron_pipe_id FROM junctions " +
            "WHERE tmp_id = :junctionId")
    fun getIdPipeFromJunctionId(junctionId: String): Long

    @Insert
    fun insertAll(waterJunctionObjectsList: List<WaterJunctionObjects>)

    /**
     * Like insertAll, this aborts on a duplicate key. The single-row overload below replaces
     * instead.
     */
    @Insert
    fun insertData(waterJunctionObjects: List<WaterJunctionObjects>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(waterJunctionObjects: WaterJunctionObjects)

    @Query("SELECT * FROM junctions WHERE iron_pipe_id = :ironPipeId")
    fun getListJunction(ironPipeId: String): List<WaterJunctionObjects>

    @Query("SELECT * FROM junctions WHERE iron_pipe_id = :ironPipeId")
    fun getJunctionListByIronPipe(ironPipeId: Long): List<WaterJunctionObjects>

    /**
     * An empty listUnsentIds keeps every row with these flags.
     */
    @Query("SELECT * FROM junctions WHERE tmp_id NOT IN (:listUnsentIds) AND flags = :flags")
    fun getJunctionListHasNotUnsent(listUnsentIds: List<String>, flags: Int): List<WaterJunctionObjects>

    @Query("SELECT * FROM junctions WHERE tmp_id NOT IN (:listUnsentIds) AND iron_pipe_id = :ironPipeId")
    fun getJunctionListByIronPipeHasNotUnsent(listUnsentIds: List<String>, ironPipeId: Long): List<WaterJunctionObjects>

    @Query("SELECT junction_id FROM junctions WHERE iron_pipe_id = :ironPipeId")
    fun getListJunctionIds(ironPipeId: String): List<Long>

    @Delete
    fun delete(waterJunctionObjects: WaterJunctionObjects)

    /**
     * Matches tmp_id, not junction_id as deleteById does. An empty list deletes nothing.
     */
    @Query("DELETE FROM junctions WHERE tmp_id IN (:ids)")
    fun deleteByIds(ids: List<String>)

    @Query("DELETE FROM junctions WHERE junction_id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM junctions")
    fun deleteAll()

    @Update
    fun updateContent(waterJunctionObjects: WaterJunctionObjects)
}

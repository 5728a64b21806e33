/*
 * Reads and writes pipe_connections rows, each linking a source_junction_id to a
 * target_junction_id and carrying an id and a ref_id. Lookups go by either junction column or by
 * ref_id, and some count matches instead of returning rows. Several take an id list and exclude
 * rows that match it. The suspend list insert and insertAll abort on a duplicate key, while the
 * single-row insert replaces.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections

@Dao
interface WaterConnectionDao {
    @Query("SELECT * FROM pipe_connections ")
    fun getListConnections(): List<WaterConnections>

    /**
     * Returns the first connection whose source is this junction, or null if there is none.
     */
    @Query("SELECT * FROM pipe_connections WHERE source_junction_id = :junctionId ")
    fun getConnection(junctionId: String): WaterConnections?

    @Query("SELECT * FROM pipe_connections WHERE source_junction_id IN (:targetIds) OR target_junction_id IN (:targetIds)")
    fun getWaterConnectionByTargetId(targetIds: List<String>): List<WaterConnections>

    /**
     * Returns the ref_id of the first connection whose target is targetId.
     */
    @Query("SELECT ref_id FROM pipe_connections WHERE target_junction_id = :targetId")
    fun getSourceId(targetId: String): Long

    /**
     * Suspend overload, so it must be called from a coroutine. A duplicate key aborts the whole
     * list.
     */
    @Insert
    suspend fun insertData(waterConnection: List<WaterConnections>)

    /**
     * REPLACE deletes any row with a conflicting key before inserting, so the passed row wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(waterConnection: WaterConnections)

    /**
     * Several targets can match, but only the first row is returned.
     */
    @Query("SELECT * FROM pipe_connections WHERE target_junction_id IN (:targetIds)")
    fun getConnectionByTargetJunctionIds(targetIds: List<Long>): WaterConnections?

    @Query("SELECT COUNT(target_junction_id) FROM pipe_connections WHERE source_junction_id IN (:sourceIds)")
    fun countConnectionBySourceId(sourceIds: List<Long>): Int

    /**
     * The two lists apply to different columns: junctionIds to targets and unsentConnectionIds to
     * sources. A row that matches both is counted once.
     */
    @Query("SELECT COUNT(id) FROM pipe_connections WHERE target_junction_id IN (:junctionIds) OR source_junction_id IN (:unsentConnectionIds)")
    fun countConnectionByTargetIdsOrSourceIds(junctionIds: List<String>, unsentConnectionIds: List<String>): Int

    @Query("DELETE FROM pipe_connections WHERE id = :id")
    fun deleteById(id: Long)

    /**
     * An empty ids list deletes nothing.
     */
    @Query("DELETE FROM pipe_connections WHERE id IN (:ids)")
    fun deleteByIds(ids: List<String>)

    @Delete
    fun delete(waterConnection: WaterConnections)

    @Query("DELETE FROM pipe_connections")
    fun deleteAll()

    /**
     * A row whose target is in unsentConnectionIds is skipped, and an empty list skips none. Only
     * the first match is returned.
     */
    @Query("SELECT * FROM pipe_connections WHERE (target_junction_id not IN (:unsentConnectionIds)) AND source_junction_id = :junctionId")
    fun getConnectionNotUnsent(unsentConnectionIds: List<String>, junctionId: String): WaterConnections?

    @Query("SELECT * FROM pipe_connections WHERE target_junction_id = :connectionId")
    fun getConnectionById(connectionId: Long): WaterConnections?

    @Query("SELECT * FROM pipe_connections WHERE ref_id = :sourceId")
    fun getConnectionBySourceId(sourceId: Long): WaterConnections?

    @Insert
    fun insertAll(waterConnectionList: List<WaterConnections>)

    /**
     * Unlike getConnectionBySourceId, this returns every row whose ref_id is in the list.
     */
    @Query("SELECT * FROM pipe_connections WHERE ref_id IN (:sourceIds)")
    fun getConnectionBySourceIds(sourceIds: List<Long>): List<WaterConnections>

    /**
     * IN with one bound value works as ref_id = sourceId. The result is 0 when nothing matches.
     */
    @Query("SELECT COUNT(*) FROM pipe_connections WHERE ref_id IN (:sourceId)")
    fun checkConnection(sourceId: String): Int
}

/*
 * Accesses water_connections, whose rows link a source_id to a target_id. Lookups take ids as Long
 * or as String depending on the method, and several accept IN lists. Two methods leave out rows
 * whose id appears in a caller-supplied list. Inserts come as a suspend list form, a single form
 * and a blocking list form.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.water.db.entity.WaterConnections

@Dao
interface WaterConnectionDao {
    @Query("SELECT * FROM water_connections")
    fun getListConnections(): List<WaterConnections>

    /**
     * If several connections share the target, only the first is mapped.
     */
    @Query("SELECT * FROM water_connections WHERE target_id = :junctionId")
    fun getConnection(junctionId: String): WaterConnections

    @Query("SELECT source_id FROM water_connections WHERE target_id = :targetId")
    fun getSourceId(targetId: String): Long

    /**
     * Takes a list but returns one row, so only the first match is mapped.
     */
    @Query("SELECT * FROM water_connections WHERE target_id IN (:targetIds)")
    fun getConnectionByTargetJunctionIds(targetIds: List<Long>): WaterConnections

    @Query("SELECT * FROM water_connections WHERE source_id = :sourceId")
    fun getConnectionBySourceId(sourceId: Long): WaterConnections

    /**
     * COUNT(*) yields 0 for an empty list, since IN () matches nothing.
     */
    @Query("SELECT COUNT(*) FROM water_connections WHERE source_id IN (:sourceIds) ")
    fun countConnectionBySourceId(sourceIds: List<Long>): Int

    @Query("SELECT * FROM water_connections WHERE source_id IN (:sourceIds) ")
    fun getConnectionBySourceIds(sourceIds: List<Long>): List<WaterConnections>

    /**
     * Counts connections touching any listed junction at either end, leaving out listed connection
     * ids. An empty unsentConnectionIds excludes nothing; an empty junctionIds gives 0.
     */
    @Query("SELECT COUNT(*) FROM water_connections WHERE (source_id IN (:junctionIds) OR target_id IN (:junctionIds))  AND id NOT IN (:unsentConnectionIds)")
    fun countConnectionByTargetIdsOrSourceIds(junctionIds: List<String>, unsentConnectionIds: List<String>): Int

    @Query("SELECT COUNT(*) FROM water_connections WHERE source_id = :sourceId")
    fun checkConnection(sourceId: String): Int

    @Query("SELECT * FROM water_connections WHERE target_id IN (:targetIds)")
    fun getWaterConnectionByTargetId(targetIds: List<String>): List<WaterConnections>

    /**
     * The suspend overload runs on Room's executor rather than the calling thread. The plain
     * overload and insertAll block the caller, and all of them abort on a duplicate key.
     */
    @Insert
    suspend fun insertData(waterConnection: List<WaterConnections>)

    @Insert
    fun insertData(waterConnection: WaterConnections)

    @Insert
    fun insertAll(waterConnectionList: List<WaterConnections>)

    @Delete
    fun delete(waterConnection: WaterConnections)

    /**
     * Clears the whole table in one statement.
     */
    @Query("DELETE FROM water_connections")
    fun deleteAll()

    /**
     * Returns the first connection to this target whose id is not listed; an empty list excludes
     * no row.
     */
    @Query("SELECT * FROM water_connections WHERE target_id = :junctionId AND id NOT IN (:unsentConnectionIds)")
    fun getConnectionNotUnsent(unsentConnectionIds: List<String>, junctionId: String): WaterConnections

    @Query("DELETE FROM water_connections WHERE id = :id")
    fun deleteById(id: Long)

    /**
     * deleteByIds takes String ids while deleteById takes a Long; an empty list deletes nothing.
     */
    @Query("DELETE FROM water_connections WHERE id IN (:ids)")
    fun deleteByIds(ids: List<String>)

    /**
     * IN with a single bound value matches the same rows as =. Null when no connection has the id.
     */
    @Query("SELECT * FROM water_connections WHERE id IN (:connectionId)")
    fun getConnectionById(connectionId: Long): WaterConnections?

}

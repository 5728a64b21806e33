/*
 * Queries unsent_water_connections, whose rows link a source_id to a target_id and carry flags and
 * operations codes. Most lookups exclude rows whose flags is 1; others require specific flags and
 * operations values. Rows are fetched singly by target or source id, or in bulk through IN lists.
 * Single-row methods map only the first match when several rows qualify.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.water.db.entity.UnsentWaterConnections

@Dao
interface UnsentWaterConnectionDao {
    @Query("SELECT * FROM unsent_water_connections")
    fun getListConnection(): List<UnsentWaterConnections>

    /**
     * Takes rows with flags 1 whose operations is 1 or 3. The parentheses keep the OR inside the
     * flags condition.
     */
    @Query(
        "SELECT * FROM unsent_water_connections WHERE flags = 1 AND "
                + "(operations = 1 OR operations = 3) "
    )
    fun getListUnsentConnectionAdd(): List<UnsentWaterConnections>

    @Query("SELECT * FROM unsent_water_connections WHERE flags = 0 AND operations = 1  AND flags != 1")
    fun getListUnsentConnectionDelete(): List<UnsentWaterConnections>

    /**
     * Returns only the source_id of a row targeting this id whose flags is not 1.
     * getSourceIdByTargetId below adds operations = 1 to the same filter.
     */
    @Query("SELECT source_id FROM unsent_water_connections WHERE target_id = :targetId AND flags != 1")
    fun getSourceId(targetId: String): String

    @Query("SELECT source_id FROM unsent_water_connections WHERE target_id = :targetId AND flags != 1 AND operations = 1")
    fun getSourceIdByTargetId(targetId: String): String

    /**
     * Matches on target_id; getConnectionBySourceId below applies the same filter from the other
     * end.
     */
    @Query("SELECT * FROM unsent_water_connections WHERE target_id = :junctionId  AND flags != 1")
    fun getConnection(junctionId: String): UnsentWaterConnections

    @Query("SELECT * FROM water_connections WHERE target_id = :connectionId")
    fun getConnectionDeleteById(connectionId: String): UnsentWaterConnections?

    @Query("SELECT * FROM unsent_water_connections WHERE source_id = :junctionId  AND flags != 1")
    fun getConnectionBySourceId(junctionId: String): UnsentWaterConnections

    @Query("SELECT * FROM unsent_water_connections WHERE source_id = :sourceId AND flags != 1")
    fun checkConnection(sourceId: String): UnsentWaterConnections

    @Query("SELECT * FROM unsent_water_connections WHERE source_id = :sourceId AND flags = 1 AND operations = 1")
    fun checkConnectionId(sourceId: String): Int

    @Query("SELECT * FROM unsent_water_connections WHERE target_id = :junctionId AND flags != 1")
    fun getConnectionNotDelete(junctionId: String): UnsentWaterConnections

    /**
     * Every listed target id can yield a row. An empty list matches nothing, because SQLite treats
     * IN () as false.
     */
    @Query("SELECT * FROM unsent_water_connections WHERE target_id IN (:targetIds) AND flags != 1 AND (operations = 1 OR operations = 3)")
    fun getWaterConnectionByTargetId(targetIds: List<String>): List<UnsentWaterConnections>

    /**
     * junctionIds is bound twice, so a row qualifies when either its source or its target is
     * listed.
     */
    @Query("SELECT * FROM unsent_water_connections WHERE (source_id IN (:junctionIds) OR target_id IN (:junctionIds)) AND flags != 1")
    fun getConnectionBySourceIdsOrTargetIds(junctionIds: List<String>): List<UnsentWaterConnections>

    /**
     * Same filter as getConnectionBySourceIdsOrTargetIds, but counts rows instead of loading them.
     * COUNT(*) always yields one row, so the result is 0 when nothing matches.
     */
    @Query("SELECT Count(*) FROM unsent_water_connections WHERE (source_id IN (:junctionIds) OR target_id IN (:junctionIds)) AND flags != 1")
    fun getConnectionBySourceIdsOrTargetIdsNotDelete(junctionIds: List<String>): Int


    /**
     * Several target ids are accepted, but the return type is one row, so only the first match is
     * mapped.
     */
    @Query("SELECT * FROM unsent_water_connections WHERE  target_id IN (:targetIds) AND flags = 1 AND operations = 3")
    fun getConnectionByTargetJunctionIds(targetIds: List<String>): UnsentWaterConnections

    @Query("SELECT * FROM unsent_water_connections WHERE target_id = :targetId AND flags != 1 AND operations = 1")
    fun getConnectionByTargetJunction(targetId: String): UnsentWaterConnections

    /**
     * The default conflict strategy aborts, so inserting an existing primary key throws.
     */
    @Insert
    fun insertData(unsentWaterConnection: UnsentWaterConnections)

    @Delete
    fun delete(unsentWaterConnection: UnsentWaterConnections)

    /**
     * Removes by id without loading the row first.
     */
    @Query("DELETE FROM unsent_water_connections WHERE id = :id")
    fun deleteById(id: String)
}

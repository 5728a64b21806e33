/*
 * Stores unsent water connections, each linking a source_id to a target_id and carrying an
 * operation code. Rows are written or deleted one at a time or by id. They are looked up by the
 * junction at either end, by target, by source, or by COALESCE(object_id, id). Rows without an
 * object_id are split into an operation 2 list and an operation 0 or 1 list, and the count query
 * skips operation 2.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterConnections

@Dao
interface UnsentWaterConnectionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(unsentWaterConnection: UnsentWaterConnections)

    @Delete
    fun delete(unsentWaterConnection: UnsentWaterConnections)

    /**
     * A junction matches whether it is the source or the target of the connection.
     */
    @Query("SELECT * FROM unsent_connections WHERE source_id =:junctionId OR target_id =:junctionId")
    fun getConnection(junctionId: String): UnsentWaterConnections

    @Query("SELECT * FROM unsent_connections WHERE operation != 2 AND (source_id =:junctionId OR target_id =:junctionId)")
    fun getConnectionNotDelete(junctionId: String): UnsentWaterConnections

    /**
     * One id clears every row where it is the source, the target or the row's own id, so all
     * connections touching a junction go in one call.
     */
    @Query("DELETE FROM unsent_connections WHERE source_id =:id OR target_id =:id OR id = :id")
    fun deleteById(id: String)

    @Query("SELECT * FROM unsent_connections")
    fun getListConnection(): List<UnsentWaterConnections>

   /**
    * Only rows with no object_id are listed: operation 2 here, and operation 0 or 1 in the next
    * query.
    */
   @Query("SELECT * FROM unsent_connections WHERE operation = 2 AND object_id IS null")
    fun getListUnsentConnectionDelete(): List<UnsentWaterConnections>

   @Query("SELECT * FROM unsent_connections WHERE (operation = 1 OR operation = 0) AND object_id IS null")
    fun getListUnsentConnectionAdd(): List<UnsentWaterConnections>

    @Query("SELECT * FROM unsent_connections WHERE target_id=:connectionId")
    fun getConnectionDeleteById(connectionId: String): UnsentWaterConnections

    // A String result takes the first column of the row; Room cannot check SELECT * against it.
    @SkipQueryVerification
    @Query("SELECT * FROM unsent_connections WHERE target_id = :targetId")
    fun getSourceId(targetId: String): String

    @Query("SELECT * FROM unsent_connections WHERE source_id=:junctionId")
    fun getConnectionBySourceId(junctionId: String): UnsentWaterConnections

    /**
     * An id from junctionIds matches either end; the next query counts the same rows without
     * operation 2, and column affinity turns '2' into the number 2.
     */
    @Query("SELECT * FROM unsent_connections WHERE source_id IN (:junctionIds) OR target_id IN (:junctionIds)")
    fun getConnectionBySourceIdsOrTargetIds(junctionIds: List<String>): List<UnsentWaterConnections>

    @Query("SELECT count(*) from unsent_connections WHERE operation not in ('2') AND (source_id IN (:junctionIds) OR target_id IN (:junctionIds)) ")
    fun getConnectionBySourceIdsOrTargetIdsNotDelete(junctionIds: List<String>): Int

    // A String result takes the first column of the row; Room cannot check SELECT * against it.
    @SkipQueryVerification
    @Query("SELECT * FROM unsent_connections WHERE target_id = :targetId")
    fun getSourceIdByTargetId(targetId: String): String

    /**
     * COALESCE takes object_id when it is set and id otherwise, so one value finds rows known by
     * either key.
     */
    @Query("SELECT * FROM unsent_connections WHERE COALESCE(object_id, id) =:sourceId")
    fun checkConnection(sourceId: String): UnsentWaterConnections

    @Query("SELECT id FROM unsent_connections WHERE COALESCE(object_id, id) =:sourceId")
    fun checkConnectionId(sourceId: String): Int

    @Query("SELECT * FROM unsent_connections WHERE target_id IN (:targetIds)")
    fun getWaterConnectionByTargetId(targetIds: List<String>): List<UnsentWaterConnections>

    /**
     * Matches a list of targets but returns one object, so with several matches Room returns the
     * first row it reads.
     */
    @Query("SELECT * FROM unsent_connections WHERE target_id IN (:targetIds)")
    fun getConnectionByTargetJunctionIds(targetIds: List<String>): UnsentWaterConnections

    @Query("SELECT * FROM unsent_connections WHERE target_id =:targetId")
    fun getConnectionByTargetJunction(targetId: String): UnsentWaterConnections
}

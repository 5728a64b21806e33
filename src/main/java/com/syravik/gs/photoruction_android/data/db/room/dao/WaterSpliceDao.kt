/*
 * Stores splices rows keyed by local_id and linked to a junction through junction_id, each with an
 * is_completed flag. Reads that take unsentSpliceIds drop rows whose junction_id is in the list,
 * not rows matched by local_id. Deletes use local_id.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice

@Dao
interface WaterSpliceDao {
    @Query("SELECT * FROM splices WHERE local_id = :spliceId")
    fun getSpliceInfoById(spliceId: Long) : WaterSplice?

    @Query("SELECT * FROM splices")
    fun getListSplice(): List<WaterSplice>

    @Query("SELECT * FROM splices WHERE junction_id = :junctionId")
    fun getSpliceInfoByJunctionObjectId(junctionId: String): WaterSplice?

    @Insert
    suspend fun insertData(waterSplice: List<WaterSplice>)

    /**
     * REPLACE overwrites a row with the same key, while the list inserts abort instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(waterSplice: WaterSplice)

    @Delete
    fun delete(waterSplice: WaterSplice)

    /**
     * Drops completed rows and rows with a NULL is_completed, as well as rows whose junction is in
     * the list.
     */
    @Query("SELECT * FROM splices WHERE junction_id not IN (:unsentSpliceIds) AND is_completed != 1")
    fun getSpliceUnCompleted(unsentSpliceIds: List<String>): List<WaterSplice>

    /**
     * If junctionObjectId is itself in unsentSpliceIds, the result is always null.
     */
    @Query("SELECT * FROM splices WHERE is_completed != 1 AND junction_id = :junctionObjectId AND junction_id not IN (:unsentSpliceIds)")
    fun getSpliceUnCompletedByJunctionIdNotUnsent(junctionObjectId: String, unsentSpliceIds: List<String>): WaterSplice?

    @Query("DELETE FROM splices")
    fun deleteAll()

    @Insert
    fun insertAll(waterSpliceList: List<WaterSplice>)

    @Query("DELETE FROM splices WHERE local_id IN (:ids)")
    fun deleteByIds(ids: List<String>)

    /**
     * An empty unsentSpliceIds returns every splice.
     */
    @Query("SELECT * FROM splices WHERE junction_id not IN (:unsentSpliceIds)")
    fun getSpliceNotHasUnsent(unsentSpliceIds: List<String>): List<WaterSplice>

    @Update
    fun updateContent(waterSplice: WaterSplice)

    @Query("DELETE FROM splices WHERE local_id = :id")
    fun deleteById(id: Long)
}

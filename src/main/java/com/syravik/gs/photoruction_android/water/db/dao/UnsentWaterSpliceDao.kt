/*
 * Manages unsent_water_splice rows keyed by splice_info_id. Most reads exclude rows whose flags is
 * 1; others select by operations value or by batch_reading_flags. Single-row reads return null
 * when no row qualifies.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.water.db.entity.UnsentWaterSplice

@Dao
interface UnsentWaterSpliceDao {
    /**
     * The subquery yields every splice_info_id in the same table. Only rows whose splice_info_id
     * is NULL drop out, and all others are returned.
     */
    @Query("SELECT * FROM unsent_water_splice  WHERE splice_info_id IN (Select splice_info_id FROM unsent_water_splice)")
    fun getListUnsentSplice(): List<UnsentWaterSplice>

    @Query("SELECT * FROM unsent_water_splice WHERE flags != 1")
    fun getListUnsentSpliceNotDelete(): List<UnsentWaterSplice>

    @Query("SELECT * FROM unsent_water_splice WHERE operations = :operation")
    fun getListUnsentSpliceByOperation(operation: Int): List<UnsentWaterSplice>


    /**
     * getUnsentSpliceUnCompletedByJunctionId, getUnsentSpliceInfoByJunctionObjectId and
     * getUnsentSpliceInfoById run the same query under different parameter names.
     */
    @Query("SELECT * FROM unsent_water_splice WHERE splice_info_id = :junctionObjectId AND flags != 1")
    fun getUnsentSpliceUnCompletedByJunctionId(junctionObjectId: String): UnsentWaterSplice?

    @Query("SELECT * FROM unsent_water_splice WHERE flags != 1")
    fun getUnsentSpliceUnCompleted(): List<UnsentWaterSplice>

    /**
     * Returns ids only, with the same filter as getUnsentSpliceUnCompleted.
     */
    @Query("SELECT splice_info_id FROM unsent_water_splice WHERE flags != 1")
    fun getSpliceUnCompleted(): List<String>

    @Query("SELECT * FROM unsent_water_splice WHERE splice_info_id = :junctionId AND flags != 1")
    fun getUnsentSpliceInfoByJunctionObjectId(junctionId: String): UnsentWaterSplice?

    @Query("SELECT * FROM unsent_water_splice WHERE splice_info_id = :spliceId AND flags != 1")
    fun getUnsentSpliceInfoById(spliceId: String): UnsentWaterSplice?

    @Insert
    fun insertData(waterSplice: UnsentWaterSplice)

    @Delete
    fun delete(waterSplice: UnsentWaterSplice)

    @Update
    fun updateContent(waterSplice: UnsentWaterSplice)

    /**
     * Returns only ids whose batch_reading_flags is 0, not all ids.
     */
    @Query("SELECT splice_info_id FROM unsent_water_splice where batch_reading_flags = 0")
    fun getAllSpliceId(): List<String>

    /**
     * Deletes by splice_info_id.
     */
    @Query("DELETE FROM unsent_water_splice WHERE splice_info_id = :id")
    fun deleteById(id: String)
}

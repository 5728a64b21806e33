/*
 * Stores unsent_water_splice rows keyed by local_id, each with an operation code, an is_completed
 * flag and a junction_object_id. Reads return all rows, rows with one operation, a row by id or by
 * junction, or rows that are not completed. getListUnsentSpliceNotDelete,
 * getUnsentSpliceUnCompleted and getUnsentSpliceUnCompletedByJunctionId also drop rows whose
 * operation is 3.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSplice

@Dao
interface UnsentWaterSpliceDao {
    @Query("SELECT * FROM unsent_water_splice")
    fun getListUnsentSplice(): List<UnsentWaterSplice>

    @Query("SELECT * FROM unsent_water_splice WHERE operation != 3")
    fun getListUnsentSpliceNotDelete(): List<UnsentWaterSplice>

    @Query("SELECT * FROM unsent_water_splice WHERE operation = :operation")
    fun getListUnsentSpliceByOperation(operation: Int): List<UnsentWaterSplice>

    @Query("SELECT * FROM unsent_water_splice WHERE local_id = :spliceId")
    fun getUnsentSpliceInfoById(spliceId: String) : UnsentWaterSplice?

    @Query("SELECT * FROM unsent_water_splice WHERE junction_object_id = :junctionId")
    fun getUnsentSpliceInfoByJunctionObjectId(junctionId: String) : UnsentWaterSplice?
    @Insert
    fun insertData(waterSplice: UnsentWaterSplice)

    @Query("DELETE FROM unsent_water_splice WHERE local_id = :id")
    fun deleteById(id: String)

    @Update
    fun updateContent(waterSplice: UnsentWaterSplice)

    /**
     * Unlike getUnsentSpliceUnCompleted, this keeps rows with operation 3. Rows with a NULL
     * is_completed are not returned.
     */
    @Query("SELECT local_id FROM unsent_water_splice WHERE is_completed != 1")
    fun getSpliceUnCompleted(): List<String>

    @Query("SELECT * FROM unsent_water_splice WHERE is_completed != 1 AND operation != 3")
    fun getUnsentSpliceUnCompleted(): List<UnsentWaterSplice>

    /**
     * Deletes the row that has the passed entity's primary key. Other fields are not compared.
     */
    @Delete
    fun delete(waterSplice: UnsentWaterSplice)

    @Query("SELECT local_id FROM unsent_water_splice")
    fun getAllSpliceId(): List<String>

    /**
     * When several rows share the junction, only the first match is returned.
     */
    @Query("SELECT * FROM unsent_water_splice WHERE junction_object_id = :junctionObjectId AND operation != 3 AND is_completed != 1")
    fun getUnsentSpliceUnCompletedByJunctionId(junctionObjectId: String): UnsentWaterSplice?
}

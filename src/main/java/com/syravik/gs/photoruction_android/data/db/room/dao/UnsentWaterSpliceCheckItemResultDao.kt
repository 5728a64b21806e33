/*
 * Stores unsent splice checklist results, linked to a splice by splice_id or
 * request_data_splice_id. Results are inserted singly or as a list, read by id or by splice,
 * counted per splice, and deleted by entity or by id.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceCheckItemResult

@Dao
interface UnsentWaterSpliceCheckItemResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(unsentWaterSpliceCheckItemResult: UnsentWaterSpliceCheckItemResult)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(unsentWaterSpliceCheckItemResults: List<UnsentWaterSpliceCheckItemResult>)

    @Delete
    fun delete(unsentWaterSpliceCheckItemResult: UnsentWaterSpliceCheckItemResult)

    /**
     * Null when no result has this id.
     */
    @Query("SELECT * FROM unsent_splice_checklist_result WHERE id = :id")
    fun getUnsentSpliceCheckListValue(id: String): UnsentWaterSpliceCheckItemResult?

    @Query("SELECT COUNT(*) FROM unsent_splice_checklist_result WHERE splice_id = :spliceId AND status = :status")
    fun getNumCheckListComplete(spliceId: String, status: Int): Int

    /**
     * Together with getNumCheckListComplete, which counts only rows of one status, this gives a
     * ratio such as 3 of 5. Both counts ignore request_data_splice_id, unlike the list query.
     */
    @Query("SELECT COUNT(*) FROM unsent_splice_checklist_result WHERE splice_id = :spliceId")
    fun getNumCheckList(spliceId: String): Int

    /**
     * The id is matched against the row id and both splice columns, so one call clears a single
     * result or all results of a splice.
     */
    @Query("DELETE FROM unsent_splice_checklist_result WHERE id IN(:id) OR splice_id IN(:id) OR request_data_splice_id IN(:id)")
    fun deleteById(id: String)

    @Query("SELECT * FROM unsent_splice_checklist_result")
    fun getUnsentSpliceCheckList(): List<UnsentWaterSpliceCheckItemResult>

    @Query("SELECT * FROM unsent_splice_checklist_result WHERE splice_id = :spliceId OR request_data_splice_id = :spliceId")
    fun getUnsentSpliceCheckList(spliceId: String): List<UnsentWaterSpliceCheckItemResult>

    @Query("DELETE FROM unsent_splice_checklist_result WHERE splice_id = :spliceId OR request_data_splice_id = :spliceId")
    fun deleteBySpliceId(spliceId: String)
}

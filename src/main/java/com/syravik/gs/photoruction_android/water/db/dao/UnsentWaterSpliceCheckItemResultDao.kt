/*
 * Holds check-item results for splices. They can be read in full or per splice, counted per
 * splice, and removed singly or for a whole splice.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.water.db.entity.UnsentWaterSpliceCheckItemResult

@Dao
interface UnsentWaterSpliceCheckItemResultDao {
    @Query("SELECT * FROM unsent_water_splice_check_item_results")
    fun getUnsentSpliceCheckList(): List<UnsentWaterSpliceCheckItemResult>

    /**
     * This overload keeps only the given splice's results and sorts them by ascending order_num.
     */
    @Query("SELECT * FROM unsent_water_splice_check_item_results WHERE splice_id = :spliceId order by order_num ASC")
    fun getUnsentSpliceCheckList(spliceId: String): List<UnsentWaterSpliceCheckItemResult>

    /**
     * Single row by id; if several rows share the id, only the first is mapped.
     */
    @Query("SELECT * FROM unsent_water_splice_check_item_results WHERE id = :id")
    fun getUnsentSpliceCheckListValue(id: String): UnsentWaterSpliceCheckItemResult

    /**
     * Aborts on a duplicate primary key, like the list overload.
     */
    @Insert
    fun insertData(unsentWaterSpliceCheckItemResult: UnsentWaterSpliceCheckItemResult)

    @Delete
    fun delete(unsentWaterSpliceCheckItemResult: UnsentWaterSpliceCheckItemResult)

    /**
     * Removes all results of the splice in one statement, whatever their flags.
     */
    @Query("Delete FROM unsent_water_splice_check_item_results WHERE splice_id = :spliceId")
    fun deleteBySpliceId(spliceId: String)

    /**
     * Room runs the list insert in one transaction, so one duplicate key rolls back the whole
     * batch.
     */
    @Insert
    fun insertData(unsentWaterSpliceCheckItemResults: List<UnsentWaterSpliceCheckItemResult>)

    @Query("SELECT COUNT(*) FROM unsent_water_splice_check_item_results where splice_id = :spliceId")
    fun getNumCheckList(spliceId: String): Int

    /**
     * Counts the splice's rows whose flags equals status. Together with getNumCheckList, this
     * shows how many of a splice's items have that status.
     */
    @Query("SELECT COUNT(*) FROM unsent_water_splice_check_item_results where splice_id = :spliceId AND flags = :status")
    fun getNumCheckListComplete(spliceId: String, status :Int): Int

    @Query("DELETE FROM unsent_water_splice_check_item_results WHERE id = :id")
    fun deleteById(id: String)

}

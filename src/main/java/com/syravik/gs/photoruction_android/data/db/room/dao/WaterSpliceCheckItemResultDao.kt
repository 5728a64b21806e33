/*
 * Stores splice_check_item_results rows keyed by local_id, each tied to a splice by spliceId and
 * to a template by spliceCheckItemTemplateId, and each holding a value. The two counts let a
 * caller compare how many results a splice has with how many carry a given value, and both skip
 * templates in an ids list. The single-row insert replaces, while the list inserts abort on a
 * duplicate key.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult

@Dao
interface WaterSpliceCheckItemResultDao {
    /**
     * Returns every result of the splice. An unknown spliceId gives an empty list.
     */
    @Query("SELECT * FROM splice_check_item_results WHERE spliceId = :spliceId")
    fun getSpliceCheckList(spliceId: String): List<WaterSpliceCheckItemResult>

    /**
     * REPLACE removes a row with the same key before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(waterSpliceCheckItemResult: WaterSpliceCheckItemResult)

    @Insert
    fun insertData(waterSpliceCheckItemResult: List<WaterSpliceCheckItemResult>)

    @Query("SELECT * FROM splice_check_item_results WHERE local_id = :id")
    fun getSpliceCheckListValue(id: String): WaterSpliceCheckItemResult?

    @Query("SELECT COUNT(local_id) FROM splice_check_item_results WHERE spliceId = :spliceId AND spliceCheckItemTemplateId NOT IN (:ids)")
    fun getNumCheckList(spliceId: String, ids: List<String>): Int

    /**
     * Counts results of the splice whose value is status, ignoring templates listed in
     * ids. A NULL value is never counted, and an empty ids list ignores nothing.
     */
    @Query("SELECT COUNT(local_id) FROM splice_check_item_results WHERE spliceId = :spliceId AND value = :status AND spliceCheckItemTemplateId NOT IN (:ids)")
    fun getNumCheckListComplete(spliceId: String, ids: List<String>, status: Int): Int

    @Query("DELETE FROM splice_check_item_results WHERE local_id = :id")
    fun deleteById(id: String)

    /**
     * An empty ids list deletes nothing.
     */
    @Query("DELETE FROM splice_check_item_results WHERE local_id IN (:ids)")
    fun deleteByIds(ids: List<String>)

    @Delete
    fun delete(waterSpliceCheckItemResult: WaterSpliceCheckItemResult)

    @Update
    fun updateContent(waterSpliceCheckItemResult: WaterSpliceCheckItemResult)

    @Insert
    fun insertAll(waterSpliceCheckItemResult: List<WaterSpliceCheckItemResult>)

    @Query("DELETE FROM splice_check_item_results")
    fun deleteAll()

    /**
     * Removes every result of the splice in one statement. It takes a Long, while
     * getSpliceCheckList takes a String for the same column.
     */
    @Query("DELETE FROM splice_check_item_results WHERE spliceId = :spliceId")
    fun deleteBySpliceId(spliceId: Long)
}

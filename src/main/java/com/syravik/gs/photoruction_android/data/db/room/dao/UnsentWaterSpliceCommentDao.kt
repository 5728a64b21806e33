/*
 * Reads and writes rows of unsent_water_splice_comments, keyed by local_id and grouped by
 * splice_id, each with an operation code and an optional splice_check_item_result_id. Reads filter
 * by splice, by check item result or by the is_splice_check_list flag, and some also drop rows
 * whose operation is 3. Writes are plain inserts and deletes, and there is no update method.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments

@Dao
interface UnsentWaterSpliceCommentDao {
    @Query("SELECT * FROM unsent_water_splice_comments")
    fun getListSpliceComment(): List<UnsentWaterSpliceComments>

    @Insert
    fun insertData(waterSplice: UnsentWaterSpliceComments)

    /**
     * The list overload inserts all rows in one transaction, so one conflicting key aborts the
     * call and none of the list is kept.
     */
    @Insert
    fun insertData(listSpliceComment: List<UnsentWaterSpliceComments>)

    /**
     * Returns null when no row has this local_id.
     */
    @Query("SELECT * FROM unsent_water_splice_comments WHERE local_id = :id")
    fun getUnsentSpliceCommentById(id: String) : UnsentWaterSpliceComments?

    @Query("SELECT * FROM unsent_water_splice_comments WHERE splice_id = :spliceId AND operation = :operation AND splice_check_item_result_id = :spliceCheckItemResultId")
    fun getListUnsentCommentOfSpliceByOperation(spliceId: String, operation: Int, spliceCheckItemResultId: String = ""): List<UnsentWaterSpliceComments>

    /**
     * Matches on local_id rather than splice_id. Leaving out spliceCheckItemResultId still filters
     * on the default value, so rows holding any other value, or NULL, are left out.
     */
    @Query("SELECT * FROM unsent_water_splice_comments WHERE local_id = :commentId AND operation = :operation AND splice_check_item_result_id = :spliceCheckItemResultId")
    fun getListUnsentSpliceCommentByOperation(commentId: String, operation: Int, spliceCheckItemResultId: String = ""): List<UnsentWaterSpliceComments>

    /**
     * Rows whose operation is 3 are left out, and so are rows with a NULL operation, since NULL !=
     * 3 is not true in SQL.
     */
    @Query("SELECT * FROM unsent_water_splice_comments WHERE splice_id = :spliceId AND operation != 3")
    fun getUnsentSpliceCommentNotDeleteBySpliceId(spliceId: String) : List<UnsentWaterSpliceComments>

    /**
     * Adds is_splice_check_list = 1 and the check item result filter to the operation rule of
     * getUnsentSpliceCommentNotDeleteBySpliceId.
     */
    @Query("SELECT * FROM unsent_water_splice_comments WHERE splice_id = :id AND is_splice_check_list = 1 AND operation != 3 AND splice_check_item_result_id = :spliceCheckItemResultId")
    fun getListUnsentSpliceCheckListCommentNotDelete(id: String, spliceCheckItemResultId: String) : List<UnsentWaterSpliceComments>

    /**
     * Same filter as getListUnsentSpliceCheckListCommentNotDelete, but rows with operation 3 are
     * kept.
     */
    @Query("SELECT * FROM unsent_water_splice_comments WHERE splice_id = :id And is_splice_check_list = 1 AND splice_check_item_result_id = :spliceCheckItemResultId")
    fun getListUnsentSpliceCheckListComment(id: String, spliceCheckItemResultId: String) : List<UnsentWaterSpliceComments>

    @Query("DELETE FROM unsent_water_splice_comments WHERE local_id = :id")
    fun deleteById(id: String)

    /**
     * Removes every comment of the splice, whatever its operation.
     */
    @Query("DELETE FROM unsent_water_splice_comments WHERE splice_id = :spliceId")
    fun deleteBySpliceId(spliceId: String)

    @Query("SELECT * FROM unsent_water_splice_comments WHERE splice_id = :spliceId")
    fun getListCommentBySpliceId(spliceId: String): List<UnsentWaterSpliceComments>

    /**
     * Counts the rows that getUnsentSpliceCommentNotDeleteBySpliceId would return. COUNT(local_id)
     * skips rows with a NULL local_id.
     */
    @Query("SELECT COUNT(local_id) FROM unsent_water_splice_comments WHERE splice_id = :spliceId AND operation != 3")
    fun getNumCommentBySpliceId(spliceId: String): Int

    /**
     * Returns one photo_path per comment of the splice with no operation filter, so the list can
     * be longer than getNumCommentBySpliceId for the same splice.
     */
    @Query("SELECT photo_path from unsent_water_splice_comments " +
            "where splice_id = :spliceId")
    fun getNumPhotoBySpliceId(spliceId: String): List<String>

    @Query("SELECT local_id FROM unsent_water_splice_comments WHERE splice_id = :spliceId")
    fun getListCommentIdsBySpliceId(spliceId: String): List<String>

    /**
     * Overload of the ids query that also requires a matching splice_check_item_result_id.
     */
    @Query("SELECT local_id FROM unsent_water_splice_comments WHERE splice_id = :spliceId AND splice_check_item_result_id = :spliceCheckItemResultId")
    fun getListCommentIdsBySpliceId(spliceId: String, spliceCheckItemResultId: String): List<String>
}

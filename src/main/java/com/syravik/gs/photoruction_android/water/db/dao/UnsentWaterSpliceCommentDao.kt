/*
 * Accesses unsent_water_splice_comments. Each comment belongs to a splice through splice_id and is
 * linked to a check-item result id through the A_FLD column. Reads select by id, by splice, by
 * splice plus A_FLD, by operations value, or exclude rows whose flags is 1. Writes insert one
 * comment or many, and delete by id or for a whole splice.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.water.db.entity.UnsentWaterSpliceComments

@Dao
interface UnsentWaterSpliceCommentDao {
    @Query("SELECT * FROM unsent_water_splice_comments")
    fun getListSpliceComment(): List<UnsentWaterSpliceComments>

    /**
     * Null when no comment has this id.
     */
    @Query("SELECT * FROM unsent_water_splice_comments WHERE id = :id")
    fun getUnsentSpliceCommentById(id: String): UnsentWaterSpliceComments?

    @Query("SELECT * FROM unsent_water_splice_comments WHERE splice_id = :spliceId AND flags != 1")
    fun getUnsentSpliceCommentNotDeleteBySpliceId(spliceId: String): List<UnsentWaterSpliceComments>

    /**
     * Both insert overloads abort on a duplicate primary key; the list form runs in one
     * transaction.
     */
    @Insert
    fun insertData(waterSplice: UnsentWaterSpliceComments)

    @Insert
    fun insertData(listSpliceComment: List<UnsentWaterSpliceComments>)

    /**
     * Counts every comment of the splice, whatever its flags or A_FLD.
     */
    @Query("SELECT COUNT(*) FROM unsent_water_splice_comments WHERE splice_id = :spliceId")
    fun getNumCommentBySpliceId(spliceId: String): Int

    @Query("SELECT id FROM unsent_water_splice_comments WHERE splice_id = :spliceId")
    fun getListCommentIdsBySpliceId(spliceId: String): List<String>

    /**
     * This overload keeps only ids whose A_FLD equals the given result id exactly.
     */
    @Query("SELECT id FROM unsent_water_splice_comments WHERE splice_id = :spliceId AND A_FLD = :spliceCheckItemResultId")
    fun getListCommentIdsBySpliceId(
        spliceId: String,
        spliceCheckItemResultId: String
    ): List<String>

    @Query("SELECT * FROM unsent_water_splice_comments WHERE splice_id = :spliceId")
    fun getListCommentBySpliceId(spliceId: String): List<UnsentWaterSpliceComments>

    /**
     * Returns comments of one splice and one result id; the next query also drops rows whose flags
     * is 1.
     */
    @Query("SELECT * FROM unsent_water_splice_comments WHERE splice_id = :id AND A_FLD = :spliceCheckItemResultId")
    fun getListUnsentSpliceCheckListComment(
        id: String,
        spliceCheckItemResultId: String
    ): List<UnsentWaterSpliceComments>

    @Query("SELECT * FROM unsent_water_splice_comments WHERE splice_id = :id AND A_FLD = :spliceCheckItemResultId AND flags != 1")
    fun getListUnsentSpliceCheckListCommentNotDelete(
        id: String,
        spliceCheckItemResultId: String
    ): List<UnsentWaterSpliceComments>

    /**
     * Returns the distinct photo_manager_id values of the splice, not a number, so a photo shared
     * by several comments appears once.
     */
    @Query("SELECT DISTINCT(photo_manager_id) FROM unsent_water_splice_comments WHERE splice_id = :spliceId")
    fun getNumPhotoBySpliceId(spliceId: String): List<String>

    // Lấy danh sách UnsentWaterSpliceComments theo splice_id và operations
    @Query(
        "SELECT * FROM unsent_water_splice_comments " +
                "WHERE splice_id = :spliceId " +
                "AND operations = :operation " +
                "AND A_FLD = :spliceCheckItemResultId"
    )
    /**
     * When spliceCheckItemResultId is omitted, its default is still compared with =. Only rows
     * whose A_FLD equals that default then match, and rows with a NULL A_FLD never match.
     */
    fun getListUnsentCommentOfSpliceByOperation(
        spliceId: String,
        operation: Int,
        spliceCheckItemResultId: String = ""
    ): List<UnsentWaterSpliceComments>

    /**
     * deleteById removes one comment; deleteBySpliceId below removes every comment of the splice,
     * whatever its flags or A_FLD.
     */
    @Query("DELETE FROM unsent_water_splice_comments WHERE id = :id")
    fun deleteById(id: String)

    @Query("DELETE FROM unsent_water_splice_comments WHERE splice_id = :spliceId")
    fun deleteBySpliceId(spliceId: String)

    // Lấy danh sách UnsentWaterSpliceComments theo id và operations
    @Query(
        "SELECT * FROM unsent_water_splice_comments " +
                "WHERE id = :commentId " +
                "AND operations = :operation " +
                "AND A_FLD = :spliceCheckItemResultId"
    )
    /**
     * Despite the list return type, filters one comment id. The list is empty when that comment's
     * operations or A_FLD differ from the arguments.
     */
    fun getListUnsentSpliceCommentByOperation(
        commentId: String,
        operation: Int,
        spliceCheckItemResultId: String = ""
    ): List<UnsentWaterSpliceComments>
}

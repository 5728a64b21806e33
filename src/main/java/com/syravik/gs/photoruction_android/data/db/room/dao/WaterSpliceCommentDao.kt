/*
 * Stores splice_comments rows keyed by local_id and grouped by spliceId, optionally under a
 * spliceCheckItemResultId, each with a photo column. Most reads take a list of ids and drop rows
 * whose local_id is in it, and an empty list drops nothing. getListSpliceCommentBySpliceId,
 * getNumPhotoBySpliceId and getSpliceCommentById read without such a list.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments

@Dao
interface WaterSpliceCommentDao {
    /**
     * If spliceCheckItemResultId is left out, it matches 0. Passing null binds NULL, which equals
     * nothing, so the list is empty.
     */
    @Query("SELECT * FROM splice_comments WHERE spliceId = :spliceId AND spliceCheckItemResultId = :spliceCheckItemResultId")
    fun getListSpliceCommentBySpliceId(spliceId: Long, spliceCheckItemResultId: Long? = 0L): List<WaterSpliceComments>

    /**
     * This overload also filters by check item result, and the one below filters only by splice.
     */
    @Query("SELECT * FROM splice_comments WHERE spliceId = :spliceId AND spliceCheckItemResultId = :spliceCheckItemResultId AND local_id NOT IN (:unsentIds)")
    fun getSpliceCommentBySpliceId(spliceId: Long, spliceCheckItemResultId: Long, unsentIds: List<String>): List<WaterSpliceComments>

    @Query("SELECT * FROM splice_comments WHERE spliceId = :spliceId AND local_id NOT IN (:unsentIds)")
    fun getSpliceCommentBySpliceId(spliceId: Long, unsentIds: List<String>): List<WaterSpliceComments>

    /**
     * Returns the photo value of each comment, including empty ones, unlike getNumPhotoBySpliceId.
     */
    @Query("SELECT photo from splice_comments where spliceId = :spliceId AND local_id NOT IN (:unsentIds)")
    fun getNumPhotoBySpliceIdNotHasUnsent(spliceId: Long, unsentIds: List<String>): List<String>

    @Query("SELECT COUNT(local_id) from splice_comments where spliceId = :spliceId AND local_id NOT IN (:unsentIds)")
    fun getNumCommentBySpliceId(spliceId: Long, unsentIds: List<String>): Int

    /**
     * COUNT(photo) skips NULL and the <> test drops empty text. For example, a splice with three
     * comments of which one has a photo gives 1.
     */
    @Query("SELECT COUNT(photo) from splice_comments where spliceId = :spliceId AND photo <> ''")
    fun getNumPhotoBySpliceId(spliceId: Long): Int

    @Insert
    suspend fun insertData(waterSplice: List<WaterSpliceComments>)

    /**
     * REPLACE overwrites a row with the same key, while the list inserts abort instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(waterSplice: WaterSpliceComments)

    @Query("DELETE FROM splice_comments WHERE spliceId = :spliceId")
    fun deleteBySpliceId(spliceId: Long)

    @Query("DELETE FROM splice_comments WHERE local_id IN (:ids)")
    fun deleteByIds(ids: List<String>)

    @Query("SELECT * FROM splice_comments where local_id = :id")
    fun getSpliceCommentById(id: Long): WaterSpliceComments?

    @Delete
    fun delete(waterSpliceComments: WaterSpliceComments)

    @Insert
    fun insertAll(waterSpliceCommentsList: List<WaterSpliceComments>)

    @Query("DELETE FROM splice_comments")
    fun deleteAll()

    /**
     * Deletes by local_id given as a Long, whereas deleteByIds takes Strings.
     */
    @Query("DELETE FROM splice_comments where local_id = :id")
    fun deleteById(id: Long)

    @Update
    fun updateContent(waterSpliceComments: WaterSpliceComments)
}

/*
 * Keeps temporary blackboard annotations per project user. deleteAndStoreAnnotations swaps a
 * user's whole set in one transaction, and the rows with overlap_flg 1 can be listed across all
 * users.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syravik.gs.photoruction_android.data.db.room.entity.TmpBlackboardAnnotations

@Dao
interface TmpBlackboardAnnotationsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeAll(annotations: List<TmpBlackboardAnnotations>)

    @Query("SELECT * FROM tmp_blackboard_annotations WHERE project_user_id IS :id")
    fun findAllByProjectUserId(id: String): List<TmpBlackboardAnnotations>

    @Transaction
    fun deleteAndStoreAnnotations(
        projectUserId: String,
        annotations: List<TmpBlackboardAnnotations>
    ) {
        deleteAllByProjectUserId(projectUserId)
        storeAll(annotations)
    }

    @Query("DELETE FROM tmp_blackboard_annotations WHERE project_user_id IS :id")
    fun deleteAllByProjectUserId(id: String)

    @Query("DELETE FROM tmp_blackboard_annotations")
    fun deleteAll()

    @Query("SELECT * FROM tmp_blackboard_annotations WHERE overlap_flg IS 1 ")
    fun findMigrateTmpBlackboardAnnotations(): List<TmpBlackboardAnnotations>
}

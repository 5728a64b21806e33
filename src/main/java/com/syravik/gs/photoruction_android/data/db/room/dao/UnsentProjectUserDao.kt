/*
 * Queues project users in unsent_project_user: rows are inserted, listed in full, and removed for
 * one user and a set of project ids.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentProjectUser

@Dao
interface UnsentProjectUserDao {
    /**
     * REPLACE: a second login to the same project overwrites its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg item: UnsentProjectUser)

    /**
     * Only rows of userId whose id is among the projectId values are removed; with no projectId
     * values, nothing is deleted.
     */
    @Query("DELETE FROM unsent_project_user WHERE user_id == :userId AND id IN (:projectId)")
    fun deleteAll(userId: Int, vararg projectId: Int)

    @Query("SELECT * FROM unsent_project_user")
    fun getAll(): List<UnsentProjectUser>
}

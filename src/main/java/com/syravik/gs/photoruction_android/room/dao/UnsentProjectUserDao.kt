/*
 * Tracks user–project pairs. Rows can be read all at once, added with replace on project_id, and
 * removed for one user across several projects; all calls are blocking.
 */
package com.syravik.gs.photoruction_android.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.room.entity.UnsentProjectUser

@Dao
interface UnsentProjectUserDao {
    @Query("select * from UnsentProjectUser")
    fun getAll(): List<UnsentProjectUser>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg item: UnsentProjectUser)

    /**
     * Deletes only this user's rows among the listed projects; for example, deleteAll(7, 1, 2)
     * removes user 7's rows for projects 1 and 2 and leaves other users' rows alone.
     */
    @Query(value = "DELETE FROM UnsentProjectUser WHERE user_id = :userId AND project_id IN (:projectId)")
    fun deleteAll(userId: Int, vararg projectId: Int)
}

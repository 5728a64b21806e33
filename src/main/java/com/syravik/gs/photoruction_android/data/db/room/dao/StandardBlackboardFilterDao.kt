/*
 * Keeps a standard blackboard filter per project user: insertOne replaces a row with the same key,
 * and findOneByProjectUserId reads it back.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardFilter

@Dao
interface StandardBlackboardFilterDao {
    /**
     * Null when none is saved.
     */
    @Query("SELECT * FROM standard_blackboard_filter WHERE project_user_id == :projectUserId LIMIT 1")
    suspend fun findOneByProjectUserId(projectUserId: String): StandardBlackboardFilter?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOne(standardBlackboardFilter: StandardBlackboardFilter)
}

package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardFilterValue

@Dao
interface BlackboardFilterValueDao {
    /**
     * LIMIT 1 returns a single row even when several match the project user; null when none is
     * saved.
     */
    @Query("SELECT * FROM blackboard_filter_value WHERE project_user_id == :projectUserId LIMIT 1")
    fun findOne(projectUserId: String): BlackboardFilterValue?

    /**
     * A row of the same project user is replaced (one saved filter per project user).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOne(blackboardFilterValue: BlackboardFilterValue)
}

package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardFilterValue

@Dao
interface BlackboardFilterValueDao {
    /**
     * LIMIT 1 returns a single row even when several match the project user.
     */
    @Query("SELECT * FROM blackboard_filter_value WHERE project_user_id == :projectUserId LIMIT 1")
    fun findOne(projectUserId: String): BlackboardFilterValue

    /**
     * No conflict strategy: a duplicate primary key aborts with an exception.
     */
    @Insert
    fun insertOne(blackboardFilterValue: BlackboardFilterValue)
}

/*
 * Records which blackboard is selected for each project user, one row per projectUserId; insertOne
 * overwrites any earlier selection.
 */
package com.syravik.gs.photoruction_android.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.room.entity.SelectingBlackboardId

@Dao
interface SelectingBlackboardIdDao {
    /**
     * Returns null when this project user has no saved selection.
     */
    @Query(value = "SELECT * FROM SelectingBlackboardId WHERE projectUserId = :id")
    suspend fun findOne(id: String): SelectingBlackboardId?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOne(id: SelectingBlackboardId)
}

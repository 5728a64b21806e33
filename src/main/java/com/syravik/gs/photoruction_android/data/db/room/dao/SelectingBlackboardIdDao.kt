/*
 * Saves and reads the blackboard id a user is selecting; insertOne replaces a row with the same
 * key.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.SelectingBlackboardId

@Dao
interface SelectingBlackboardIdDao {
    /**
     * Null when the user has none saved.
     */
    @Query("SELECT * FROM selecting_blackboard_id WHERE user_id = :id LIMIT 1" )
    suspend fun findOne(id: String): SelectingBlackboardId?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOne(id: SelectingBlackboardId)
}

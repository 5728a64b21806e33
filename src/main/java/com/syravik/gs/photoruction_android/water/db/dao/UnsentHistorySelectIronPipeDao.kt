/*
 * Reads, inserts and updates rows of unsent_history_select_iron_pipe, looked up singly by iron
 * pipe id together with an exact date_time value.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.water.db.entity.UnsentHistorySelectIronPipe

@Dao
interface UnsentHistorySelectIronPipeDao {
    @Query("SELECT  * FROM unsent_history_select_iron_pipe")
    fun getListHistory(): List<UnsentHistorySelectIronPipe>

    /**
     * Both values must match exactly, and date must use the same format as the stored date_time.
     * If several rows match, Room maps only the first.
     */
    @Query("SELECT  * FROM unsent_history_select_iron_pipe WHERE iron_pipe_id = :ironPipeId AND date_time = :date")
    fun getPipeHistoryByIronPipeId(ironPipeId: Long, date: String): UnsentHistorySelectIronPipe

    @Insert
    fun insertData(item: UnsentHistorySelectIronPipe)

    @Update
    fun updateContent(unsentHistorySelectIronPipe: UnsentHistorySelectIronPipe)
}

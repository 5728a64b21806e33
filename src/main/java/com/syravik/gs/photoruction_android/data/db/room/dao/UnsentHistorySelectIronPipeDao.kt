/*
 * Stores history_select_iron_pipe rows, which are inserted or updated one at a time, listed in
 * full, or found by iron pipe id and dimension.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentHistorySelectIronPipe

@Dao
interface UnsentHistorySelectIronPipeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(item: UnsentHistorySelectIronPipe)

    @Query("SELECT * FROM history_select_iron_pipe")
    fun getListHistory(): List<UnsentHistorySelectIronPipe>

    /**
     * The date argument is compared with the dimension column. The result is null when no row has
     * both values.
     */
    @Query("SELECT * FROM history_select_iron_pipe WHERE iron_pipe_id = :ironPipeId AND dimension = :date")
    fun getPipeHistoryByIronPipeId(ironPipeId: Long, date: String): UnsentHistorySelectIronPipe?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateContent(unsentHistorySelectIronPipe: UnsentHistorySelectIronPipe)

}

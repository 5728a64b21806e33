/*
 * Loads, bulk-inserts and clears iron_pipe_symbols rows, and looks one up by id.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeSymbol

@Dao
interface WaterIronPipeSymbolDao {
    @Query("SELECT * FROM iron_pipe_symbols")
    fun getListWaterIronPipeSymbol():List<WaterIronPipeSymbol>

    /**
     * A null ironPipeSymbolId binds as NULL, and id = NULL matches nothing, so the result is null.
     */
    @Query("SELECT * FROM iron_pipe_symbols WHERE id = :ironPipeSymbolId")
    fun getWaterIronPipeSymbolById(ironPipeSymbolId: Long?) : WaterIronPipeSymbol?

    @Insert
    fun insertWaterIronPipeSymbol(data : WaterIronPipeSymbol)

    @Insert
    fun insertAll(waterIronPipeSymbolList: List<WaterIronPipeSymbol>)

    @Query("DELETE FROM iron_pipe_symbols")
    fun deleteAll()
}

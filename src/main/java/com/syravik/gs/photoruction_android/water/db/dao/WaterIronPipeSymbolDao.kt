/*
 * Stores iron pipe symbol templates. The table can be rebuilt with deleteAll followed by
 * insertAll, and single symbols are read by template id.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.water.db.entity.WaterIronPipeSymbol

@Dao
interface WaterIronPipeSymbolDao {
    @Query("SELECT * FROM water_iron_pipe_symbols")
    fun getListWaterIronPipeSymbol() : List<WaterIronPipeSymbol>

    /**
     * Both inserts abort on a duplicate primary key; the list form runs in one transaction.
     */
    @Insert
    fun insertWaterIronPipeSymbol(data: WaterIronPipeSymbol)

    @Insert
    fun insertAll(waterIronPipeSymbolList: List<WaterIronPipeSymbol>)

    @Query("DELETE FROM water_iron_pipe_symbols")
    fun deleteAll()

    /**
     * A null argument binds NULL, and = NULL matches no row; null when no row matches.
     */
    @Query("SELECT * FROM water_iron_pipe_symbols WHERE iron_pipe_symbol_template_id = :ironPipeSymbolId")
    fun getWaterIronPipeSymbolById(ironPipeSymbolId: Long?): WaterIronPipeSymbol?
}

/*
 * Holds water_connection_templates rows, each pairing a source_pipe_type_junction_id with a
 * target_pipe_type_junction_id. The two id-list queries walk that pairing in opposite directions.
 * The bulk insert and deleteAll let the table be reloaded as a whole.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnectionTemplate

@Dao
interface WaterConnectionTemplateDao {
    @Query("SELECT * FROM water_connection_templates")
    fun getListWaterConnectionTemplate(): List<WaterConnectionTemplate>

    @Insert
    fun insertWaterConnectionTemplate(data : WaterConnectionTemplate)
    /**
     * Returns the targets paired with sourceId, one entry per row, so duplicates stay in the list.
     */
    @Query("SELECT target_pipe_type_junction_id FROM water_connection_templates "+
            "WHERE source_pipe_type_junction_id = :sourceId")
    fun getListSpliceTemplateBySourceId(sourceId: Long) : List<Long>

    /**
     * Reverse of getListSpliceTemplateBySourceId: returns the sources paired with targetId.
     */
    @Query("SELECT source_pipe_type_junction_id FROM water_connection_templates "+
            "WHERE target_pipe_type_junction_id = :targetId")
    fun getListSpliceTemplateByTargetId(targetId: Long) : List<Long>

    /**
     * Each IN holds one value, so this returns rows where sourceId is the source or targetId is
     * the target.
     */
    @Query("SELECT * FROM water_connection_templates "+
            "WHERE source_pipe_type_junction_id IN(:sourceId) OR target_pipe_type_junction_id IN(:targetId)")
    fun getWaterConnectionBySpliceId(sourceId: Long, targetId: Long) : List<WaterConnectionTemplate>

    @Query("SELECT * FROM water_connection_templates WHERE source_pipe_type_junction_id = :sourceId")
    fun getWaterConnectionIds(sourceId: Long) : List<WaterConnectionTemplate>

    @Query("DELETE FROM water_connection_templates")
    fun deleteAll()

    @Insert
    fun insertAll(waterConnectionTemplateList: List<WaterConnectionTemplate>)
}

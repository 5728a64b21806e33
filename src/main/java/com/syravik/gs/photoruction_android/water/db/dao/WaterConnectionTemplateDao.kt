/*
 * Holds connection templates linking template ids as source_id and target_id. Queries run in
 * either direction, returning ids or entities. The table can be cleared with deleteAll and
 * refilled with insertAll.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.water.db.entity.WaterConnectionTemplate

@Dao
interface WaterConnectionTemplateDao {
    @Query("SELECT * FROM water_connection_template")
    fun getListWaterConnectionTemplate() : List<WaterConnectionTemplate>

    /**
     * Single and list inserts both abort on a duplicate primary key; the list form runs in one
     * transaction.
     */
    @Insert
    fun insertWaterConnectionTemplate(data: WaterConnectionTemplate)

    @Query("DELETE FROM water_connection_template")
    fun deleteAll()

    /**
     * Matches rows whose source and target both equal the given ids. More than one template can
     * match, so a list is returned.
     */
    @Query("SELECT connection_id FROM water_connection_template WHERE source_id = :sourceId AND target_id = :targetId")
    fun getWaterConnectionBySpliceId(sourceId: Long, targetId: Long) : List<WaterConnectionTemplate>

    @Insert
    fun insertAll(waterConnectionTemplateList: List<WaterConnectionTemplate>)

    /**
     * Same projection as getWaterConnectionBySpliceId, but matched on source_id alone.
     */
    @Query("SELECT connection_id FROM water_connection_template WHERE source_id = :sourceId")
    fun getWaterConnectionIds(sourceId: Long) : List<WaterConnectionTemplate>

    //lấy target_id theo source_id
    @Query("SELECT target_id FROM water_connection_template WHERE source_id = :sourceId")
    fun getListSpliceTemplateBySourceId(sourceId: Long) : List<Long>

    //lấy source_id theo target_id
    @Query("SELECT source_id FROM water_connection_template WHERE target_id = :targetId")
    fun getListSpliceTemplateByTargetId(targetId: Long) : List<Long>
}

/*
 * Reads water_splice_templates, where each row belongs to an iron pipe template and has a junction
 * order number and a splice_x position. Lookups go from a splice template to its pipe template and
 * back, or pick one splice of a pipe template by position or by order number. Two queries read
 * water_connection_templates instead and return the junction ids paired with a selected one, in
 * either direction.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceTemplate

@Dao
interface WaterSpliceTemplateDao {

    @Query("SELECT * FROM water_splice_templates")
    fun getListWaterIronPipeTemplate(): List<WaterSpliceTemplate>

    @Insert
    fun insertSpliceTemplate(data : WaterSpliceTemplate)

    @Insert
    fun insertAll(waterSpliceTemplateList : List<WaterSpliceTemplate>)

    /**
     * Returns the iron_pipe_template_id of the splice template.
     */
    @Query("SELECT iron_pipe_template_id FROM water_splice_templates "+
            "WHERE id = :spliceTemplateId")
    fun getIronPipeTemplateIdBySpliceTemplate(spliceTemplateId: Long) : Long

    /**
     * Reverse of getIronPipeTemplateIdBySpliceTemplate: returns the ids of every splice template
     * on the pipe template.
     */
    @Query("SELECT id FROM water_splice_templates "+
            "WHERE iron_pipe_template_id = :ironPipeTemplateId")
    fun getSpliceTemplateByIronPipeId(ironPipeTemplateId: Long) : List<Long>

    /**
     * Runs the same query as getSpliceTemplateById.
     */
    @Query("SELECT * FROM water_splice_templates WHERE id = :spliceTemplateId")
    fun getJunctionTemplateById(spliceTemplateId: Long): WaterSpliceTemplate?

    @Query("SELECT * FROM water_splice_templates "+
            "WHERE id = :spliceTemplateId")
    fun getSpliceTemplateById(spliceTemplateId: Long) : WaterSpliceTemplate?

    @Query("SELECT * FROM water_splice_templates "+
            "WHERE iron_pipe_template_id = :ironPipeTemplateId")
    fun getIronPipeTemplate(ironPipeTemplateId: Long) : List<WaterSpliceTemplate>

    /**
     * splice_x is compared for exact equality, so a value that differs even slightly matches
     * nothing. Only the first match is returned.
     */
    @Query("SELECT * FROM water_splice_templates "+
            "WHERE iron_pipe_template_id = :ironPipeTemplateId and splice_x = :spliceX")
    fun getIronPipeTemplate(ironPipeTemplateId: Long, spliceX: Double) : WaterSpliceTemplate?

    @Query("SELECT * FROM water_splice_templates "+
            "WHERE iron_pipe_template_id = :ironPipeTemplateId and junction_order_number = :junctionOrderNumber")
    /**
     * Overload chosen by an Int argument. It picks the splice with this order number.
     */
    fun getIronPipeTemplate(ironPipeTemplateId: Long, junctionOrderNumber: Int) : WaterSpliceTemplate?

    @Query("SELECT source_pipe_type_junction_id FROM water_connection_templates "+
            "WHERE target_pipe_type_junction_id = :ironPipeJunctionSelected")
    /**
     * Reads water_connection_templates, as getListSpliceTemplateByTargetId in
     * WaterConnectionTemplateDao does.
     */
    fun getListIronPipeConnectionByTarget(ironPipeJunctionSelected: Long) : List<Long>

    @Query("SELECT target_pipe_type_junction_id FROM water_connection_templates "+
            "WHERE source_pipe_type_junction_id = :ironPipeJunctionSelected")
    fun getListIronPipeConnectionBySourceId(ironPipeJunctionSelected: Long) : List<Long>

    /**
     * Gives the lowest junction_order_number among the pipe template's splices.
     */
    @Query("SELECT MIN(junction_order_number) FROM water_splice_templates WHERE iron_pipe_template_id = :ironPipeTemplateId")
    fun getMinJunctionOrderNumber(ironPipeTemplateId: Long): Int

    @Query("DELETE FROM water_splice_templates")
    fun deleteAll()


}

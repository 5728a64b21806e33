/*
 * Reads and writes unsent_water_iron_pipes, the pending pipe rows keyed by storage_iron_pipe_id.
 * Reads filter on operations and on flags values other than 0 and 1. Two queries count rows, and
 * one groups rows of a date_time per etc value into ReportPipeByTubeTypeModel.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.water.WaterUnsentOperation
import com.syravik.gs.photoruction_android.water.create_daily_report.ReportPipeByTubeTypeModel
import com.syravik.gs.photoruction_android.water.db.entity.UnsentWaterIronPipe

@Dao
interface UnsentWaterIronPipeDao {
    @Query("SELECT * FROM unsent_water_iron_pipes")
    fun getListUnsentPipe(): List<UnsentWaterIronPipe>


    /**
     * operation defaults to WaterUnsentOperation.DELETE.value, so a call passing only date returns
     * that operation's rows for the date.
     */
    @Query("SELECT * FROM unsent_water_iron_pipes WHERE date_time = :date AND operations = :operation AND flags != 0  AND flags != 1")
    fun getListPipeByDate(date: String, operation: Int = WaterUnsentOperation.DELETE.value): List<UnsentWaterIronPipe>

    /**
     * The count uses the same flags filter as the other reads, restricted to operations 1.
     */
    @Query("SELECT COUNT(*) FROM unsent_water_iron_pipes WHERE operations = 1 AND flags != 0  AND flags != 1")
    fun getCountIronPipeNotDelete(): Int


    /**
     * Counts rows per etc. The aliases num_of_pipe, pipe_name and rotate_code must match the
     * ReportPipeByTubeTypeModel fields for Room to fill them. rotate_code, pipe_template_id and
     * storage_info_object_id are not grouped, so SQLite takes them from one row of each group.
     */
    @Query("SELECT Count(*) as num_of_pipe, etc as pipe_name, rotate_code as rotate_code, pipe_template_id, storage_info_object_id FROM unsent_water_iron_pipes WHERE date_time = :date AND operations = 1 AND flags != 0  AND flags != 1 group by etc order by etc")
    fun getListPipeGroupByPipeTemplate(date: String): List<ReportPipeByTubeTypeModel>

    /**
     * Matched on storage_iron_pipe_id; if several rows qualify, only the first is mapped.
     */
    @Query("SELECT * FROM unsent_water_iron_pipes WHERE storage_iron_pipe_id = :pipeId AND operations = 1 AND flags != 0  AND flags != 1")
    fun getUnsentPipeById(pipeId: String): UnsentWaterIronPipe

    @Query("SELECT * FROM unsent_water_iron_pipes WHERE junction_object_id = :junctionObjectId AND operations = 1 AND flags != 0 AND flags != 1")
    fun getUnsentPipeByJunctionId(junctionObjectId: String): UnsentWaterIronPipe

    @Insert
    fun insertData(unsentWaterIronPipe: UnsentWaterIronPipe)

    @Delete
    fun delete(unsentWaterIronPipe: UnsentWaterIronPipe)

    @Update
    fun updateContent(unsentWaterIronPipe: UnsentWaterIronPipe)

    /**
     * Returns the first row whose operations is 0, or null when there is none.
     */
    @Query("SELECT * FROM unsent_water_iron_pipes WHERE operations = 0")
    fun getFirstUnsentPipeAdd(): UnsentWaterIronPipe?

    @Query("SELECT * FROM unsent_water_iron_pipes WHERE operations = 1 AND flags = 1")
    fun getListUnsentPipeDelete(): List<UnsentWaterIronPipe>

    /**
     * Deletes by storage_iron_pipe_id, not by the id column.
     */
    @Query("DELETE FROM unsent_water_iron_pipes WHERE storage_iron_pipe_id = :id")
    fun deleteById(id: String)

    @Query("SELECT id FROM water_iron_pipes WHERE junction_object_id = :junctionObjectId")
    fun getId(junctionObjectId: String): Long
}

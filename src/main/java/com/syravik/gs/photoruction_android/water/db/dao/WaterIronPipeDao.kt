/*
 * Accesses water_iron_pipes. Reads and counts skip rows whose flags is 0, and two of them also
 * leave out caller-listed storage_iron_pipe_id values. The report query groups a date's rows per
 * etc into ReportPipeByTubeTypeModel. Rows are addressed either by the numeric id or by
 * storage_iron_pipe_id.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.water.create_daily_report.ReportPipeByTubeTypeModel
import com.syravik.gs.photoruction_android.water.db.entity.WaterIronPipe

@Dao
interface WaterIronPipeDao {
    @Query("SELECT * FROM water_iron_pipes WHERE flags != 0")
    fun getListPipe(): List<WaterIronPipe>

    /**
     * Rows of the date whose storage id is not listed. An empty unsentIronIds keeps every row of
     * that date.
     */
    @Query("SELECT * FROM water_iron_pipes WHERE date_time = :date AND flags != 0  AND storage_iron_pipe_id NOT IN (:unsentIronIds)")
    fun getListPipeByDate(date: String, unsentIronIds: List<String>): List<WaterIronPipe>

    /**
     * Same grouping as the unsent pipe report. Non-grouped columns come from one row of each etc
     * group.
     */
    @Query("SELECT Count(*) as num_of_pipe, etc as pipe_name, rotate_code as rotate_code, pipe_template_id, storage_info_object_id FROM water_iron_pipes WHERE date_time = :date AND flags != 0 group by etc order by etc")
    fun getListPipeGroupByPipeTemplate(date: String): List<ReportPipeByTubeTypeModel>

    @Query("SELECT COUNT(*) FROM water_iron_pipes WHERE flags != 0")
    fun getCountIronPipe(): Int

    /**
     * Same count as getCountIronPipe minus the listed storage ids; an empty list makes the two
     * equal.
     */
    @Query("SELECT COUNT(*) FROM water_iron_pipes WHERE flags != 0 AND storage_iron_pipe_id NOT IN (:unsentIronIds)")
    fun getCountIronPipeHasNotUnsent(unsentIronIds: List<String>): Int


    @Insert
    fun insertData(waterIronPipe: WaterIronPipe)

    @Delete
    fun delete(waterIronPipe: WaterIronPipe)

    @Update
    fun updateContent(waterIronPipe: WaterIronPipe)

    /**
     * If several pipes share the junction object, only the first id is returned.
     */
    @Query("SELECT id FROM water_iron_pipes WHERE junction_object_id = :junctionObjectId")
    fun getId(junctionObjectId: String): Long

    /**
     * The suspend overload runs on Room's executor; insertAll and the single insert block the
     * caller. All abort on a duplicate key.
     */
    @Insert
    suspend fun insertData(waterIronPipe: List<WaterIronPipe>)

    @Insert
    fun insertAll(waterIronPipeList: List<WaterIronPipe>)

    @Query("DELETE FROM water_iron_pipes")
    fun deleteAll()

    /**
     * Two overloads: a String argument matches storage_iron_pipe_id, and a Long matches id. Kotlin
     * picks the overload by the argument's type.
     */
    @Query("SELECT * FROM water_iron_pipes WHERE storage_iron_pipe_id = :pipeId")
    fun getIronPipeById(pipeId: String): WaterIronPipe

    @Query("SELECT * FROM water_iron_pipes WHERE id = :pipeId")
    fun getIronPipeById(pipeId: Long): WaterIronPipe

    @Query("DELETE FROM water_iron_pipes WHERE id = :id")
    fun deleteById(id: Long)

    /**
     * Deletes by storage_iron_pipe_id, unlike deleteById, which uses id. An empty list deletes
     * nothing.
     */
    @Query("DELETE FROM water_iron_pipes WHERE storage_iron_pipe_id IN (:ids)")
    fun deleteByIds(ids: List<String>)

}

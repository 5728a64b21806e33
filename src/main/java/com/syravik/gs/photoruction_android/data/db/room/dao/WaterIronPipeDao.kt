/*
 * Stores iron_pipes rows, which carry a local_id, a pipe_id, a tmp_id, a pipe_template_id and a
 * created_date. Some methods look up and delete by local_id and others by pipe_id, so the
 * overloads of getIronPipeById and the two delete paths cannot stand in for each other. The date
 * queries take a LIKE pattern from the caller. The report query joins pipe_templates to count
 * pipes per template.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.ReportPipeByTubeTypeModel
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe

@Dao
interface WaterIronPipeDao {
    @Query("SELECT * FROM iron_pipes")
    fun getListPipe(): List<WaterIronPipe>

    /**
     * The String overload looks up by local_id, and the Long overload below uses pipe_id.
     */
    @Query("SELECT * FROM iron_pipes where local_id = :pipeId")
    fun getIronPipeById(pipeId: String) : WaterIronPipe?

    @Query("SELECT COUNT(local_id) FROM iron_pipes ")
    fun getCountIronPipe() : Int

    /**
     * Counts pipes whose local_id is not in the list. An empty list counts every pipe.
     */
    @Query("SELECT COUNT(local_id) FROM iron_pipes WHERE local_id not IN (:unsentIronIds) ")
    fun getCountIronPipeHasNotUnsent(unsentIronIds: List<String>) : Int

    @Insert
    suspend fun insertData(waterIronPipe: List<WaterIronPipe>)

    /**
     * This single-row insert replaces a conflicting row, unlike the list inserts, which abort.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(waterIronPipe: WaterIronPipe)

    /**
     * date is a LIKE pattern, so the caller supplies any % wildcards. The local_id list excludes
     * rows as in getCountIronPipeHasNotUnsent.
     */
    @Query("SELECT * FROM iron_pipes where created_date LIKE :date AND local_id NOT IN (:unsentIronIds)")
    fun getListPipeByDate(date: String, unsentIronIds: List<String>): List<WaterIronPipe>

    /**
     * Inner join, so pipes whose template row is missing are dropped. Example: three pipes on
     * template 7 and one on template 9 give two rows, with quantities 3 and 1.
     */
    // pipe_templates is in the master data database, so Room cannot check this query.
    @SkipQueryVerification
    @Query("SELECT iron_pipes.pipe_template_id, COUNT(iron_pipes.pipe_template_id) AS quantity, pipe_templates.length, pipe_templates.pipe_type_name " +
            "FROM iron_pipes JOIN pipe_templates ON iron_pipes.pipe_template_id = pipe_templates.id where iron_pipes.created_date LIKE :date GROUP BY iron_pipes.pipe_template_id")
    fun getListPipeGroupByPipeTemplate(date: String) : List<ReportPipeByTubeTypeModel>

    /**
     * Deletes by local_id, whereas deleteById deletes by pipe_id.
     */
    @Query("DELETE FROM iron_pipes WHERE local_id IN (:ids)")
    fun deleteByIds(ids: List<String>)

    @Delete
    fun delete(waterIronPipe: WaterIronPipe)

    @Query("DELETE FROM iron_pipes")
    fun deleteAll()

    @Insert
    fun insertAll(waterIronPipeList: List<WaterIronPipe>)

    /**
     * The Long overload looks up by pipe_id.
     */
    @Query("SELECT * FROM iron_pipes WHERE pipe_id = :pipeId")
    fun getIronPipeById(pipeId: Long): WaterIronPipe?

    @Query("SELECT pipe_id FROM iron_pipes WHERE tmp_id = :junctionObjectId")
    fun getId(junctionObjectId: String): Long

    @Query("DELETE FROM iron_pipes WHERE pipe_id = :id")
    fun deleteById(id: Long)

    @Update
    fun updateContent(waterIronPipe: WaterIronPipe)
}

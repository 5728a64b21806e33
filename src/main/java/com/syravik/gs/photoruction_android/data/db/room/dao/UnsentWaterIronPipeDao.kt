/*
 * Stores unsent iron pipe rows tied to a junction object by junction_object_id. Rows are written,
 * updated or deleted one at a time or by id, and read by id, by junction, by operation or by
 * shot_date pattern. Two queries also read unsent_water_junction_objects and keep only pipes whose
 * junction has data_type 8 or 9, matched on object_id or else id.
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
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe

@Dao
interface UnsentWaterIronPipeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(unsentWaterIronPipe: UnsentWaterIronPipe)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateContent(unsentWaterIronPipe: UnsentWaterIronPipe)

    @Delete
    fun delete(unsentWaterIronPipe: UnsentWaterIronPipe)

    /**
     * Deletes both the pipe with this id and any pipe attached to a junction with this id.
     */
    @Query("DELETE FROM unsent_add_iron_pipe WHERE id =:id OR junction_object_id =:id")
    fun deleteById(id: String)

    @Query("SELECT * FROM unsent_add_iron_pipe")
    fun getListUnsentPipe(): List<UnsentWaterIronPipe>

    // Add
    @Query("SELECT * FROM unsent_add_iron_pipe WHERE operation != 2 AND object_id IS null ORDER BY shot_date DESC LIMIT 1")
    fun getFirstUnsentPipeAdd(): UnsentWaterIronPipe

    /**
     * Counts pipes whose operation is not 2 and whose junction has data_type 8 or 9 and is itself
     * not operation 2.
     */
    @Query("SELECT count(*) FROM unsent_add_iron_pipe WHERE operation <> 2 AND junction_object_id IN (SELECT COALESCE(object_id, id) FROM unsent_water_junction_objects WHERE (data_type = 8 OR  data_type = 9) and operation <> 2)")
    fun getCountIronPipeNotDelete(): Int

    @Query("SELECT * FROM unsent_add_iron_pipe WHERE operation = 2")
    fun getListUnsentPipeDelete(): List<UnsentWaterIronPipe>

    @Query("SELECT * FROM unsent_add_iron_pipe WHERE junction_object_id =:junctionObjectId")
    fun getUnsentPipeByJunctionId(junctionObjectId: String): UnsentWaterIronPipe

    @Query("SELECT * FROM unsent_add_iron_pipe WHERE id =:pipeId")
    fun getUnsentPipeById(pipeId: String): UnsentWaterIronPipe

    @Query("SELECT id FROM unsent_add_iron_pipe WHERE junction_object_id =:junctionObjectId")
    fun getId(junctionObjectId: String): Long

    /**
     * date is a LIKE pattern, so wildcards in it can match part of shot_date. The default
     * operation is WaterUnsentOperation.DELETE.value.
     */
    @Query(
        value = """
            SELECT * FROM unsent_add_iron_pipe
            WHERE LOWER(operation)  is :operation AND shot_date LIKE :date
        """
    )
    fun getListPipeByDate(date: String, operation: Int = WaterUnsentOperation.DELETE.value): List<UnsentWaterIronPipe>

    /**
     * Drops operations 0 and 1 and lets operation 3 through only when final is 1. Junctions must
     * be data_type 8 or 9, matched on object_id or id. Newest shot_date first.
     */
    // Its columns differ from ReportPipeByTubeTypeModel, so Room cannot check this query; it maps by column name.
    @SkipQueryVerification
    @Query(
        value = """
            SELECT * FROM unsent_add_iron_pipe 
            WHERE LOWER(operation) not in ('0', '1') AND shot_date LIKE :date AND (final = 1 OR operation <> 3)
            AND junction_object_id IN (SELECT COALESCE(object_id, id) FROM unsent_water_junction_objects
                                       WHERE (data_type = 8 OR  data_type = 9)) 
            ORDER BY shot_date DESC
             
        """
    )
    /**
     * No GROUP BY runs in SQL, so each matching pipe is its own row.
     */
    fun getListPipeGroupByPipeTemplate(date: String): List<ReportPipeByTubeTypeModel>
}

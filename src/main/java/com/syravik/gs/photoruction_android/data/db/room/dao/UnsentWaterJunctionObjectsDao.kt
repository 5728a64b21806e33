/*
 * Stores unsent water junction objects, each with a data_type, an operation, a junction_id, a
 * target_id and a pipe_pos_id. Queries split rows by data_type into 10, into 11 or 12 (looked up
 * through pipe_pos_id), and into the rest. Many reads leave out operation 2 or keep only operation
 * 0. Lookups match junction_id, target_id or COALESCE(object_id, id).
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterJunctionObjects

@Dao
interface UnsentWaterJunctionObjectsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(unsentWaterJunctionObjects: UnsentWaterJunctionObjects)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateContent(unsentWaterJunctionObjects: UnsentWaterJunctionObjects)

    @Query("SELECT * FROM unsent_water_junction_objects WHERE data_type = 10")
    fun getListUnsentJunctionObject(): List<UnsentWaterJunctionObjects>

    @Query("SELECT * FROM unsent_water_junction_objects WHERE target_id =:spliceId AND data_type = 10")
    fun getSourceJunctionFromSpliceId(spliceId: String): UnsentWaterJunctionObjects

    /**
     * Same rows as getListUnsentJunctionByPipeId without operation 2; getListUnsentJunction below
     * keeps only operation 0.
     */
    @Query("SELECT * FROM unsent_water_junction_objects WHERE pipe_pos_id =:ironPipeId AND data_type in (11,12) and operation <> 2")
    fun getListUnsentJunctionEdit(ironPipeId: String): List<UnsentWaterJunctionObjects>

    @Query("SELECT * FROM unsent_water_junction_objects WHERE pipe_pos_id =:ironPipeId AND data_type in (11,12)")
    fun getListUnsentJunctionByPipeId(ironPipeId: String): List<UnsentWaterJunctionObjects>

    /**
     * Unlike the lists scoped to one pipe, this one spans all pipe_pos_id values, keeps only
     * operation 0 and excludes data_type 11 and 12.
     */
    @Query("SELECT * FROM unsent_water_junction_objects WHERE operation = 0 AND data_type not in (11,12)")
    fun getListUnsentJunctionNotDelete(): List<UnsentWaterJunctionObjects>

    @Query("SELECT * FROM unsent_water_junction_objects WHERE pipe_pos_id =:ironPipeId AND data_type in (11,12) AND operation = 0")
    fun getListUnsentJunction(ironPipeId: String): List<UnsentWaterJunctionObjects>

    @Query("SELECT junction_id FROM unsent_water_junction_objects WHERE pipe_pos_id =:ironPipeId AND data_type in (11,12) and operation <> 2")
    fun getListUnsentJunctionIdsByPipeId(ironPipeId: String): List<String>

    @Query("SELECT * FROM unsent_water_junction_objects WHERE junction_id =:junctionId")
    fun getUnsentJunctionById(junctionId: String): UnsentWaterJunctionObjects

    @Query("SELECT * FROM unsent_water_junction_objects WHERE junction_id =:junctionId AND operation =:operation")
    fun getUnsentJunctionByIdWithOperation(junctionId: String, operation: Int): UnsentWaterJunctionObjects

    /**
     * Reads target_id by junction_id; getIronPipeIdById reads the same column keyed by object_id
     * or else id.
     */
    @Query("SELECT target_id FROM unsent_water_junction_objects WHERE junction_id =:targetId")
    fun getIronPipeId(targetId: String): String

    @Query("SELECT target_id FROM unsent_water_junction_objects WHERE COALESCE(object_id, id) =:id")
    fun getIronPipeIdById(id: String): String

    /**
     * Returns the junction_id of every row targeting the pipe, with no filter on data_type or
     * operation.
     */
    @Query("SELECT junction_id FROM unsent_water_junction_objects WHERE target_id  =:ironPipeId")
    fun getJunctionIdByIronPipe(ironPipeId: String): List<String>

    @Query("SELECT junction_id FROM unsent_water_junction_objects")
    fun getListAllUnsentJunctionIds(): List<String>

    /**
     * COALESCE uses object_id when it is set and id otherwise, so the junction is found by either
     * key.
     */
    @Query("SELECT pipe_pos_id FROM unsent_water_junction_objects WHERE COALESCE(object_id, id) =:junctionId and data_type not in (11,12)")
    fun getIdUnsentPipeFromJunctionId(junctionId: String): String

    @Query("SELECT pipe_pos_id FROM unsent_water_junction_objects WHERE COALESCE(object_id, id) =:spliceId and data_type = 10")
    fun getIdUnsentPipeFromSpliceId(spliceId: String): String

    /**
     * Removes rows whose id or junction_id equals the value, so one call can remove more than one
     * row. deleteByIds does the same for a list, and an empty list removes nothing.
     */
    @Query("DELETE FROM unsent_water_junction_objects WHERE id =:id OR junction_id =:id")
    fun deleteById(id: String)

    @Query("DELETE FROM unsent_water_junction_objects WHERE id IN(:ids) OR junction_id IN(:ids)")
    fun deleteByIds(ids: List<String>)

    @Delete
    fun delete(unsentWaterJunctionObjects: UnsentWaterJunctionObjects)
}

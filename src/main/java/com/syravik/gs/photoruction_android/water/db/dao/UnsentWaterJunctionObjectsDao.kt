/*
 * Stores unsent junction objects. Each row is tied to an iron pipe through iron_pipe_id and to a
 * splice through junction_id. Two flag columns filter reads. Lookups keyed by id or junction_id
 * skip rows whose flags is 1, while lookups keyed by iron_pipe_id check flags_iron_pipe instead. A
 * row can therefore be hidden from one kind of lookup and still appear in the other.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syravik.gs.photoruction_android.water.db.entity.UnsentWaterJunctionObjects

@Dao
interface UnsentWaterJunctionObjectsDao {
    @Query("SELECT * FROM unsent_water_junction_objects")
    fun getListUnsentJunctionObject(): List<UnsentWaterJunctionObjects>

    /**
     * Null when no row has this id or when its flags is 1.
     */
    @Query("SELECT * FROM unsent_water_junction_objects WHERE id = :junctionId AND flags != 1")
    fun getUnsentJunctionById(junctionId: String): UnsentWaterJunctionObjects?

    @Query("SELECT * FROM unsent_water_junction_objects WHERE id = :junctionId AND flags != 1 AND operations = :operation AND flags_iron_pipe != 1")
    fun getUnsentJunctionByIdWithOperation(junctionId: String, operation: Int): UnsentWaterJunctionObjects?

    @Insert
    fun insertData(unsentWaterJunctionObjects: UnsentWaterJunctionObjects)

    @Delete
    fun delete(unsentWaterJunctionObjects: UnsentWaterJunctionObjects)

    @Update
    fun updateContent(unsentWaterJunctionObjects: UnsentWaterJunctionObjects)

    /**
     * Looks up by row id but filters on flags_iron_pipe, whereas getIronPipeIdById below filters
     * on flags.
     */
    @Query("select iron_pipe_id from unsent_water_junction_objects where id = :targetId AND flags_iron_pipe != 1")
    fun getIronPipeId(targetId: String): String

    @Query("select iron_pipe_id from unsent_water_junction_objects where id = :id AND flags != 1")
    fun getIronPipeIdById(id: String): String

    /**
     * Returns an empty list when the pipe has no qualifying junctions.
     */
    @Query("select id from unsent_water_junction_objects where iron_pipe_id = :ironPipeId AND flags_iron_pipe != 1")
    fun getJunctionIdByIronPipe(ironPipeId: String): List<String>


    /**
     * The list counterpart of getJunctionIdByIronPipe, with the same flags_iron_pipe filter.
     */
    @Query("select * from unsent_water_junction_objects where iron_pipe_id = :ironPipeId AND flags_iron_pipe != 1")
    fun getListUnsentJunction(ironPipeId: String): List<UnsentWaterJunctionObjects>

    /**
     * Adds operations = 1 to getListUnsentJunction's filter; getListUnsentJunctionIdsByPipeId
     * returns the ids of the same rows.
     */
    @Query("select * from unsent_water_junction_objects where iron_pipe_id = :ironPipeId AND flags_iron_pipe != 1 AND operations = 1")
    fun getListUnsentJunctionByPipeId(ironPipeId: String): List<UnsentWaterJunctionObjects>

    /**
     * Within operations 1, takes exactly the rows whose flags_iron_pipe is 1, which
     * getListUnsentJunctionByPipeId excludes.
     */
    @Query("select * from unsent_water_junction_objects where iron_pipe_id = :ironPipeId AND flags_iron_pipe = 1 AND operations = 1")
    fun getListUnsentJunctionEdit(ironPipeId: String): List<UnsentWaterJunctionObjects>

    @Query("select id from unsent_water_junction_objects where iron_pipe_id = :ironPipeId AND flags_iron_pipe != 1 AND operations = 1")
    fun getListUnsentJunctionIdsByPipeId(ironPipeId: String): List<String>

    /**
     * Includes every row, whatever its flags.
     */
    @Query("select id from unsent_water_junction_objects")
    fun getListAllUnsentJunctionIds(): List<String>

    @Query("select * from unsent_water_junction_objects WHERE flags != 1")
    fun getListUnsentJunctionNotDelete(): List<UnsentWaterJunctionObjects>


    /**
     * deleteById removes one row by id; deleteByIds below removes several in one statement.
     */
    @Query("delete from unsent_water_junction_objects where id = :id")
    fun deleteById(id: String)

    /**
     * An empty ids list deletes nothing.
     */
    @Query("delete from unsent_water_junction_objects where id in (:ids)")
    fun deleteByIds(ids: List<String>)


    /**
     * Keyed by junction_id, not by the id column, and null when no row qualifies. The two
     * iron_pipe_id lookups that follow run the same filter under different parameter names.
     */
    @Query("select * from unsent_water_junction_objects where junction_id = :spliceId AND flags != 1")
    fun getSourceJunctionFromSpliceId(spliceId: String): UnsentWaterJunctionObjects?

    @Query("select iron_pipe_id from unsent_water_junction_objects where junction_id = :junctionId AND flags != 1")
    fun getIdUnsentPipeFromJunctionId(junctionId: String): String?

    @Query("SELECT iron_pipe_id FROM unsent_water_junction_objects WHERE junction_id = :spliceId AND flags != 1")
    fun getIdUnsentPipeFromSpliceId(spliceId: String): String?
}

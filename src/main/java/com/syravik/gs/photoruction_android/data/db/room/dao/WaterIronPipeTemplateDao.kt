/*
 * Reads pipe_templates rows and narrows them through a chain of DISTINCT queries. The chain goes
 * from joint type codes to nominal diameters for a joint type, then to pipe type codes for both,
 * then to flags for all three, and finally to angle displays or branch diameters for all four.
 * Each step takes the values chosen in the steps before it as arguments. Lookups by id return the
 * name, the unit or the whole row, and a raw query lets the caller build any other filter.
 */
package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeTemplate

@Dao
interface WaterIronPipeTemplateDao {
    @Query("SELECT * FROM pipe_templates")
    fun getListWaterIronPipeTemplate(): List<WaterIronPipeTemplate>

    /**
     * Returns null when no template has this id. getPipeTemplateById and getPipeTmp run the same
     * query.
     */
    @Query("SELECT * FROM pipe_templates WHERE id = :id")
    fun getIronPipeHistory(id: Long): WaterIronPipeTemplate?

    @Insert
    fun insertWaterIronPipeTemplate(data : WaterIronPipeTemplate)

    @Query("SELECT name FROM pipe_templates WHERE id = :id")
    fun getNameIronPipe(id: Long): String?

    @Query("SELECT * FROM pipe_templates WHERE id = :id")
    fun getPipeTemplateById(id: Long): WaterIronPipeTemplate?

    @Query("SELECT * FROM pipe_templates WHERE id = :id")
    fun getPipeTmp(id: Long): WaterIronPipeTemplate?

    @Query("SELECT DISTINCT joint_type_code FROM pipe_templates")
    fun getListJointTypeCode(): List<Int>

    /**
     * DISTINCT returns each diameter once, even when many templates share it.
     */
    @Query("SELECT DISTINCT nominal_diameter FROM pipe_templates WHERE joint_type_code = :jointTypeCode")
    fun getListNominalDiameter(jointTypeCode: Int): List<Int>

    @Query("SELECT DISTINCT pipe_type_code FROM pipe_templates " +
            "WHERE joint_type_code = :jointTypeCode AND nominal_diameter = :nominalDiameter")
    fun getListPipeTypeCode(jointTypeCode: Int, nominalDiameter: Int): List<Int>

    @Query("SELECT DISTINCT flags FROM pipe_templates " +
            "WHERE joint_type_code = :jointTypeCode AND nominal_diameter = :nominalDiameter AND pipe_type_code = :pipeTypeCode")
    fun getListFlags(jointTypeCode: Int, nominalDiameter: Int, pipeTypeCode: Int): List<Int>

    /**
     * Uses the same four filters as getListBranchNominalDiameter but returns the angle_display
     * text.
     */
    @Query("SELECT DISTINCT angle_display FROM pipe_templates " +
            "WHERE joint_type_code = :jointTypeCode AND nominal_diameter = :nominalDiameter " +
            "AND pipe_type_code = :pipeTypeCode AND flags = :flag")
    fun getListAngleDisplay(jointTypeCode: Int, nominalDiameter: Int, pipeTypeCode: Int, flag: Int): List<String>

    @Query("SELECT DISTINCT branch_nominal_diameter FROM pipe_templates " +
            "WHERE joint_type_code = :jointTypeCode AND nominal_diameter = :nominalDiameter " +
            "AND pipe_type_code = :pipeTypeCode AND flags = :flag")
    fun getListBranchNominalDiameter(
        jointTypeCode: Int,
        nominalDiameter: Int,
        pipeTypeCode: Int,
        flag: Int
    ): List<Int>

    /**
     * Returns null when no template has this id.
     */
    @Query("SELECT unit FROM pipe_templates WHERE id = :id")
    fun getUnitIronPipe(id: Long): String?

    @Insert
    fun insertAll(waterIronPipeTemplateList: List<WaterIronPipeTemplate>)

    @Query("DELETE FROM pipe_templates")
    fun deleteAll()

    /**
     * Room cannot check a raw query at build time, so the caller's SQL must select columns that
     * map onto WaterIronPipeTemplate.
     */
    @RawQuery
    fun getListWaterIronPipeByFilter(query: SupportSQLiteQuery): List<WaterIronPipeTemplate>

}

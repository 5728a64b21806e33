/*
 * Reads the iron pipe template table and narrows it step by step. Each getList… query returns the
 * distinct, ascending values of one column under the choices fixed so far. The order runs from
 * joint type code to nominal diameter, pipe type code and Flags, then to angle display or branch
 * diameter. A raw query accepts a filter built by the caller, and single templates are read by
 * pipe_template_id.
 */
package com.syravik.gs.photoruction_android.water.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.syravik.gs.photoruction_android.water.db.entity.WaterIronPipeTemplate

@Dao
interface WaterIronPipeTemplateDao {
    @Query("SELECT * FROM water_iron_pipe_templates")
    fun getListWaterIronPipeTemplate() : List<WaterIronPipeTemplate>

    @RawQuery
    fun getListWaterIronPipeByFilter(query: SupportSQLiteQuery): List<WaterIronPipeTemplate>

    @Insert
    fun insertWaterIronPipeTemplate(data: WaterIronPipeTemplate)

    @Insert
    fun insertAll(waterIronPipeTemplateList: List<WaterIronPipeTemplate>)

    /**
     * getIronPipeHistory, getPipeTemplateById and getPipeTmp run the same query. Each returns null
     * when no template has the id.
     */
    @Query("SELECT * FROM water_iron_pipe_templates WHERE pipe_template_id = :id")
    fun getIronPipeHistory(id: Long): WaterIronPipeTemplate?

    @Query("SELECT * FROM water_iron_pipe_templates WHERE pipe_template_id = :id")
    fun getPipeTemplateById(id: Long): WaterIronPipeTemplate?

    // Lấy danh sách các JointTypeCode không trùng nhau
    @Query("SELECT DISTINCT JointTypeCode FROM water_iron_pipe_templates ORDER BY JointTypeCode ASC")
    fun getListJointTypeCode(): List<Int>

    /**
     * SQLite matches column names case-insensitively, so jointtypecode here is the same column as
     * JointTypeCode.
     */
    @Query("SELECT DISTINCT NominalDiameter FROM water_iron_pipe_templates WHERE jointtypecode = :jointTypeCode ORDER BY NominalDiameter ASC")
    fun getListNominalDiameter(jointTypeCode: Int): List<Int>

    /**
     * Needs the joint type and diameter chosen in the two previous steps.
     */
    @Query("SELECT DISTINCT PipeTypeCode FROM water_iron_pipe_templates WHERE JointTypeCode = :jointTypeCode AND NominalDiameter = :nominalDiameter ORDER BY PipeTypeCode ASC")
    fun getListPipeTypeCode(jointTypeCode: Int, nominalDiameter: Int): List<Int>

    /**
     * Adds the pipe type to the previous filter. Its result supplies the flag argument for the two
     * queries below.
     */
    @Query("SELECT DISTINCT Flags FROM water_iron_pipe_templates WHERE PipeTypeCode = :pipeTypeCode AND JointTypeCode = :jointTypeCode AND NominalDiameter = :nominalDiameter ORDER BY Flags ASC")
    fun getListFlags(jointTypeCode: Int, nominalDiameter: Int, pipeTypeCode: Int): List<Int>

    /**
     * getListAngleDisplay and getListBranchNominalDiameter take the same four choices, so either
     * can follow getListFlags.
     */
    @Query("SELECT DISTINCT Angle_Display FROM water_iron_pipe_templates WHERE PipeTypeCode = :pipeTypeCode AND JointTypeCode = :jointTypeCode AND NominalDiameter = :nominalDiameter AND Flags = :flag ORDER BY Angle_Display ASC")
    fun getListAngleDisplay(jointTypeCode: Int, nominalDiameter: Int, pipeTypeCode: Int, flag: Int): List<String>

    @Query("SELECT DISTINCT BranchNominalDiameter FROM water_iron_pipe_templates WHERE PipeTypeCode = :pipeTypeCode AND JointTypeCode = :jointTypeCode AND NominalDiameter = :nominalDiameter AND Flags = :flag ORDER BY BranchNominalDiameter ASC")
    fun getListBranchNominalDiameter(jointTypeCode: Int, nominalDiameter: Int, pipeTypeCode: Int, flag: Int): List<Int>

    /**
     * Returns the Disp column; null when no row matches or the value is NULL. getUnitIronPipe does
     * the same for Unit.
     */
    @Query("SELECT Disp FROM water_iron_pipe_templates WHERE pipe_template_id = :id")
    fun getNameIronPipe(id: Long): String?
    @Query("SELECT Unit FROM water_iron_pipe_templates WHERE pipe_template_id = :id")
    fun getUnitIronPipe(id: Long): String?

    @Query("DELETE FROM water_iron_pipe_templates")
    fun deleteAll()

    @Query("SELECT * FROM water_iron_pipe_templates WHERE pipe_template_id = :id")
    fun getPipeTmp(id: Long): WaterIronPipeTemplate?

}

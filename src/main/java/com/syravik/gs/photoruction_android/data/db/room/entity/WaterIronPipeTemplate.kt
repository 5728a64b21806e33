/*
 * Defines a pipe template record that serves both as a Room row in the pipe_templates table and as
 * a Gson target. Each property's JSON key comes from @SerializedName, and its column comes from
 * @ColumnInfo or, where that is absent, from the property name. Every property has a default, so
 * either library can build an instance from a partial source, leaving unset numbers at zero and
 * strings empty.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "pipe_templates")
data class WaterIronPipeTemplate(
    @SerializedName("id")
    open @PrimaryKey var id: Long = 0,

    @SerializedName(value = "iron_pipe_symbol_id")
    open @ColumnInfo(name = "iron_pipe_symbol_id") var ironPipeSymbolId: Long = 0,

    @SerializedName(value = "name")
    open var name: String = "",

    @SerializedName(value = "joint_type_code")
    open @ColumnInfo(name = "joint_type_code") var jointTypeCode: Int = 0,

    @SerializedName(value = "pipe_type_code")
    open @ColumnInfo(name = "pipe_type_code") var pipeTypeCode: Int = 0,

    @SerializedName(value = "nominal_diameter")
    open @ColumnInfo(name = "nominal_diameter") var nominalDiameter: Int = 0,

    @SerializedName(value = "branch_nominal_diameter")
    open @ColumnInfo(name = "branch_nominal_diameter") var branchNominalDiameter: Int = 0,

    @SerializedName(value = "angle")
    open var angle: Float = 0f,

    @SerializedName(value = "angle_display")
    open @ColumnInfo(name = "angle_display") var angleDisplay: String = "",

    @SerializedName(value = "joint_parts")
    open @ColumnInfo(name = "joint_parts") var jointParts: String = "",

    @SerializedName(value = "thickness")
    open var thickness: String = "",

    @SerializedName(value = "length")
    open var length: Int = 0,

    @SerializedName(value = "flags")
    open var flags: Int = 0,


    @SerializedName(value = "l1")
    open var l1: Int = 0,

    @SerializedName(value = "l2")
    open var l2: Int = 0,

    @SerializedName(value = "num_bolts")
    open @ColumnInfo(name = "num_bolts") var numBolts: Int = 0,

    @SerializedName(value = "unit")
    open var unit: String = "",

    @SerializedName(value = "create_at")
    open @ColumnInfo(name = "created_at") var createdAt: String = "",

    @SerializedName(value = "update_at")
    open @ColumnInfo(name = "updated_at") var updatedAt: String = ""
)

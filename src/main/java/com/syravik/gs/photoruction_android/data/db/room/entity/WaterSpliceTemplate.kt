/*
 * A water splice template stored as a Room row in water_splice_templates and parsed by Gson. Where
 * JSON keys and column names differ, junction_number is stored as junction_order_number, x and y
 * as splice_x and splice_y, and create_at and update_at as created_at and updated_at.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * id has no autoGenerate, so Room stores whatever value the caller or the parsed JSON supplies,
 * including the default 0.
 */
@Entity(tableName = "water_splice_templates")
data class WaterSpliceTemplate(
    @SerializedName("id")
    @PrimaryKey var id: Long = 0,

    @SerializedName("iron_pipe_template_id")
    @ColumnInfo(name = "iron_pipe_template_id") var ironPipeTemplateId: Long = 0,

    @SerializedName("junction_number")
    @ColumnInfo(name = "junction_order_number") var junctionOrderNumber: Int = 0,

    @SerializedName("splice_check_name_id")
    @ColumnInfo(name = "splice_check_name_id") var spliceCheckNameId: Long = 0,

    @SerializedName("flags")
    var flags: Int = 0,

    @SerializedName("x")
    @ColumnInfo(name = "splice_x") var x: Double = 0.0,

    @SerializedName("y")
    @ColumnInfo(name = "splice_y") var y: Double = 0.0,

    @SerializedName("angle")
    var angle: Float = 0f,

    @SerializedName("create_at")
    @ColumnInfo(name = "created_at") var createdAt: String = "",

    @SerializedName("update_at")
    @ColumnInfo(name = "updated_at") var updatedAt: String = ""
)

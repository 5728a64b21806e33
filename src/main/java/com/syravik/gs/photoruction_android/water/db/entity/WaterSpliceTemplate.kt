/*
 * A Room entity that is also a Gson model, so one object can be parsed from server JSON and stored
 * as a row. Its JSON keys differ from the property names, for example "junction_number" maps to
 * junctionOrderNumber.
 */
package com.syravik.gs.photoruction_android.water.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class WaterSpliceTemplate(
    @PrimaryKey @SerializedName("id") var id: Long = 0,
    @ColumnInfo(index = true) @SerializedName("iron_pipe_template_id") var ironPipeTemplateId: Long = 0,
    @SerializedName("junction_number") var junctionOrderNumber: Int = 0,
    @ColumnInfo(index = true) @SerializedName("splice_check_name_id") var spliceCheckNameId: Long = 0,
    @SerializedName("flags") var flags: Int = 0,
    @SerializedName("x") var x: Double = 0.0,
    @SerializedName("y") var y: Double = 0.0,
    @SerializedName("angle") var angle: Float = 0.0f,
    @SerializedName("create_at") var createdAt: String = "",
    @SerializedName("update_at") var updatedAt: String = "",
)

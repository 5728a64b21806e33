/*
 * Defines a Room row that links a source id to a target id, stored as pipe-type junction columns
 * and read from JSON through Gson.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "water_connection_templates")
data class WaterConnectionTemplate(
    @SerializedName("id")
    @PrimaryKey var id: Long = 0,
    @SerializedName("source_id")
    @ColumnInfo(name = "source_pipe_type_junction_id") var sourceId: Long = 0,
    @SerializedName("target_id")
    @ColumnInfo(name = "target_pipe_type_junction_id") var targetId: Long = 0,
    @SerializedName("create_at")
    @ColumnInfo(name = "created_at") var createdAt: String = "",
    @SerializedName("update_at")
    @ColumnInfo(name = "updated_at") var updatedAt: String = ""
)

/*
 * Room entity for the iron_pipe_symbols table that Gson can also fill from JSON. It holds an image
 * path, a DWG path, and a width and height.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the timestamps from the create_at and update_at JSON keys, while Room stores them in
 * the created_at and updated_at columns.
 */
@Entity(tableName = "iron_pipe_symbols")
data class WaterIronPipeSymbol(
    @SerializedName("id")
    @PrimaryKey var id: Long = 0,

    @SerializedName("image_path")
    @ColumnInfo(name = "image_path") var symbolPath: String = "",

    @SerializedName("dwg_path")
    @ColumnInfo(name = "dwg_path") var dwgPath: String = "",

    @SerializedName("width")
    var width: Double = 0.0,

    @SerializedName("height")
    var height: Double = 0.0,

    @SerializedName("create_at")
    @ColumnInfo(name = "created_at") var createdAt: String = "",

    @SerializedName("update_at")
    @ColumnInfo(name = "updated_at") var updatedAt: String = "",
)

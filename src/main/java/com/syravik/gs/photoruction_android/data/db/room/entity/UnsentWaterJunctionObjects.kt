/*
 * Holds one junction-object change queued locally for upload, as a Room row keyed by id that Gson
 * maps with the serialized names shown; ironPipeId is stored as pipe_pos_id and flags as
 * data_type.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "unsent_water_junction_objects")
data class UnsentWaterJunctionObjects(
    @SerializedName("id") @PrimaryKey var id: String = "",
    @SerializedName("operation") var operation: Int = 0,
    @SerializedName("iron_pipe_id") @ColumnInfo(name = "pipe_pos_id") var ironPipeId: String = "",
    @SerializedName("splice_template_id") @ColumnInfo(name = "splice_template_id") var spliceTemplateId: Long = 0,
    @SerializedName("flags") @ColumnInfo(name = "data_type") var flags: Int = 0,
    @SerializedName("x") var x: Double = 0.0,
    @SerializedName("y") var y: Double = 0.0,
    @SerializedName("uploading") var uploading: Boolean = false,
    @SerializedName("createdAt") @ColumnInfo(name = "created_at") var createdAt: String = "",
    @SerializedName("updatedAt") @ColumnInfo(name = "updated_at") var updatedAt: String = ""
) {
    /**
     * junctionId and targetId start as copies of id and ironPipeId, are kept in their own columns,
     * and, being body properties, stay outside equals, hashCode and the copy parameters.
     */
    @ColumnInfo(name = "junction_id") var junctionId: String = id

    @ColumnInfo(name = "target_id") var targetId: String = ironPipeId

    @ColumnInfo(name = "object_id") var objectId: String? = null
}

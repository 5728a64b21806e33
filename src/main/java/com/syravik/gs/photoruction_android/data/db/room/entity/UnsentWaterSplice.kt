/*
 * Holds one queued splice change as a Room row whose primary key id is stored in the local_id
 * column, with Gson names used for upload. It links a splice template, a junction object and a
 * pipe view by id, and carries operation, flags, an uploading marker and a seq_number.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * completedFlag is set once at construction: a non-empty checkedAt gives 1 and an empty one gives
 * 0, and assigning checkedAt later does not update it.
 */
@Entity(tableName = "unsent_water_splice")
data class UnsentWaterSplice(
    @SerializedName("id") @PrimaryKey @ColumnInfo(name = "local_id") var id: String = "",
    @SerializedName("operation") var operation: Int = 0,
    @SerializedName("splice_template_id") @ColumnInfo(name = "splice_template_id") var spliceTemplateId: Long = 0,
    @SerializedName("junction_object_id") @ColumnInfo(name = "junction_object_id") var junctionObjectId: String = "",
    @SerializedName("pipe_view_id") @ColumnInfo(name = "pipe_view_id") var pipeViewId: String = "",
    @SerializedName("flags") var flags: Int = 0,
    @SerializedName("uploading") var uploading: Boolean = false,
    @SerializedName("checked_at") @ColumnInfo(name = "checked_at") var checkedAt: String = "",
    @SerializedName("createdAt") @ColumnInfo(name = "created_at") var createdAt: String = "",
    @SerializedName("updatedAt") @ColumnInfo(name = "updated_at") var updatedAt: String = "",
    @SerializedName("seq_number") @ColumnInfo(name = "seq_number") var seqNumber: Long = 0L
) {
    // チェック日時があれば完了
    @ColumnInfo(name = "is_completed") var completedFlag: Int = if (checkedAt.isNotEmpty()) 1 else 0
}

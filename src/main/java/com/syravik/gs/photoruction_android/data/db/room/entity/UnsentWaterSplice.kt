package com.syravik.gs.photoruction_android.data.db.room.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. checked_at is
 * snake_case but createdAt and updatedAt are camelCase; keep each key exactly as written.
 */
data class UnsentWaterSplice(
    @SerializedName("id") var id: String = "",
    @SerializedName("operation") var operation: Int = 0,
    @SerializedName("splice_template_id") var spliceTemplateId: Long = 0,
    @SerializedName("junction_object_id") var junctionObjectId: String = "",
    @SerializedName("pipe_view_id") var pipeViewId: String = "",
    @SerializedName("flags") var flags: Int = 0,
    @SerializedName("uploading") var uploading: Boolean = false,
    @SerializedName("checked_at") var checkedAt: String = "",
    @SerializedName("createdAt") var createdAt: String = "",
    @SerializedName("updatedAt") var updatedAt: String = "",
    @SerializedName("seq_number") var seqNumber: Long = 0L
)

package com.syravik.gs.photoruction_android.data.db.room.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson takes each JSON key from its annotation, so renaming a property keeps the key. createdAt
 * and updatedAt keep camelCase keys while the others use snake_case.
 */
data class UnsentWaterJunctionObjects(
    @SerializedName("id") var id: String = "",
    @SerializedName("operation") var operation: Int = 0,
    @SerializedName("iron_pipe_id") var ironPipeId: String = "",
    @SerializedName("splice_template_id") var spliceTemplateId: Long = 0,
    @SerializedName("flags") var flags: Int = 0,
    @SerializedName("x") var x: Double = 0.0,
    @SerializedName("y") var y: Double = 0.0,
    @SerializedName("uploading") var uploading: Boolean = false,
    @SerializedName("createdAt") var createdAt: String = "",
    @SerializedName("updatedAt") var updatedAt: String = ""
)

package com.syravik.gs.photoruction_android.data.db.room.entity

import com.google.gson.annotations.SerializedName

/**
 * JSON keys mix snake_case (source_id) and camelCase (createdAt), so renaming a key changes the
 * payload.
 */
data class UnsentWaterConnections(
    @SerializedName("id") var id: String = "",
    @SerializedName("operation") var operation: Int = 0,
    @SerializedName("uploading") var uploading: Boolean = false,
    @SerializedName("source_id") var sourceId: String = "",
    @SerializedName("target_id") var targetId: String = "",
    @SerializedName("createdAt") var createdAt: String = "",
    @SerializedName("updatedAt") var updatedAt: String = ""
) {
}

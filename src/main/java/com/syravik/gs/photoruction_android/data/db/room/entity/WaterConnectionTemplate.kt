package com.syravik.gs.photoruction_android.data.db.room.entity

import com.google.gson.annotations.SerializedName

/**
 * Timestamps come from the keys create_at and update_at, which differ from their property names.
 */
data class WaterConnectionTemplate(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("source_id")
    var sourceId: Long = 0,
    @SerializedName("target_id")
    var targetId: Long = 0,
    @SerializedName("create_at")
    var createdAt: String = "",
    @SerializedName("update_at")
    var updatedAt: String = ""
)

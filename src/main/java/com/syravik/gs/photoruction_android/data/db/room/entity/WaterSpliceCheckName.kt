package com.syravik.gs.photoruction_android.data.db.room.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson can build it without arguments.
 */
data class WaterSpliceCheckName(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("create_at") var createdAt: String = "",
    @SerializedName("update_at") var updatedAt: String = "",
)

package com.syravik.gs.photoruction_android.data.db.room.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys by SerializedName: symbolPath reads "image_path", and the timestamps read
 * "create_at" and "update_at".
 */
data class WaterIronPipeSymbol(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("image_path")
    var symbolPath: String = "",

    @SerializedName("dwg_path")
    var dwgPath: String = "",

    @SerializedName("width")
    var width: Double = 0.0,

    @SerializedName("height")
    var height: Double = 0.0,

    @SerializedName("create_at")
    var createdAt: String = "",

    @SerializedName("update_at")
    var updatedAt: String = "",
)

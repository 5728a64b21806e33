package com.syravik.gs.photoruction_android.data.db.room.entity

import com.google.gson.annotations.SerializedName

/**
 * JSON keys mix snake_case ids with camelCase fields, exactly as annotated. Every property has a
 * default, so a no-argument constructor exists and keys absent from the JSON keep these values.
 */
data class UnsentWaterSpliceCheckItemResult(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("splice_id")
    var spliceId: String = "",
    @SerializedName("splice_check_item_id")
    var spliceCheckItemId: Long = 0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("stringDescription")
    var stringDescription: String = "",
    @SerializedName("floatDescription")
    var floatDescription: Float = 0f,
    @SerializedName("operation")
    var operation: Int = 0,
    @SerializedName("uploading")
    var uploading: Boolean = false,
    @SerializedName("createdAt")
    var createdAt: String = "",
    @SerializedName("updatedAt")
    var updatedAt: String = ""
)

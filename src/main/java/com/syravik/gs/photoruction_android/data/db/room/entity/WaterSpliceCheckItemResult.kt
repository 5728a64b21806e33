package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * Neither description is nullable; an unset one reads as an empty string or 0f.
 */
data class WaterSpliceCheckItemResult(
    var id: Long = 0,
    var spliceId: Long = 0,
    var spliceCheckItemId: Long = 0,
    var status: Int = 0,
    var stringDescription: String = "",
    var floatDescription: Float = 0f,
    var createdAt: String = "",
    var updatedAt: String = "",
)

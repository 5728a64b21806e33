package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * Reference ids are non-null Longs, so an unset reference reads as 0, not null.
 */
data class WaterSplice(
    var id: Long = 0,
    var spliceTemplateId: Long = 0,
    var junctionObjectId: Long = 0,
    var pipeViewId: Long = 0, // 所属ビューID
    var flags: Int = 0,
    var checkedAt: String = "",
    var createdAt: String = "",
    var updatedAt: String = "",
    var seqNumber: Long = 0,
)

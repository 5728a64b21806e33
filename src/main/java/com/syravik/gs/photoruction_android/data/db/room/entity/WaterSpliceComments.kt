package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * Every property has a default, so an instance can be built empty.
 */
data class WaterSpliceComments(
    var id: Long = 0,
    var userId: String = "",
    var userName: String = "",
    var spliceId: Long = 0,
    var photoId: String = "",
    var comment: String = "",
    var spliceCheckItemResultId: Long = 0,
    var createdAt: String = "",
    var updatedAt: String = "",
)

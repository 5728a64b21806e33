package com.syravik.gs.photoruction_android.data.db.room.entity

data class UnsentWaterSpliceComments(
    var id: String = "",
    var operation: Int = 0,
    var userId: String = "",
    var userName: String = "",
    var spliceId: String = "",
    var photoId: String = "",
    var comment: String = "",
    var uploading: Boolean = false,
    var spliceCheckItemResultId: String = "",
    var createdAt: String = "",
    var updatedAt: String = ""
)

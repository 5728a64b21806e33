package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * With no SerializedName annotations, Gson uses the property names as keys, so renaming a property
 * changes its key.
 */
data class UnsentWaterPipeDailyReport(
    var id: String = "",
    var memo: String = "",
    var reportedAt: String = "",
    var createdAt: String = "",
    var updatedAt: String = ""
)

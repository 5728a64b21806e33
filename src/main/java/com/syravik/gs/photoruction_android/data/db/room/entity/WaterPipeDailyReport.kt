/*
 * Plain mutable data class holding one daily report; it has no Room table annotation.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

data class WaterPipeDailyReport(
    var id: Long = 0,
    var memo: String = "", //報告内容
    var reportedAt: String = "", //報告日
    var createdAt: String = "", //作成日時
    var updatedAt: String = "", //更新日時
)

/*
 * Room row for a locally held pipe daily report, keyed by a string id, with a memo and
 * reported_at, created_at and updated_at timestamps kept as strings that default to empty.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unsent_water_pipe_daily_report")
data class UnsentWaterPipeDailyReport(
    @PrimaryKey var id: String = "",
    var memo: String = "",
    @ColumnInfo(name = "reported_at") var reportedAt: String = "",
    @ColumnInfo(name = "created_at") var createdAt: String = "",
    @ColumnInfo(name = "updated_at") var updatedAt: String = ""
)

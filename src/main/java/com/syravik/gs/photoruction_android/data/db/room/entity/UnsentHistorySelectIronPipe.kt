/*
 * Room entity for one iron pipe selection, with string timestamps plus a day key.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * dimension is set once from the first 10 characters of createdAt, so later assignments to
 * createdAt leave it unchanged.
 */
@Entity(tableName = "history_select_iron_pipe")
data class UnsentHistorySelectIronPipe(
    @PrimaryKey
    var id: String = "",
    @ColumnInfo(name = "iron_pipe_id") var ironPipeId: Long = 0,
    @ColumnInfo(name = "created_at") var createdAt: String = "",
    @ColumnInfo(name = "updated_at") var updatedAt: String = "",
) {
    // 選択した日 (yyyy-MM-dd)
    @ColumnInfo(name = "dimension") var dimension: String = createdAt.take(10)
}

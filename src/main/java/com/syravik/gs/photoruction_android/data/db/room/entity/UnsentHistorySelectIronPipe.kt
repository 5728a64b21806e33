package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is the primary key and is never generated, so callers must assign it.
 */
@Entity(tableName = "unsent_history_select_iron_pipe")
data class UnsentHistorySelectIronPipe(
    @PrimaryKey
    var id: String = "",
    var ironPipeId: Long = 0,
    var createdAt: String = "",
    var updatedAt: String = "",
)

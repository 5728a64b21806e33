/*
 * Room entity for a pipe_connections row linking a source junction ID to a target junction ID,
 * with string timestamps.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * refId is declared in the class body, so equals, copy and toString ignore it. It takes sourceId's
 * value only when the object is built.
 */
@Entity(tableName = "pipe_connections")
data class WaterConnections(

    @PrimaryKey var id: Long = 0,

    @ColumnInfo(name = "source_junction_id") var sourceId: Long = 0,

    @ColumnInfo(name = "target_junction_id") var targetId: Long = 0,

    @ColumnInfo(name = "created_at") var createdAt: String = "",

    @ColumnInfo(name = "updated_at") var updatedAt: String = ""
) {
    // 接続元ID (source_junction_id と同じ値)
    @ColumnInfo(name = "ref_id") var refId: Long = sourceId
}

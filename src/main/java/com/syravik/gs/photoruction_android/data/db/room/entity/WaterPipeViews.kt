/*
 * Room entity storing one pipe view per row in the pipe_views table, keyed by id and tied to a
 * project.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pipe_views")
data class WaterPipeViews(
    @PrimaryKey var id: Long = 0,
    @ColumnInfo(name = "project_id") var projectId: String = "", // プロジェクトID
    var name: String = "", // パターン名
    @ColumnInfo(name = "created_at") var createdAt: String = "", // 作成日時
    @ColumnInfo(name = "updated_at") var updatedAt: String = "", // 更新日時
)

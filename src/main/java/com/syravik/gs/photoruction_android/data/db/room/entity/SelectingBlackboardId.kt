package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 選択中サイバーボード
 */
@Entity(tableName = "selecting_blackboard_id")
data class SelectingBlackboardId(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val projectUserId: String,

    @ColumnInfo(name = "blackboard_kind")
    val blackboardKind: Int,

    @ColumnInfo(name = "blackboard_store_id")
    val blackboardStoreId: String,
)

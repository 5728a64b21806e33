package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 工事写真の記載事項一時保存用
 */
@Entity(tableName = "tmp_blackboard_annotations", primaryKeys = ["project_user_id", "label"])
data class TmpBlackboardAnnotations(
    @ColumnInfo(name = "project_user_id")
    val projectUserId: String,
    val label: String,
    val value: String,
    // 1: 移行対象
    @ColumnInfo(name = "overlap_flg")
    val overlapFlg: Int = 0,
)

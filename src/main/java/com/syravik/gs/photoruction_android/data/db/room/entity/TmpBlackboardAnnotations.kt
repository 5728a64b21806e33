package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 工事写真の記載事項一時保存用
 */
@Entity(tableName = "tmp_blackboard_annotations")
data class TmpBlackboardAnnotations(
    @PrimaryKey
    val projectUserId: String,
    val label: String,
    val value: String
)

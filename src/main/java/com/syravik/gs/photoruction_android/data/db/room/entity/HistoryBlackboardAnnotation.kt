/*
 * Room entity holding one labelled annotation value of a history blackboard, with a flag for
 * overwritten values.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows one row per blackboard and label, so a second value for that pair
 * collides with the first.
 */
@Entity(
    tableName = "history_blackboard_annotations", primaryKeys = ["history_blackboard_id", "annotation_label"]
)
data class HistoryBlackboardAnnotation(
    @ColumnInfo(name = "history_blackboard_id")
    val historyBlackboardId: String,
    @ColumnInfo(name = "annotation_label")
    val annotationLabel: String,
    @ColumnInfo(name = "annotation_value")
    val annotationValue: String,
    @ColumnInfo(name = "id")
    val id: Long = 0,
    // 上書きされた値か (上書き分は後に並ぶ)
    @ColumnInfo(name = "is_overwrite")
    val isOverwrite: Boolean = false,
)

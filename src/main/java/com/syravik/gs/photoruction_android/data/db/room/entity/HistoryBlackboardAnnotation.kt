package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Each blackboard holds at most one value per label; deleting the parent HistoryBlackboard row
 * deletes its annotations too.
 */
@Entity(
    tableName = "history_blackboard_annotation", primaryKeys = ["historyBlackboardId", "annotationLabel"],
    foreignKeys = [
        ForeignKey (
            entity = HistoryBlackboard::class,
            parentColumns = arrayOf("uniqueId"),
            childColumns = arrayOf("historyBlackboardId"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class HistoryBlackboardAnnotation(
    val historyBlackboardId: String,
    val annotationLabel: String,
    val annotationValue: String
)

/*
 * Room entity holding an annotation value for a label on a standard blackboard. The composite key
 * of board id and label allows only one row per label on a board, so a second row with the same
 * pair conflicts with the first.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 標準サイバーボードの記載事項情報
 */
@Entity(
    tableName = "standard_blackboard_annotations",
    primaryKeys = ["standard_blackboard_id", "annotation_label"]
)
data class StandardBlackboardAnnotation(
    @ColumnInfo(name = "standard_blackboard_id")
    val standardBlackboardId: String,
    @ColumnInfo(name = "annotation_label")
    val annotationLabel: String,
    @ColumnInfo(name = "annotation_value")
    val annotationValue: String,
    @ColumnInfo(name = "id")
    val id: Long = 0,
    // 上書きされた値か (上書き分は後に並ぶ)
    @ColumnInfo(name = "is_overwrite")
    val isOverwrite: Boolean = false,
) {

    /**
     * Compares by exact, case-sensitive string equality on the board id only.
     */
    fun equalId(otherId: String): Boolean {
        return standardBlackboardId == otherId
    }

    fun equalLabel(otherLabel: String): Boolean {
        return annotationLabel == otherLabel
    }

}

/*
 * Wraps a standard blackboard item for display, with a mutable selected flag and the label
 * extractor to use.
 */
package com.syravik.gs.photoruction_android.task.information.blackboard_chooser

import com.syravik.gs.photoruction_android.utils.LabelExtractor

data class StandardBlackboardUiModel(
    val id: String,
    val item: StandardBlackboardItem,
    var isSelected: Boolean = false,
    val extractor: LabelExtractor
)

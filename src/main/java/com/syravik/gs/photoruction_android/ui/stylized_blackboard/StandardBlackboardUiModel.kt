/*
 * Holds one selectable blackboard row; data-class equality covers all four fields, including the
 * mutable selection flag.
 */
package com.syravik.gs.photoruction_android.ui.stylized_blackboard

import com.syravik.gs.photoruction_android.utils.LabelExtractor

data class StandardBlackboardUiModel(
    val id: String,
    val item: StandardBlackboardItem,
    var isSelected: Boolean = false,
    val extractor: LabelExtractor
)

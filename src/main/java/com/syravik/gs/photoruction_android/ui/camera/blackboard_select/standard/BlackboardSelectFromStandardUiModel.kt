/*
 * Pairs a standard blackboard item with its id, a mutable selection flag that the fragment
 * updates, and the view model's label extractor.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard

import com.syravik.gs.photoruction_android.ui.camera.StandardBlackboardId
import com.syravik.gs.photoruction_android.utils.LabelExtractor

data class BlackboardSelectFromStandardUiModel(
    val id: StandardBlackboardId,
    val item: StandardBlackboardItem,
    var isSelected: Boolean = false,
    val extractor: LabelExtractor
)

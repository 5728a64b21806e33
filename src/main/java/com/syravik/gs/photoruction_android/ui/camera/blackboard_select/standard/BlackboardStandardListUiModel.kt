/*
 * One standard blackboard row: id, item, check-mark selection flag and the label extractor handed
 * to the blackboard view.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard

import com.syravik.gs.photoruction_android.ui.camera.StandardBlackboardId
import com.syravik.gs.photoruction_android.utils.LabelExtractor

data class BlackboardStandardListUiModel(
    val id: StandardBlackboardId,
    val item: StandardBlackboardItem,
    var isSelected: Boolean = false,
    val extractor: LabelExtractor
)

/*
 * Holds one history blackboard row: its id, the item, a mutable selection flag that drives the
 * check mark, and the extractor used for drawing.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.history

import com.syravik.gs.photoruction_android.ui.camera.HistoryBlackboardId
import com.syravik.gs.photoruction_android.utils.LabelExtractor

data class BlackboardHistoryListUiModel(
    val id: HistoryBlackboardId,
    val item: HistoryBlackboardItem,
    var isSelected: Boolean = false,
    val extractor: LabelExtractor
)

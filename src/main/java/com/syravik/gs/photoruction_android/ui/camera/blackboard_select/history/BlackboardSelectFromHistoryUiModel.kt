package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.history

import com.syravik.gs.photoruction_android.ui.camera.HistoryBlackboardId
import com.syravik.gs.photoruction_android.utils.LabelExtractor

/**
 * 黒板選択画面（履歴タブ）の1件。isSelectedだけは同じインスタンスのまま切り替える
 */
data class BlackboardSelectFromHistoryUiModel(
    val id: HistoryBlackboardId,
    val item: HistoryBlackboardItem,
    var isSelected: Boolean = false,
    val extractor: LabelExtractor,
)

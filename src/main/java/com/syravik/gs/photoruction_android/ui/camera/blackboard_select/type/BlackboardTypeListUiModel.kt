package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type

import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardLayout
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel
import com.syravik.gs.photoruction_android.ui.camera.TypeBlackboardId
import com.syravik.gs.photoruction_android.utils.LabelExtractor

/**
 * 黒板選択画面のリスト表示データ
 *
 * @param id 黒板ID
 * @param layoutModel 黒板情報
 * @param layout レイアウト情報
 * @param isSelecting 選択中か
 * @param extractor ラベル展開
 * @param annotations 注釈情報
 */
data class BlackboardTypeListUiModel(
    val id: TypeBlackboardId,
    val layoutModel: BlackboardLayoutModel,
    val layout: BlackboardLayout,
    var isSelecting: Boolean = false,
    val extractor: LabelExtractor,
    val annotations: Map<String, String>
)

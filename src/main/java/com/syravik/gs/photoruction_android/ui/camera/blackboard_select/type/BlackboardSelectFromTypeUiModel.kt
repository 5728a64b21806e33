/*
 * Carries one list row's id, stored layout and label extractor, plus a mutable selection flag the
 * view holder reads to show its check mark.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type

import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardLayout
import com.syravik.gs.photoruction_android.ui.camera.TypeBlackboardId
import com.syravik.gs.photoruction_android.utils.LabelExtractor

data class BlackboardSelectFromTypeUiModel(
    val id : TypeBlackboardId,
    val layout: BlackboardLayout,
    var isSelecting : Boolean = false,
    val extractor: LabelExtractor
)

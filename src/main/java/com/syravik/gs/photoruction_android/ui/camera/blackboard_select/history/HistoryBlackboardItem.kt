/*
 * Holds one history blackboard entry: id, optional type and layout string, saved blackboard info
 * and annotations.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.history

import com.syravik.gs.photoruction_android.camera.BlackboardInfo

data class HistoryBlackboardItem(
    val id : String,
    val type : Int?,
    val layout : String?,
    val history : BlackboardInfo,
    val annotations : Map<String, String>
)

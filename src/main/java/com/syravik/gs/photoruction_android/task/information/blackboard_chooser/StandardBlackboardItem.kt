/*
 * Describes one standard blackboard entry: its identifiers, an optional layout string, a file name
 * and its blackboard info.
 */
package com.syravik.gs.photoruction_android.task.information.blackboard_chooser

import com.syravik.gs.photoruction_android.camera.BlackboardInfo

data class StandardBlackboardItem(
    val id: String,
    val layoutId: Int,
    val layout: String?,
    val fileName: String,
    val standard: BlackboardInfo,
)

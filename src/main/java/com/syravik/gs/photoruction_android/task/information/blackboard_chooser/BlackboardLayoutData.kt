/*
 * Holds an optional blackboard layout model and an optional type number, both null by default.
 */
package com.syravik.gs.photoruction_android.task.information.blackboard_chooser

import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel

data class BlackboardLayoutData(
    val blackboardLayoutModel: BlackboardLayoutModel? = null,
    val blackboardType: Int? = null
)

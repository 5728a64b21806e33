/*
 * Holds an optional layout model and type code, both defaulting to null when omitted.
 */
package com.syravik.gs.photoruction_android.ui.stylized_blackboard

import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel

data class BlackboardLayoutData(
    val blackboardLayoutModel: BlackboardLayoutModel? = null,
    val blackboardType: Int? = null
)

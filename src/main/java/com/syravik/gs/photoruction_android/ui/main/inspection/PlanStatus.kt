/*
 * Three plan file states, each pointing to the drawable resource used as its marker.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

import com.syravik.gs.photoruction_android.R

interface PlanStatus {
    val drawableResource: Int

    object PlanStatusUpdate : PlanStatus {
        override val drawableResource = R.drawable.shape_oval_blue
    }

    object PlanStatusStandBy : PlanStatus {
        override val drawableResource = R.drawable.shape_oval_yellow
    }

    object PlanStatusDone : PlanStatus {
        override val drawableResource = R.drawable.rectangle_transparent
    }
}

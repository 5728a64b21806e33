/*
 * Reduces raw orientation degrees to four right-angle steps and reports only changes. Each reading
 * is sorted into up, right, down or left. Readings in the 30-degree gaps between those bands count
 * as unknown. Subclasses get 0, 90, 180 or 270 through onSimpleOrientationChanged.
 */
package com.syravik.gs.photoruction_android

import android.content.Context
import android.view.OrientationEventListener

abstract class SimpleOrientationListener protected constructor(context: Context?) :
    OrientationEventListener(context) {
    /**
     * Starts as unknown (-1), so the first reading that falls in a band is always reported.
     */
    private var prevOrientation = -1
    override fun onOrientationChanged(orientation: Int) {
        val currentOrientation: Int
        // Example: 45 falls in the 30–59 gap and becomes unknown; 100 falls in 60..119 and becomes
        // right.
        currentOrientation = if (orientation == ORIENTATION_UNKNOWN) {
            ORIENTATION_UNKNOWN
        } else if (orientation >= 330 || orientation < 30) {
            ORIENTATION_UP
        } else if (orientation in 60..119) {
            ORIENTATION_RIGHT
        } else if (orientation in 150..209) {
            ORIENTATION_DOWN
        } else if (orientation in 240..299) {
            ORIENTATION_LEFT
        } else {
            ORIENTATION_UNKNOWN
        }
        // A gap reading still stores unknown, so a sequence of 10, 45, 10 reports 0 twice. A raw
        // unknown reading leaves the stored value as it was.
        if (prevOrientation != currentOrientation && orientation != ORIENTATION_UNKNOWN) {
            prevOrientation = currentOrientation
            if (currentOrientation != ORIENTATION_UNKNOWN) reportOrientationChanged(
                currentOrientation
            )
        }
    }

    /**
     * Up and any other value map to 0 degrees.
     */
    private fun reportOrientationChanged(currentOrientation: Int) = onSimpleOrientationChanged(
        when (currentOrientation) {
            ORIENTATION_RIGHT -> 90
            ORIENTATION_DOWN -> 180
            ORIENTATION_LEFT -> 270
            else -> 0
        }
    )

    abstract fun onSimpleOrientationChanged(orientation: Int)

    companion object {
        const val ORIENTATION_UP = 0
        const val ORIENTATION_RIGHT = 1
        const val ORIENTATION_DOWN = 2
        const val ORIENTATION_LEFT = 3
        const val ORIENTATION_UNKNOWN = -1
    }
}

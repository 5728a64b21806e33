/*
 * Maps a vertical touch position to the index, 0 to 4, of the first of five bands that contains
 * it.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

data class CurrentFilterBorderModel(
    val range1: IntRange,
    val range2: IntRange,
    val range3: IntRange,
    val range4: IntRange,
    val range5: IntRange
) {
    fun checkRangePosition(positionY: Int): Int = when (positionY) {
        in range1 -> 0
        in range2 -> 1
        in range3 -> 2
        in range4 -> 3
        in range5 -> 4
        else -> if (positionY < range1.first) {
            ABOVE_OUT_OF_RANGE
        } else {
            BELOW_OUT_OF_RANGE
        }
    }

    companion object {
        const val ABOVE_OUT_OF_RANGE = Integer.MIN_VALUE
        const val BELOW_OUT_OF_RANGE = Integer.MAX_VALUE
    }
}

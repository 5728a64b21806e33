/*
 * Holds a short-side size and coordinates, with checks that each value is usable.
 */
package com.syravik.gs.photoruction_android.data.repository.blackboard

data class Position(
    val shortSideSize: Int,
    val positionX: Int,
    val positionY: Int
) {
    /**
     * The size must exceed minDistance, so 5 with minDistance 5 fails.
     */
    fun hasShortSideSize(minDistance: Int): Boolean = 0 <= shortSideSize && shortSideSize > minDistance
    fun hasPositionX(): Boolean = 0 <= positionX
    fun hasPositionY(): Boolean = 0 <= positionY
}

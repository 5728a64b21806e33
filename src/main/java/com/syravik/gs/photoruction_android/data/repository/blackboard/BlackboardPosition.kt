/*
 * Holds one saved blackboard position for each orientation.
 */
package com.syravik.gs.photoruction_android.data.repository.blackboard

data class BlackboardPosition(
        val portrait: Position,
        val landscape: Position
)

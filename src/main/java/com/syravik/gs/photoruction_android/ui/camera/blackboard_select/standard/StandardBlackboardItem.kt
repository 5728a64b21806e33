/*
 * Describes one standard blackboard and tests it against a search keyword.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard

import com.syravik.gs.photoruction_android.camera.BlackboardInfo

data class StandardBlackboardItem(
    val id : String,
    val layoutId : Int,
    val layout : String?,
    val fileName : String,
    val standard : BlackboardInfo,
    val annotations : Map<String, String>
) {
    /**
     * True if standard.contains accepts the keyword or an annotation value equals it ignoring
     * case; "Wall" matches value "wall", not "wall A", and keys are never checked.
     */
    fun contains(keyword: String): Boolean {
        return standard.contains(keyword) || annotations.values.containsIgnoreCase(keyword)
    }

    private fun Collection<String>.containsIgnoreCase(keyword: String): Boolean =
        any { it.equals(keyword, ignoreCase = true) }
}

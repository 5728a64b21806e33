/*
 * Describes one standard blackboard entry: its ids, layout, file name, BlackboardInfo and an
 * annotation map. Supports keyword search across this data.
 */
package com.syravik.gs.photoruction_android.ui.stylized_blackboard

import com.syravik.gs.photoruction_android.camera.BlackboardInfo

data class StandardBlackboardItem(
    val id: String,
    val layoutId: Int,
    val layout: String?,
    val fileName: String,
    val standard: BlackboardInfo,
    val annotations: Map<String, String>
) {
    fun contains(keyword: String): Boolean {
        // BlackboardInfo.contains decides the match on standard. An annotation value matches only
        // if it equals the keyword, ignoring case; containing it is not enough, and keys are never
        // searched.
        return standard.contains(keyword) || annotations.values.containsIgnoreCase(keyword = keyword)
    }

    private fun Collection<String>.containsIgnoreCase(keyword: String): Boolean {
        return any { it.equals(other = keyword, ignoreCase = true) }
    }
}

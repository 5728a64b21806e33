/*
 * Holds a blackboard rectangle inside a preview and derives its corner, shorter side and mirrored
 * offsets from those sizes.
 */
package com.syravik.gs.photoruction_android.data.repository.blackboard

import kotlin.math.min

/**
 * 프리뷰 크기와 흑판의 위치 및 크기 정보를 담고 있는 클래스
 */
data class CaptureBlackboardPosition (
    val previewWidth: Int,
    val previewHeight: Int,
    val blackboardPositionX: Int,
    val blackboardPositionY: Int,
    val blackboardWidth: Int,
    val blackboardHeight: Int
) {
    val position: Pair<Int, Int>
        get() = Pair(blackboardPositionX, blackboardPositionY)

    fun blackboardShortSideSize(): Int = min(blackboardWidth, blackboardHeight)

    /**
     * Measures offsets from the right and bottom edges; e.g. preview width 1000, x 100, width 200
     * gives 700.
     */
    fun convertFromReversePosition() = Pair(previewWidth - blackboardPositionX - blackboardWidth,
        previewHeight - blackboardPositionY - blackboardHeight)
}

/*
 * Immutable value giving a merged region's starting row and column and its row and column spans.
 */
package com.syravik.gs.photoruction_android.ui.camera.standard_black_board

data class MergeCellModel(
    val row: Int,
    val col: Int,
    val rowspan: Int,
    val colspan: Int
)

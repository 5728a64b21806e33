/*
 * Immutable value holding one cell's row and column, type, text placement, font settings and
 * optional data.
 */
package com.syravik.gs.photoruction_android.ui.camera.standard_black_board

data class CellModel(
    val row: Int,
    val col: Int,
    val type: Int,
    val textPositions: TextPosition,
    val fontSize: Int,
    val fontWeight: Int,
    val data: CellDataModel?
)

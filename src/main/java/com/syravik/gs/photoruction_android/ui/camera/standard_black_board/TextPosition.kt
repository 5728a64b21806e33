/*
 * Immutable group of three integers that CellModel.textPositions uses for horizontal and vertical
 * placement and block order.
 */
package com.syravik.gs.photoruction_android.ui.camera.standard_black_board

data class TextPosition(
    val horizonPosition: Int,
    val verticalPosition: Int,
    val blockOrder: Int
)

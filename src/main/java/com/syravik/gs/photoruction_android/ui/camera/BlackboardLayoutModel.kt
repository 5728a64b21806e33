package com.syravik.gs.photoruction_android.ui.camera

data class BlackboardLayoutModel(
    val lines: List<Line>,
    val cells: List<Cell>,
    val backgroundColor: String,
    val textColor: String,
    val dateFormat: Int,
    val standardType: Int,
) {
    /**
     * Cells without a label code are skipped; cell order and duplicates are kept.
     */
    fun getLabelCodesByCells(): List<PhotoInfoItem> {
        return cells.mapNotNull { cell ->
            cell.labelCode
        }
    }
}

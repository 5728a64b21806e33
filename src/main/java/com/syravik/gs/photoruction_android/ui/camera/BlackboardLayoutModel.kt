/*
 * Describes a blackboard layout as lines and cells plus colours, a date format and a standard
 * type. Two secondary constructors accept other parameter names and take a Number in one slot.
 * toInt truncates that Number, so 2.9 becomes 2.
 */
package com.syravik.gs.photoruction_android.ui.camera

data class BlackboardLayoutModel(
    val lines: List<Line>,
    val cells: List<Cell>,
    val backgroundColor: String,
    val textColor: String,
    val dateFormat: Int,
    val standardType: Int,
) {
    // Blackboard3rd: 背景色の名前がmapCellFillColor
    constructor(
        lines: List<Line>,
        cells: List<Cell>,
        mapCellFillColor: String,
        textColor: String,
        dateFormat: Number,
        standardType: Int,
    ) : this(lines, cells, mapCellFillColor, textColor, dateFormat.toInt(), standardType)

    // Blackboard2nd: dateFormatの名前がheaderRows、standardTypeの名前がblackBoardType
    constructor(
        lines: List<Line>,
        cells: List<Cell>,
        backgroundColor: String,
        textColor: String,
        headerRows: Int,
        blackBoardType: Number,
    ) : this(lines, cells, backgroundColor, textColor, headerRows, blackBoardType.toInt())

    fun getLabelCodesByCells(): List<PhotoInfoItem> {
        // Cells without a labelCode are dropped, so the result can be shorter than cells; it keeps
        // their order.
        return cells.mapNotNull { cell ->
            cell.labelCode
        }
    }
}

package com.syravik.gs.photoruction_android.ui.camera.standard_black_board

/**
 * 定型黒板のレイアウト(JSON)
 * rowSizes / colSizes: 各行の高さ・各列の幅の比（合計で割って黒板全体に割り付ける）
 * cells: row,colのセル。mergeCellsで結合されたセルは左上のセルだけが描画される
 * dateFormat: DateFormatSelectorの番号
 */
data class BlackboardModel(
    val rowSizes: List<Float>,
    val colSizes: List<Float>,
    val cells: List<CellModel>,
    val mergeCells: List<MergeCellModel>?,
    val backgroundColor: String?,
    val textColor: String?,
    val dateFormat: Int?,
)

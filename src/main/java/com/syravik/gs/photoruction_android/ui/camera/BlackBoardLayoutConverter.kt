/*
 * Converts a stylized blackboard model into drawable rule lines and cells placed by fractional
 * coordinates. edges turns the row and column size ratios into boundary positions inside the
 * frame. convert places each visible cell between those boundaries, honouring merged ranges, and
 * toCell maps the model's alignment, weight, size and cell type into a Cell.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.graphics.PointF
import android.text.TextPaint
import com.syravik.gs.photoruction_android.ui.camera.standard_black_board.BlackboardModel
import com.syravik.gs.photoruction_android.ui.camera.standard_black_board.CellModel

/**
 * 定型黒板のレイアウト(BlackboardModel)を描画用のBlackboardLayoutModelに変換する
 * 行・列の比を外枠(0.01〜0.99)の中に割り付け、各セルの右端と下端に罫線を引く
 */
object BlackBoardLayoutConverter {
    private const val FRAME_START = 0.01f
    private const val FRAME_END = 0.99f

    /** CellModel.type */
    const val TYPE_TEXT = 0
    const val TYPE_LABEL = 1
    const val TYPE_VALUE = 2
    const val TYPE_ANNOTATION = 3
    const val TYPE_CHECKBOX_ANNOTATION = 4

    fun convert(model: BlackboardModel): BlackboardLayoutModel {
        val rowEdges = edges(model.rowSizes)
        val colEdges = edges(model.colSizes)
        val merges = model.mergeCells.orEmpty()
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        val lines = mutableListOf<Line>()
        val cells = mutableListOf<Cell>()
        for (cellModel in model.cells) {
            // 結合セルの左上以外は描画しない
            val hidden = merges.any {
                // A cell is hidden when it lies inside a merge rectangle but is not its top-left
                // corner; e.g. a merge at (1,1) with rowspan 2 and colspan 2 hides (1,2), (2,1)
                // and (2,2).
                cellModel.row in it.row until it.row + it.rowspan &&
                    cellModel.col in it.col until it.col + it.colspan &&
                    !(cellModel.row == it.row && cellModel.col == it.col)
            }
            if (hidden) continue
            if (cellModel.row !in model.rowSizes.indices || cellModel.col !in model.colSizes.indices) continue
            val merge = merges.firstOrNull { it.row == cellModel.row && it.col == cellModel.col }
            // coerceAtMost clamps a span that runs past the grid to the last boundary, e.g. row 3
            // with rowspan 4 in a 5-row grid ends at edge 5 rather than 7.
            val lastRow = (cellModel.row + (merge?.rowspan ?: 1)).coerceAtMost(model.rowSizes.size)
            val lastCol = (cellModel.col + (merge?.colspan ?: 1)).coerceAtMost(model.colSizes.size)
            val start = PointF(colEdges[cellModel.col], rowEdges[cellModel.row])
            val end = PointF(colEdges[lastCol], rowEdges[lastRow])
            // Each cell draws only its right and bottom rules, and only inside the frame; top and
            // left rules come from the neighbouring cell's right or bottom edge, and the outer
            // border is not drawn here.
            if (end.x < FRAME_END) lines += Line(PointF(end.x, start.y), PointF(end.x, end.y), paint)
            if (end.y < FRAME_END) lines += Line(PointF(start.x, end.y), PointF(end.x, end.y), paint)
            cells += toCell(cellModel, start, end)
        }
        return BlackboardLayoutModel(
            lines,
            cells,
            model.backgroundColor ?: "#282C35",
            model.textColor ?: "#ffffff",
            model.dateFormat ?: 0,
            // 既定黒板の番号(1〜6)ではない: BlackboardViewはこのセルで描く
            0,
        )
    }

    private fun toCell(cellModel: CellModel, start: PointF, end: PointF): Cell {
        val horizonMode = when (cellModel.textPositions.horizonPosition) {
            1 -> Center
            2 -> Right
            else -> Left
        }
        val verticalMode = when (cellModel.textPositions.verticalPosition) {
            0 -> Top
            2 -> Bottom
            else -> CenterVertical
        }
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            isFakeBoldText = cellModel.fontWeight >= 700
        }
        val item = PhotoInfoItem.fromCode(cellModel.data?.labelCode)
        val textSize = if (cellModel.fontSize > 0) cellModel.fontSize else 24
        // Label cells and every unlisted type, TYPE_TEXT included, get true as the first Cell
        // argument, while value and annotation cells get false; unlisted types show their own text
        // or an empty string.
        return when (cellModel.type) {
            TYPE_LABEL -> Cell(true, item, start, end, horizonMode, verticalMode, textSize, paint)
            TYPE_VALUE -> Cell(false, item, start, end, horizonMode, verticalMode, textSize, paint)
            TYPE_ANNOTATION, TYPE_CHECKBOX_ANNOTATION -> Cell(
                false, Annotation, start, end, horizonMode, verticalMode, textSize, paint,
                onCamText = cellModel.data?.text,
                isCheckBoxAnnotation = cellModel.type == TYPE_CHECKBOX_ANNOTATION,
            )
            else -> Cell(true, null, start, end, horizonMode, verticalMode, textSize, paint,
                onCamText = cellModel.data?.text ?: "")
        }
    }

    /** 比のリストから外枠内の境界座標（要素数+1）を作る */
    private fun edges(sizes: List<Float>): List<Float> {
        // A zero or negative total is replaced by 1 so the division never yields NaN or infinity;
        // e.g. sizes [1, 3] give total 4 and edges 0.01, 0.255, 0.99.
        val total = sizes.sum().takeIf { it > 0f } ?: 1f
        var acc = 0f
        val result = mutableListOf(FRAME_START)
        for (size in sizes) {
            acc += size
            result += FRAME_START + (FRAME_END - FRAME_START) * (acc / total)
        }
        return result
    }
}

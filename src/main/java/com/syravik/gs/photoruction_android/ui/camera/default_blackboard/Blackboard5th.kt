/*
 * Builds the two layouts of built-in blackboard type 5: a one-row construction name header and a
 * body where a reference diagram may take the left half. cameraView adds the diagram cell only
 * when BlackboardInfo has a referenceDiagram, and otherwise widens the merged text to full width.
 * editorView always shows the diagram on the left and splits the right half into one cell per
 * item. All points are fractions between 0.01 and 0.99.
 */
package com.syravik.gs.photoruction_android.ui.camera.default_blackboard

import android.content.Context
import android.graphics.PointF
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel
import com.syravik.gs.photoruction_android.ui.camera.Bottom
import com.syravik.gs.photoruction_android.ui.camera.Cell
import com.syravik.gs.photoruction_android.ui.camera.Center
import com.syravik.gs.photoruction_android.ui.camera.CenterVertical
import com.syravik.gs.photoruction_android.ui.camera.ConstructionManagementValue
import com.syravik.gs.photoruction_android.ui.camera.ConstructionName
import com.syravik.gs.photoruction_android.ui.camera.ConstructionType
import com.syravik.gs.photoruction_android.ui.camera.Left
import com.syravik.gs.photoruction_android.ui.camera.Line
import com.syravik.gs.photoruction_android.ui.camera.PhotographedDate
import com.syravik.gs.photoruction_android.ui.camera.PhotographedFloor
import com.syravik.gs.photoruction_android.ui.camera.PhotographedLocation
import com.syravik.gs.photoruction_android.ui.camera.ReferenceDiagram
import com.syravik.gs.photoruction_android.ui.camera.Right
import com.syravik.gs.photoruction_android.ui.camera.Subdivision
import com.syravik.gs.photoruction_android.ui.camera.Type
import com.syravik.gs.photoruction_android.ui.camera.XAxis
import com.syravik.gs.photoruction_android.ui.camera.YAxis
import com.syravik.gs.photoruction_android.ui.camera.default_blackboard.DefaultBlackboard.textPaint

/**
 *  ###黒板5###
 *  工事名の1行と、左に参考図・右に工事内容の本文。施工者・立会者の行はない
 */
object Blackboard5th : BlackboardViewer {
    override val standardType: Int = 5

    /**
     * One full-width rule under the header at y 0.1325, and a vertical rule at x 0.255 inside the
     * header only.
     */
    private fun lines() = listOf(
        Line(PointF(0.01f, 0.1325f), PointF(0.99f, 0.1325f), textPaint),
        Line(PointF(0.255f, 0.01f), PointF(0.255f, 0.1325f), textPaint),
    )

    private fun header() = listOf(
        Cell(true, ConstructionName, PointF(0.01f, 0.01f), PointF(0.255f, 0.1325f), Center, CenterVertical, 24, textPaint),
        Cell(false, ConstructionName, PointF(0.255f, 0.01f), PointF(0.99f, 0.1325f), Left, CenterVertical, 24, textPaint),
    )

    override fun cameraView(blackboardInfo: BlackboardInfo?, context: Context): BlackboardLayoutModel {
        val constructionInfo = blackboardInfo?.let {
            DefaultBlackboard.getConstructionInfoWithConstructionTypeAndWorkplace(it)
        }
        // 参考図がある場合は左半分に参考図、無い場合は本文を全幅で表示
        val textStartX = if (blackboardInfo?.referenceDiagram != null) 0.5f else 0.01f
        val body = mutableListOf<Cell>()
        // Uses the same null check as textStartX, so the diagram cell and the narrowed text always
        // appear together; the result has five cells with a diagram and four without.
        if (blackboardInfo?.referenceDiagram != null) {
            body += Cell(false, ReferenceDiagram, PointF(0.01f, 0.1325f), PointF(0.5f, 0.99f), Center, CenterVertical, 24, textPaint)
        }
        body += Cell(true, null, PointF(textStartX, 0.1325f), PointF(0.99f, 0.8675f), Left, CenterVertical, 24, textPaint,
            onCamText = constructionInfo)
        // Shares textStartX so the date stays under the text column.
        body += Cell(false, PhotographedDate, PointF(textStartX, 0.8675f), PointF(0.99f, 0.99f), Right, Bottom, 24, textPaint)
        return BlackboardLayoutModel(lines(), header() + body, "#282C35", "#ffffff", 0, standardType)
    }

    /**
     * The right half uses 0.1225 steps. The first row splits into four columns starting at 0.5,
     * 0.6225, 0.745 and 0.8675, the four item rows run from 0.255 down to 0.745, and the date sits
     * at 0.8675 to 0.99.
     */
    override fun editorView(context: Context): BlackboardLayoutModel = BlackboardLayoutModel(
        lines(),
        header() + listOf(
            Cell(false, ReferenceDiagram, PointF(0.01f, 0.1325f), PointF(0.5f, 0.99f), Center, CenterVertical, 24, textPaint),
            Cell(false, PhotographedFloor, PointF(0.5f, 0.1325f), PointF(0.6225f, 0.255f), Left, CenterVertical, 24, textPaint),
            Cell(false, XAxis, PointF(0.6225f, 0.1325f), PointF(0.745f, 0.255f), Left, CenterVertical, 24, textPaint),
            Cell(false, YAxis, PointF(0.745f, 0.1325f), PointF(0.8675f, 0.255f), Left, CenterVertical, 24, textPaint),
            Cell(false, PhotographedLocation, PointF(0.8675f, 0.1325f), PointF(0.99f, 0.255f), Left, CenterVertical, 24, textPaint),
            Cell(false, ConstructionType, PointF(0.5f, 0.255f), PointF(0.99f, 0.3775f), Left, CenterVertical, 24, textPaint),
            Cell(false, Type, PointF(0.5f, 0.3775f), PointF(0.99f, 0.5f), Left, CenterVertical, 24, textPaint),
            Cell(false, Subdivision, PointF(0.5f, 0.5f), PointF(0.99f, 0.6225f), Left, CenterVertical, 24, textPaint),
            Cell(false, ConstructionManagementValue, PointF(0.5f, 0.6225f), PointF(0.99f, 0.745f), Left, CenterVertical, 24, textPaint),
            Cell(false, PhotographedDate, PointF(0.5f, 0.8675f), PointF(0.99f, 0.99f), Right, Bottom, 24, textPaint),
        ),
        "#282C35", "#ffffff", 0, standardType
    )
}

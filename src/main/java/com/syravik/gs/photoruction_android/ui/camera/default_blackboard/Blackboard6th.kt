/*
 * Builds the fixed layouts for standard blackboard type 6 as BlackboardLayoutModel values made of
 * divider lines and positioned cells. Every coordinate is a fraction of the board, kept between
 * .01 and .99 on both axes, so the layout scales to whatever size it is drawn at. cameraView picks
 * one of two layouts depending on whether the BlackboardInfo carries a reference diagram, and
 * fills one cell with details derived from that info. editorView returns a single layout that
 * shows a slot for each field. All three layouts share the same four divider lines, the dark
 * "#282C35" background, white text and DefaultBlackboard.textPaint.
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
import com.syravik.gs.photoruction_android.ui.camera.Contractor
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

/**
 * 기본 흑판 표준 타입 6의 카메라/편집 레이아웃.
 * 카메라 화면은 참조도가 있을 때만 참조도 셀을 둔다.
 * @see BlackboardLayoutModel
 * @see BlackboardInfo
 */
object Blackboard6th : BlackboardViewer {
    /**
     * Passed as standardType into every model built here, so each returned layout is tagged with
     * type 6.
     */
    override val standardType = 6
    /**
     * Both branches share the header band (y .01 to .1325) and the footer band (y .8675 to .99).
     * In each band, a labelled cell spans x .01 to .255 and a value cell for the same item spans x
     * .255 to .99. Only the middle band differs between the two branches.
     */
    override fun cameraView(blackboardInfo: BlackboardInfo?, context: Context): BlackboardLayoutModel {
        // The let block runs only for non-null info, so contractorData is null when blackboardInfo
        // is null. The value becomes the content of the labelled middle cell rather than an item
        // slot.
        val contractorData = blackboardInfo?.let { DefaultBlackboard.getConstructionInfoWithConstructionTypeAndWorkplace(it) }

        // The safe call makes a null blackboardInfo fall through to the else layout, the same as
        // info without a diagram. With a diagram, the middle band is split at x = .5: the diagram
        // fills the left half, the details cell fills the right half from y .1325 to .72307897,
        // and the date fills the remainder down to .8675. Without a diagram, the details cell
        // spans the full width (.01 to .99). The date cell then sits from .7643421 to .8675 inside
        // that same area, aligned Right and Bottom, so it lands in the lower right corner.
        return if (blackboardInfo?.referenceDiagram != null)
            // The lines are two full-width rules at y .1325 and .8675, plus two short verticals at
            // x .255 limited to the header and footer. No line separates the diagram half from the
            // details half, even though their cells are split at x = .5.
            BlackboardLayoutModel(
                lines = listOf(Line(PointF(.01f, .1325f), PointF(.99f, .1325f), paint = DefaultBlackboard.textPaint), Line(PointF(.01f, .8675f), PointF(.99f, .8675f), paint = DefaultBlackboard.textPaint), Line(PointF(.255f, .01f), PointF(.255f, .1325f), paint = DefaultBlackboard.textPaint), Line(PointF(.255f, .8675f), PointF(.255f, .99f), paint = DefaultBlackboard.textPaint)),
                cells = listOf(
                    Cell(hasLabel = true, item = ConstructionName, ltPoint = PointF(.01f, .01f), rbPoint = PointF(.255f, .1325f), horizonMode = Center, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                    Cell(hasLabel = false, item = ConstructionName, ltPoint = PointF(.255f, .01f), rbPoint = PointF(.99f, .1325f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                    Cell(hasLabel = false, item = ReferenceDiagram, ltPoint = PointF(.01f, .1325f), rbPoint = PointF(.5f, .8675f), horizonMode = Center, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                    Cell(hasLabel = true, content = contractorData, ltPoint = PointF(.5f, .1325f), rbPoint = PointF(.99f, .72307897f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                    Cell(hasLabel = false, item = PhotographedDate, ltPoint = PointF(.5f, .72307897f), rbPoint = PointF(.99f, .8675f), horizonMode = Right, verticalMode = Bottom, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                    Cell(hasLabel = true, item = Contractor, ltPoint = PointF(.01f, .8675f), rbPoint = PointF(.255f, .99f), horizonMode = Center, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                    Cell(hasLabel = false, item = Contractor, ltPoint = PointF(.255f, .8675f), rbPoint = PointF(.99f, .99f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                ),
                backgroundColor = "#282C35",
                textColor = "#ffffff",
                0,
                standardType = standardType,
            )
        else
            BlackboardLayoutModel(
                lines = listOf(Line(PointF(.01f, .1325f), PointF(.99f, .1325f), paint = DefaultBlackboard.textPaint), Line(PointF(.01f, .8675f), PointF(.99f, .8675f), paint = DefaultBlackboard.textPaint), Line(PointF(.255f, .01f), PointF(.255f, .1325f), paint = DefaultBlackboard.textPaint), Line(PointF(.255f, .8675f), PointF(.255f, .99f), paint = DefaultBlackboard.textPaint)),
                cells = listOf(
                    Cell(hasLabel = true, item = ConstructionName, ltPoint = PointF(.01f, .01f), rbPoint = PointF(.255f, .1325f), horizonMode = Center, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                    Cell(hasLabel = false, item = ConstructionName, ltPoint = PointF(.255f, .01f), rbPoint = PointF(.99f, .1325f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                    Cell(hasLabel = true, content = contractorData, ltPoint = PointF(.01f, .1325f), rbPoint = PointF(.99f, .8675f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                    Cell(hasLabel = false, item = PhotographedDate, ltPoint = PointF(.01f, .7643421f), rbPoint = PointF(.99f, .8675f), horizonMode = Right, verticalMode = Bottom, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                    Cell(hasLabel = true, item = Contractor, ltPoint = PointF(.01f, .8675f), rbPoint = PointF(.255f, .99f), horizonMode = Center, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                    Cell(hasLabel = false, item = Contractor, ltPoint = PointF(.255f, .8675f), rbPoint = PointF(.99f, .99f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                ),
                backgroundColor = "#282C35",
                textColor = "#ffffff",
                0,
                standardType = standardType,
            )
    }

    /**
     * The context parameter is not used. The layout always reserves the left half of the middle
     * band for the reference diagram, as the camera layout does when a diagram exists. The right
     * half is divided into per-field item slots instead of the single contractorData cell. Only
     * the construction name and contractor rows get label cells; every middle-band slot has
     * hasLabel = false.
     */
    override fun editorView(context: Context): BlackboardLayoutModel {
        // The top row of the right half holds four equal cells for floor, X axis, Y axis and
        // location. Each is .1225 wide, because (.99 - .5) / 4 = .1225, giving boundaries at .5,
        // .6225, .745, .8675 and .99, with heights from .1325 to .2695. Below that, construction
        // type, type, subdivision and the management value are stacked full-width from x .5 to
        // .99, with bands starting at .255, .3775, .5 and .6225. The date slot uses the same
        // .7643421 to .8675 band and Right/Bottom alignment as the camera layout without a
        // diagram, but here it is limited to x .5 to .99. Text size is 24 in every cell.
        return BlackboardLayoutModel(
            lines = listOf(Line(PointF(.01f, .1325f), PointF(.99f, .1325f), paint = DefaultBlackboard.textPaint), Line(PointF(.01f, .8675f), PointF(.99f, .8675f), paint = DefaultBlackboard.textPaint), Line(PointF(.255f, .01f), PointF(.255f, .1325f), paint = DefaultBlackboard.textPaint), Line(PointF(.255f, .8675f), PointF(.255f, .99f), paint = DefaultBlackboard.textPaint)),
            cells = listOf(
                Cell(hasLabel = true, item = ConstructionName, ltPoint = PointF(.01f, .01f), rbPoint = PointF(.255f, .1325f), horizonMode = Center, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = false, item = ConstructionName, ltPoint = PointF(.255f, .01f), rbPoint = PointF(.99f, .1325f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = false, item = ReferenceDiagram, ltPoint = PointF(.01f, .1325f), rbPoint = PointF(.5f, .8675f), horizonMode = Center, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = false, item = PhotographedFloor, ltPoint = PointF(.5f, .1325f), rbPoint = PointF(.6225f, .2695f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = false, item = XAxis, ltPoint = PointF(.6225f, .1325f), rbPoint = PointF(.745f, .2695f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = false, item = YAxis, ltPoint = PointF(.745f, .1325f), rbPoint = PointF(.8675f, .2695f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = false, item = PhotographedLocation, ltPoint = PointF(.8675f, .1325f), rbPoint = PointF(.99f, .2695f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = false, item = ConstructionType, ltPoint = PointF(.5f, .255f), rbPoint = PointF(.99f, .3775f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = false, item = Type, ltPoint = PointF(.5f, .3775f), rbPoint = PointF(.99f, .5f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = false, item = Subdivision, ltPoint = PointF(.5f, .5f), rbPoint = PointF(.99f, .6225f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = false, item = ConstructionManagementValue, ltPoint = PointF(.5f, .6225f), rbPoint = PointF(.99f, .7595f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = false, item = PhotographedDate, ltPoint = PointF(.5f, .7643421f), rbPoint = PointF(.99f, .8675f), horizonMode = Right, verticalMode = Bottom, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = true, item = Contractor, ltPoint = PointF(.01f, .8675f), rbPoint = PointF(.255f, .99f), horizonMode = Center, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
                Cell(hasLabel = false, item = Contractor, ltPoint = PointF(.255f, .8675f), rbPoint = PointF(.99f, .99f), horizonMode = Left, verticalMode = CenterVertical, textSize = 24, textPaint = DefaultBlackboard.textPaint),
            ),
            backgroundColor = "#282C35",
            textColor = "#ffffff",
            0,
            standardType = standardType,
        )
    }
}

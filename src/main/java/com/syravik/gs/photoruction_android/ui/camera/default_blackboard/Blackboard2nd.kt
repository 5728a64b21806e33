/*
 * Builds the type-2 blackboard layout as fixed rectangles whose coordinates lie in 0..1, with a
 * 0.01 margin on every side: a frame of divider lines plus text, diagram and background cells.
 * cameraView reads an optional BlackboardInfo, asks DefaultBlackboard for one combined override
 * string, and picks one of two cell lists depending on whether a reference diagram is present.
 * editorView takes no BlackboardInfo and returns one fixed list in which each field has its own
 * cell. Both views share getLines, the same colours and standardType. The cell edges in all three
 * cell lists sit on the frame lines, so moving a divider means editing every list to match. No
 * state is kept between calls, and each call builds new Line, Cell and PointF objects.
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
import com.syravik.gs.photoruction_android.ui.camera.Participant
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
 * Stateless singleton implementing BlackboardViewer. Every method returns a freshly built
 * BlackboardLayoutModel, so callers can hold or alter a result without affecting later calls.
 */
object Blackboard2nd : BlackboardViewer {
    /**
     * Copied into blackBoardType of every model this object returns, tying both the camera and
     * editor layouts to type 2.
     */
    override val standardType: Int = 2

    // Frame lines shared by the camera and editor layouts
    private fun getLines(): List<Line> = listOf(
        Line(PointF(0.01f, 0.1325f), PointF(0.99f, 0.1325f), DefaultBlackboard.textPaint),
        Line(PointF(0.01f, 0.8675f), PointF(0.99f, 0.8675f), DefaultBlackboard.textPaint),
        Line(PointF(0.255f, 0.01f), PointF(0.255f, 0.1325f), DefaultBlackboard.textPaint),
        Line(PointF(0.255f, 0.8675f), PointF(0.255f, 0.99f), DefaultBlackboard.textPaint),
        Line(PointF(0.5f, 0.8675f), PointF(0.5f, 0.99f), DefaultBlackboard.textPaint),
        Line(PointF(0.745f, 0.8675f), PointF(0.745f, 0.99f), DefaultBlackboard.textPaint)
    )

    /**
     * Builds the capture-time layout from live data. If blackboardInfo is null, constructionInfo
     * stays null and showReferenceDiagram is false, so the no-diagram list is used with a null
     * cellOverrideText. The context parameter is not read here.
     */
    override fun cameraView(blackboardInfo: BlackboardInfo?, context: Context): BlackboardLayoutModel {
        // The let call skips the DefaultBlackboard lookup entirely when no info is given, instead
        // of passing null into it.
        val constructionInfo = blackboardInfo?.let {
            DefaultBlackboard.getConstructionInfoWithConstructionTypeAndWorkplace(it)
        }

        // Frame: two horizontal rules at y=0.1325 and y=0.8675 cut the board into a top band and a
        // bottom band, each 0.1225 tall (0.1325-0.01 and 0.99-0.8675), and a middle area 0.735
        // tall. A divider at x=0.255 splits the top band into 0.245 and 0.735 widths. Dividers at
        // x=0.255, 0.5 and 0.745 split the bottom band into four cells, each 0.245 wide.
        val lines = getLines()

        // The safe call makes a null blackboardInfo count the same as an info object without a
        // diagram, so the diagram slot is only reserved when there is something to draw in it.
        val showReferenceDiagram = blackboardInfo?.referenceDiagram != null

        // Diagram case, 9 cells. The middle area is split at x=0.5: the ReferenceDiagram cell
        // fills the left half (0.49 wide by 0.735 tall). The override-text cell runs on the right
        // from y=0.255 down to 0.72307897, and the PhotographedDate cell starts at that same y, so
        // the two stack without a gap. The top and bottom bands hold ConstructionName, Contractor
        // and Participant as pairs of cells, one with showBackGround true and one false, split on
        // the frame's vertical lines.
        val list = if (showReferenceDiagram) {
            listOf(
                Cell(
                    true, ConstructionName,
                    start = PointF(0.01f, 0.0100f),
                    end = PointF(0.255f, 0.1325f),
                    horizontalMode = Center,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                ),
                Cell(
                    false, ConstructionName,
                    start = PointF(0.255f, 0.0100f),
                    end = PointF(0.99f, 0.1325f),
                    horizontalMode = Left,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                ),
                Cell(
                    showBackGround = false,
                    contentItem = ReferenceDiagram,
                    start = PointF(0.0100f, 0.1325f),
                    end = PointF(0.5f, 0.8675f),
                    horizontalMode = Center,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                ),
                Cell(
                    showBackGround = true,
                    contentItem = null,
                    start = PointF(0.5f, 0.2550f),
                    end = PointF(0.9900f, 0.72307897f),
                    horizontalMode = Left,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint,
                    cellOverrideText = constructionInfo
                ),
                Cell(
                    false, PhotographedDate,
                    start = PointF(0.5f, 0.72307897f),
                    end = PointF(0.99f, 0.8675f),
                    horizontalMode = Right,
                    verticalMode = Bottom,
                    24,
                    textPaint = DefaultBlackboard.textPaint,
                ),
                Cell(
                    true, Contractor,
                    start = PointF(0.01f, 0.8675f),
                    end = PointF(0.2550f, 0.99f),
                    horizontalMode = Center,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                ),
                Cell(
                    false, Contractor,
                    start = PointF(0.2550f, 0.8675f),
                    end = PointF(0.5f, 0.99f),
                    horizontalMode = Left,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                ),
                Cell(
                    true, Participant,
                    start = PointF(0.5f, 0.8675f),
                    end = PointF(0.745f, 0.99f),
                    horizontalMode = Center,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                ),
                Cell(
                    false, Participant,
                    start = PointF(0.745f, 0.8675f),
                    end = PointF(0.99f, 0.99f),
                    horizontalMode = Left,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                )
            )
        } else {
            // No-diagram case, 8 cells. The list is the same as the diagram case minus the
            // ReferenceDiagram cell. The override-text cell and the PhotographedDate cell widen to
            // the full 0.01 to 0.99 width, and the date cell starts at y=0.7643421 instead of
            // 0.72307897. Because the date is right and bottom aligned, it stays in the
            // lower-right corner of the middle area in both cases.
            listOf(
                Cell(
                    true, ConstructionName,
                    start = PointF(0.01f, 0.0100f),
                    end = PointF(0.255f, 0.1325f),
                    horizontalMode = Center,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                ),
                Cell(
                    false, ConstructionName,
                    start = PointF(0.255f, 0.0100f),
                    end = PointF(0.99f, 0.1325f),
                    horizontalMode = Left,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                ),
                Cell(
                    showBackGround = true,
                    contentItem = null,
                    start = PointF(0.01f, 0.2550f),
                    end = PointF(0.9900f, 0.8675f),
                    horizontalMode = Left,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint,
                    cellOverrideText = constructionInfo,
                ),
                Cell(
                    false, PhotographedDate,
                    start = PointF(0.01f, 0.7643421f),
                    end = PointF(0.99f, 0.8675f),
                    horizontalMode = Right,
                    verticalMode = Bottom,
                    24,
                    textPaint = DefaultBlackboard.textPaint,
                ),
                Cell(
                    true, Contractor,
                    start = PointF(0.01f, 0.8675f),
                    end = PointF(0.2550f, 0.9900f),
                    horizontalMode = Center,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                ),
                Cell(
                    false, Contractor,
                    start = PointF(0.2550f, 0.8675f),
                    end = PointF(0.5f, 0.9900f),
                    horizontalMode = Left,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                ),
                Cell(
                    true, Participant,
                    start = PointF(0.5f, 0.8675f),
                    end = PointF(0.7450f, 0.9900f),
                    horizontalMode = Center,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                ),
                Cell(
                    false, Participant,
                    start = PointF(0.7450f, 0.8675f),
                    end = PointF(0.99f, 0.9900f),
                    horizontalMode = Left,
                    verticalMode = CenterVertical,
                    24,
                    textPaint = DefaultBlackboard.textPaint
                )
            )
        }

        // Colours are passed as hex strings, not colour ints. headerRows is 0 and the type is
        // standardType. These values match editorView exactly, so the camera and editor renderings
        // differ only in their cell lists.
        return BlackboardLayoutModel(
            lines = lines,
            cells = list,
            backgroundColor = "#282C35",
            textColor = "#ffffff",
            headerRows = 0,
            blackBoardType = standardType
        )
    }

    /**
     * Builds the editable template. It needs no BlackboardInfo and does not read context. Unlike
     * cameraView, it always reserves the ReferenceDiagram slot and gives each content item its own
     * cell instead of one cellOverrideText cell, so every field has a rectangle the editor can
     * address.
     */
    override fun editorView(context: Context): BlackboardLayoutModel {
        // These are the same frame lines as cameraView, so the top and bottom bands line up
        // between the two views. The added right-half rows below are not drawn as lines.
        val lines = getLines()


        // 16 cells. The right half of the middle area holds a row of four cells, each 0.1225 wide:
        // floor 0.5 to 0.6225, X 0.6225 to 0.745, Y 0.745 to 0.8675, location 0.8675 to 0.99, all
        // spanning y 0.1325 to 0.2695. Below that come ConstructionType (0.255 to 0.3775), Type
        // (0.3775 to 0.5), Subdivision (0.5 to 0.6225) and ConstructionManagementValue (0.6225 to
        // 0.7595). The date cell then runs from 0.7643421 to the 0.8675 rule. The top and bottom
        // pairs are identical to cameraView.
        val list = listOf(
            Cell(
                true, ConstructionName,
                start = PointF(0.01f, 0.0100f),
                end = PointF(0.255f, 0.1325f),
                horizontalMode = Center,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            Cell(
                false, ConstructionName,
                start = PointF(0.255f, 0.0100f),
                end = PointF(0.99f, 0.1325f),
                horizontalMode = Left,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            Cell(
                false, ReferenceDiagram,
                start = PointF(0.0100f, 0.1325f),
                end = PointF(0.5f, 0.8675f),
                horizontalMode = Center,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint,
            ),
            // 撮影階
            Cell(
                showBackGround = false,
                contentItem = PhotographedFloor,
                start = PointF(0.5f, 0.1325f),
                end = PointF(0.6225f, 0.2695f),
                horizontalMode = Left,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            // X座標
            Cell(
                showBackGround = false,
                contentItem = XAxis,
                start = PointF(0.6225f, 0.1325f),
                end = PointF(0.7450f, 0.2695f),
                horizontalMode = Left,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            // Y座標
            Cell(
                showBackGround = false,
                contentItem = YAxis,
                start = PointF(0.7450f, 0.1325f),
                end = PointF(0.8675f, 0.2695f),
                horizontalMode = Left,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            // 撮影場所
            Cell(
                showBackGround = false,
                contentItem = PhotographedLocation,
                start = PointF(0.8675f, 0.1325f),
                end = PointF(0.9900f, 0.2695f),
                horizontalMode = Left,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            Cell(
                false, ConstructionType,
                start = PointF(0.5f, 0.2550f),
                end = PointF(0.9900f, 0.3775f),
                horizontalMode = Left,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            Cell(
                false, Type,
                start = PointF(0.5f, 0.3775f),
                end = PointF(0.9900f, 0.5f),
                horizontalMode = Left,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            Cell(
                false, Subdivision,
                start = PointF(0.5f, 0.5f),
                end = PointF(0.9900f, 0.6225f),
                horizontalMode = Left,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            Cell(
                false, ConstructionManagementValue,
                start = PointF(0.5f, 0.6225f),
                end = PointF(0.9900f, 0.7595f),
                horizontalMode = Left,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            Cell(
                false, PhotographedDate,
                start = PointF(0.5f, 0.7643421f),
                end = PointF(0.99f, 0.8675f),
                horizontalMode = Right,
                verticalMode = Bottom,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            Cell(
                true, Contractor,
                start = PointF(0.01f, 0.8675f),
                end = PointF(0.2550f, 0.9900f),
                horizontalMode = Center,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            Cell(
                false, Contractor,
                start = PointF(0.2550f, 0.8675f),
                end = PointF(0.5f, 0.9900f),
                horizontalMode = Left,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            Cell(
                true, Participant,
                start = PointF(0.5f, 0.8675f),
                end = PointF(0.7450f, 0.9900f),
                horizontalMode = Center,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            ),
            Cell(
                false, Participant,
                start = PointF(0.7450f, 0.8675f),
                end = PointF(0.99f, 0.9900f),
                horizontalMode = Left,
                verticalMode = CenterVertical,
                24,
                textPaint = DefaultBlackboard.textPaint
            )
        )
        // This uses the same colours, headerRows and type as the camera layout. If cameraView
        // changes its styling, this return must change too, or the editor preview will no longer
        // match the captured board.
        return BlackboardLayoutModel(
            lines = lines,
            cells = list,
            backgroundColor = "#282C35",
            textColor = "#ffffff",
            headerRows = 0,
            blackBoardType = standardType
        )
    }
}

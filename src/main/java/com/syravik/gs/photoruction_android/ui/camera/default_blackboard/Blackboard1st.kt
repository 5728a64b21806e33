/*
 * Builds the grid layouts of standard blackboard type 1 as BlackboardLayoutModel values, using
 * fractional coordinates with ruled lines plus cells positioned on them. cameraView takes the
 * blackboard data and picks one of two layouts, depending on whether a reference diagram is set.
 * It fills the workplace and construction-info cells with text precomputed by DefaultBlackboard.
 * editorView needs no data and instead binds each cell to an item type, so every field gets its
 * own box. All three layouts share the same seven lines, header rows, footer row, colours and
 * DefaultBlackboard.textPaint, so moving one grid edge means repeating the change in every copy.
 */
package com.syravik.gs.photoruction_android.ui.camera.default_blackboard

import android.content.Context
import android.graphics.PointF
import android.text.TextPaint

import com.syravik.gs.photoruction_android.R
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
 *  ###黒板1###
 *  BlackboardLayoutModel
 *  cameraView : カメラ撮影時の黒板レイアウト
 *  editorView : BlackboardInfo設定用
 */

object Blackboard1st : BlackboardViewer {
    /**
     * Passed as the last argument of every BlackboardLayoutModel built here, so each returned
     * model carries type 1.
     */
    override val standardType: Int = 1

    /**
     * A new model is built on every call and nothing is cached. A null blackboardInfo is accepted:
     * both derived texts become null and the referenceDiagram test fails, so the layout without a
     * diagram is returned, with null as the onCamText of the workplace and construction-info
     * cells.
     */
    override fun cameraView(blackboardInfo: BlackboardInfo?, context: Context) : BlackboardLayoutModel {
        // Text for the single workplace cell on the second row. It is computed once before
        // branching so both layouts reuse it, and it stays null when blackboardInfo is null
        // because the let block is skipped.
        val koujiBasyo = blackboardInfo?.let { DefaultBlackboard.getWorkplace(it) }
        // Text for the construction-info cell, null under the same condition. The referenceDiagram
        // check below then decides how wide this cell is: it takes the right half beside the
        // sketch when a diagram exists, and the full width when none does.
        val setKoujiNaiyo = blackboardInfo?.let { DefaultBlackboard.getConstructionInfoWithConstructionType(it) }
        // 参考図がある場合：参考図を含めて表示
        // 参考図が無い場合：参考図なしで表示
        if (blackboardInfo?.referenceDiagram != null) {
            // 基準点：_Yxxは左上からの座標
            val width = 1.0f
            // Width and height are both 1, so every point below equals its fraction of the board.
            // For example, 0.99f * width is 0.99, the right margin; 0.01 and 0.99 serve as the
            // margins on all four sides.
            val height = 1.0f
            // 横線1
            val _Y1 = 0.1325f
            // The first rule at y 0.1325 closes the construction-name row. That row is 0.1325 -
            // 0.01 = 0.1225 tall, the same height as the next row and the footer row.
            val lineP1_0_Y1 = PointF(width * 0.01f, height * _Y1)
            val lineP1_1_Y1 = PointF(width * 0.99f, height * _Y1)
            // The cast throws ClassCastException if DefaultBlackboard.textPaint is not a TextPaint
            // at run time. Every Line receives this shared paint, while the Cell constructors
            // below take it uncast.
            val hLine1 = Line(lineP1_0_Y1, lineP1_1_Y1, DefaultBlackboard.textPaint as TextPaint)
            // 横線2
            val _Y2 = 0.255f
            // The second rule at y 0.255 closes the workplace row, which is again 0.255 - 0.1325 =
            // 0.1225 tall.
            val lineP1_0_Y2 = PointF(width * 0.01f, height * _Y2)
            val lineP1_1_Y2 = PointF(width * 0.99f, height * _Y2)
            val hLine2 = Line(lineP1_0_Y2, lineP1_1_Y2, DefaultBlackboard.textPaint as TextPaint)
            // 横線3
            val _Y3 = 0.8675f
            // The third rule at y 0.8675 starts the footer row, and 0.99 - 0.8675 = 0.1225. The
            // middle area is therefore 0.8675 - 0.255 = 0.6125 tall, exactly five of those row
            // heights.
            val lineP1_0_Y3 = PointF(width * 0.01f, height * _Y3)
            val lineP1_1_Y3 = PointF(width * 0.99f, height * _Y3)
            val hLine3 = Line(lineP1_0_Y3, lineP1_1_Y3, DefaultBlackboard.textPaint as TextPaint)
            // 縦線1
            val _X1 = 0.255f
            // This vertical line runs only from the top margin down to _Y2. It separates the
            // narrow left column of the two header rows from the wide right column and never
            // crosses the middle area.
            val lineP2_0_X1 = PointF(width * _X1, height * 0.01f)
            val lineP2_1_X1 = PointF(width * _X1, height * _Y2)
            val vLine1 = Line(lineP2_0_X1, lineP2_1_X1, DefaultBlackboard.textPaint as TextPaint)
            // 縦線2
            val _X1_2 = 0.255f
            // The footer is divided by three short verticals at 0.255, 0.5 and 0.745, each running
            // from _Y3 to the bottom margin. This gives four footer cells, each 0.245 wide (0.255
            // - 0.01, 0.5 - 0.255, and so on).
            val lineP2_0_X1_2 = PointF(width * _X1_2, height * _Y3)
            val lineP2_1_X1_2 = PointF(width * _X1_2, height * 0.99f)
            val vLine1_2 = Line(lineP2_0_X1_2, lineP2_1_X1_2, DefaultBlackboard.textPaint as TextPaint)
            // 縦線3
            val _X2 = 0.5f
            val lineP3_0_X2 = PointF(width * _X2, height * _Y3)
            val lineP3_1_X2 = PointF(width * _X2, height * 0.99f)
            val vLine2 = Line(lineP3_0_X2, lineP3_1_X2, DefaultBlackboard.textPaint as TextPaint)
            // 縦線4
            val _X3 = 0.745f
            val lineP4_0_X3 = PointF(width * _X3, height * _Y3)
            val lineP4_1_X3 = PointF(width * _X3, height * 0.99f)
            val vLine3 = Line(lineP4_0_X3, lineP4_1_X3, DefaultBlackboard.textPaint as TextPaint)
            // Seven lines in total. No rule separates the sketch area from the construction-info
            // column, so that boundary exists only in the cell rectangles below.
            val boardImg = listOf(hLine1, hLine2, hLine3, vLine1, vLine1_2, vLine2, vLine3)

            // Cells
            // Construction name label and value
            val boardCellBNR =
                Cell(true, ConstructionName, PointF(0.01f, 0.01f),
                    PointF(0.255f, 0.1325f), Center, CenterVertical,
                    24, DefaultBlackboard.textPaint
                )
            // Cells here pair up across a grid edge: the same item appears first with true in a
            // Center-aligned box on the left, then with false in a Left-aligned box to its right.
            // Each rectangle is given as top-left and bottom-right fractions matching the rules,
            // e.g. x 0.255 to 0.99, y 0.01 to 0.1325 for this one.
            val boardCellOrgName =
                Cell(false, ConstructionName, PointF(0.255f, 0.01f),
                    PointF(0.99f, 0.1325f), Left, CenterVertical,
                    24, DefaultBlackboard.textPaint
                )
            // StringId Cell
            val boardCellKoujiBasyo = Cell(true, null, PointF(0.01f, 0.1325f),
                PointF(0.255f, 0.255f), Center, CenterVertical,
                24, DefaultBlackboard.textPaint,
                onCamText = context.getString(R.string.koujibasyo)
            )
            // Workplace Cell
            val boardCellKoujiBasyoInfo = Cell(true, null, PointF(0.255f, 0.1325f),
                PointF(0.99f, 0.255f), Left, CenterVertical,
                24, DefaultBlackboard.textPaint,
                onCamText = koujiBasyo
            )

            // Reference diagram
            val boardCellSketch = Cell(false, ReferenceDiagram,
                PointF(0.01f, 0.255f), PointF(0.5f, 0.8675f), Center,
                CenterVertical,
                24, DefaultBlackboard.textPaint)

            // The sketch cell just above takes the left half of the middle area, x 0.01 to 0.5.
            // This cell holds the precomputed setKoujiNaiyo text and fills the right half from the
            // second rule down to 0.72307897.
            val koujiHinmoku = Cell(true, null,
                PointF(0.5f, 0.255f), PointF(0.99f, 0.72307897f), Left,
                CenterVertical,
                24, DefaultBlackboard.textPaint,
                onCamText = setKoujiNaiyo
            )

            // The date cell takes the rest of the right column, from 0.72307897 to 0.8675. Right
            // and Bottom alignment place the date in the corner just above the footer rule. It has
            // no onCamText and is bound only to PhotographedDate.
            val boardCellDate = Cell(false, PhotographedDate,
                PointF(0.5f, 0.72307897f), PointF(0.99f, 0.8675f), Right,
                Bottom,
                24, DefaultBlackboard.textPaint)

            // Contractor and participant
            val boardCellContractor1 = Cell(true, Contractor,
                PointF(0.01f, 0.8675f), PointF(0.255f, 0.99f), Center,
                CenterVertical,
                24, DefaultBlackboard.textPaint)
            val boardCellContractor2 = Cell(false, Contractor,
                PointF(0.255f, 0.8675f), PointF(0.5f, 0.99f), Left,
                CenterVertical,
                24, DefaultBlackboard.textPaint)
            // The footer follows the same true/false pairing: Contractor spans x 0.01 to 0.5 and
            // Participant spans x 0.5 to 0.99, with each pair split at a short vertical line.
            val boardCellParticipant1 = Cell(true, Participant,
                PointF(0.5f, 0.8675f), PointF(0.745f, 0.99f), Center,
                CenterVertical,
                24, DefaultBlackboard.textPaint)
            val boardCellParticipant2 = Cell(false, Participant,
                PointF(0.745f, 0.8675f), PointF(0.99f, 0.99f), Left,
                CenterVertical,
                24, DefaultBlackboard.textPaint)

            // Eleven cells are handed to BlackboardLayoutModel in this order. The sketch cell is
            // present only in this branch.
            val boardCells =
                listOf(
                    boardCellBNR,
                    boardCellOrgName,
                    boardCellKoujiBasyo,
                    boardCellKoujiBasyoInfo,
                    boardCellSketch,
                    koujiHinmoku,
                    boardCellDate,
                    boardCellContractor1,
                    boardCellContractor2,
                    boardCellParticipant1,
                    boardCellParticipant2
                )
            // Colours are passed as hex strings and are identical in all three layouts built by
            // this object.
            val backgroundColor = "#282C35"
            val fontColor = "#ffffff"

            // The 0 argument and standardType are passed identically by every model built here, so
            // only the lines and cells differ between layouts.
            return BlackboardLayoutModel(
                boardImg, boardCells,
                backgroundColor,
                fontColor,
                0,
                standardType
            )
        } else {
            // 基準点：_Yxxは左上からの座標
            val width = 1.0f
            // The layout without a diagram repeats the seven lines exactly; only the middle-area
            // cells change.
            val height = 1.0f
            // 横線1
            val _Y1 = 0.1325f
            val lineP1_0_Y1 = PointF(width * 0.01f, height * _Y1)
            val lineP1_1_Y1 = PointF(width * 0.99f, height * _Y1)
            val hLine1 = Line(lineP1_0_Y1, lineP1_1_Y1, DefaultBlackboard.textPaint as TextPaint)
            // 横線2
            val _Y2 = 0.255f
            val lineP1_0_Y2 = PointF(width * 0.01f, height * _Y2)
            val lineP1_1_Y2 = PointF(width * 0.99f, height * _Y2)
            val hLine2 = Line(lineP1_0_Y2, lineP1_1_Y2, DefaultBlackboard.textPaint as TextPaint)
            // 横線3
            val _Y3 = 0.8675f
            val lineP1_0_Y3 = PointF(width * 0.01f, height * _Y3)
            val lineP1_1_Y3 = PointF(width * 0.99f, height * _Y3)
            val hLine3 = Line(lineP1_0_Y3, lineP1_1_Y3, DefaultBlackboard.textPaint as TextPaint)
            // 縦線1
            val _X1 = 0.255f
            val lineP2_0_X1 = PointF(width * _X1, height * 0.01f)
            val lineP2_1_X1 = PointF(width * _X1, height * _Y2)
            val vLine1 = Line(lineP2_0_X1, lineP2_1_X1, DefaultBlackboard.textPaint as TextPaint)
            // 縦線2
            val _X1_2 = 0.255f
            val lineP2_0_X1_2 = PointF(width * _X1_2, height * _Y3)
            val lineP2_1_X1_2 = PointF(width * _X1_2, height * 0.99f)
            val vLine1_2 = Line(lineP2_0_X1_2, lineP2_1_X1_2, DefaultBlackboard.textPaint as TextPaint)
            // 縦線3
            val _X2 = 0.5f
            val lineP3_0_X2 = PointF(width * _X2, height * _Y3)
            val lineP3_1_X2 = PointF(width * _X2, height * 0.99f)
            val vLine2 = Line(lineP3_0_X2, lineP3_1_X2, DefaultBlackboard.textPaint as TextPaint)
            // 縦線4
            val _X3 = 0.745f
            val lineP4_0_X3 = PointF(width * _X3, height * _Y3)
            val lineP4_1_X3 = PointF(width * _X3, height * 0.99f)
            val vLine3 = Line(lineP4_0_X3, lineP4_1_X3, DefaultBlackboard.textPaint as TextPaint)
            // Identical to the diagram branch's line list, including the short footer verticals.
            val boardImg = listOf(hLine1, hLine2, hLine3, vLine1, vLine1_2, vLine2, vLine3)

            // Cells
            // Construction name label and value
            val boardCellBNR =
                Cell(true, ConstructionName, PointF(0.01f, 0.01f),
                    PointF(0.255f, 0.1325f), Center, CenterVertical,
                    24, DefaultBlackboard.textPaint
                )
            val boardCellOrgName =
                Cell(false, ConstructionName, PointF(0.255f, 0.01f),
                    PointF(0.99f, 0.1325f), Left, CenterVertical,
                    24, DefaultBlackboard.textPaint
                )
            // StringId Cell
            val boardCellKoujiBasyo = Cell(true, null, PointF(0.01f, 0.1325f),
                PointF(0.255f, 0.255f), Center, CenterVertical,
                24, DefaultBlackboard.textPaint,
                onCamText = context.getString(R.string.koujibasyo)
            )
            // Workplace Cell
            val boardCellKoujiBasyoInfo = Cell(true, null, PointF(0.255f, 0.1325f),
                PointF(0.99f, 0.255f), Left, CenterVertical,
                24, DefaultBlackboard.textPaint,
                onCamText = koujiBasyo)
            // With no diagram, the construction-info cell spans the full width and the whole
            // middle area, x 0.01 to 0.99 and y 0.255 to 0.8675.
            val boardCellKoujiHinmoku = Cell(true, null,
                PointF(0.01f, 0.255f), PointF(0.99f, 0.8675f), Left, CenterVertical,
                24, DefaultBlackboard.textPaint,
                onCamText = setKoujiNaiyo)
            // This date rectangle, y 0.7643421 to 0.8675 across the full width, lies inside the
            // bottom of the construction-info cell above it, so the two share that band.
            // Right/Bottom alignment puts the date in the lower right corner of the band.
            val boardPhotographedDate = Cell(false, PhotographedDate,
                PointF(0.01f, 0.7643421f), PointF(0.99f, 0.8675f), Right,
                Bottom,
                24, DefaultBlackboard.textPaint)
            // Contractor and participant
            val boardCellContractor1 = Cell(true, Contractor,
                PointF(0.01f, 0.8675f), PointF(0.255f, 0.99f), Center,
                CenterVertical,
                24, DefaultBlackboard.textPaint)
            val boardCellContractor2 = Cell(false, Contractor,
                PointF(0.255f, 0.8675f), PointF(0.5f, 0.99f), Left,
                CenterVertical,
                24, DefaultBlackboard.textPaint)
            val boardCellParticipant1 = Cell(true, Participant,
                PointF(0.5f, 0.8675f), PointF(0.745f, 0.99f), Center,
                CenterVertical,
                24, DefaultBlackboard.textPaint)
            val boardCellParticipant2 = Cell(false, Participant,
                PointF(0.745f, 0.8675f), PointF(0.99f, 0.99f), Left,
                CenterVertical,
                24, DefaultBlackboard.textPaint)

            // Ten cells: the same set as the diagram layout minus the sketch cell, with the
            // construction-info and date rectangles changed.
            val boardCells =
                listOf(
                    boardCellBNR,
                    boardCellOrgName,
                    boardCellKoujiBasyo,
                    boardCellKoujiBasyoInfo,
                    boardCellKoujiHinmoku,
                    boardPhotographedDate,
                    boardCellContractor1,
                    boardCellContractor2,
                    boardCellParticipant1,
                    boardCellParticipant2
                )
            // Same colours as the diagram layout, so switching branches never changes the board's
            // look.
            val backgroundColor = "#282C35"
            val fontColor = "#ffffff"

            return BlackboardLayoutModel(
                boardImg, boardCells,
                backgroundColor,
                fontColor,
                0,
                standardType
            )
        }
    }

    /**
     * Needs no BlackboardInfo and so fills no onCamText from data. It keeps the same lines, header
     * rows, footer and colours, but replaces the workplace and construction-info text cells with
     * one cell per item type.
     */
    override fun editorView(context: Context) : BlackboardLayoutModel {
        // 基準点：_Yxxは左上からの座標
        val width = 1.0f
        val height = 1.0f
        // 横線1
        val _Y1 = 0.1325f
        val lineP1_0_Y1 = PointF(width * 0.01f, height * _Y1)
        val lineP1_1_Y1 = PointF(width * 0.99f, height * _Y1)
        val hLine1 = Line(lineP1_0_Y1, lineP1_1_Y1, DefaultBlackboard.textPaint as TextPaint)
        // 横線2
        val _Y2 = 0.255f
        val lineP1_0_Y2 = PointF(width * 0.01f, height * _Y2)
        val lineP1_1_Y2 = PointF(width * 0.99f, height * _Y2)
        val hLine2 = Line(lineP1_0_Y2, lineP1_1_Y2, DefaultBlackboard.textPaint as TextPaint)
        // 横線3
        val _Y3 = 0.8675f
        val lineP1_0_Y3 = PointF(width * 0.01f, height * _Y3)
        val lineP1_1_Y3 = PointF(width * 0.99f, height * _Y3)
        val hLine3 = Line(lineP1_0_Y3, lineP1_1_Y3, DefaultBlackboard.textPaint as TextPaint)
        // 縦線1
        val _X1 = 0.255f
        val lineP2_0_X1 = PointF(width * _X1, height * 0.01f)
        val lineP2_1_X1 = PointF(width * _X1, height * _Y2)
        val vLine1 = Line(lineP2_0_X1, lineP2_1_X1, DefaultBlackboard.textPaint as TextPaint)
        // 縦線2
        val _X1_2 = 0.255f
        val lineP2_0_X1_2 = PointF(width * _X1_2, height * _Y3)
        val lineP2_1_X1_2 = PointF(width * _X1_2, height * 0.99f)
        val vLine1_2 = Line(lineP2_0_X1_2, lineP2_1_X1_2, DefaultBlackboard.textPaint as TextPaint)
        // 縦線3
        val _X2 = 0.5f
        val lineP3_0_X2 = PointF(width * _X2, height * _Y3)
        val lineP3_1_X2 = PointF(width * _X2, height * 0.99f)
        val vLine2 = Line(lineP3_0_X2, lineP3_1_X2, DefaultBlackboard.textPaint as TextPaint)
        // 縦線4
        val _X3 = 0.745f
        val lineP4_0_X3 = PointF(width * _X3, height * _Y3)
        val lineP4_1_X3 = PointF(width * _X3, height * 0.99f)
        val vLine3 = Line(lineP4_0_X3, lineP4_1_X3, DefaultBlackboard.textPaint as TextPaint)
        // Same seven lines as cameraView. The sub-cells added in row two and in the right column
        // below therefore get no rules of their own.
        val boardImg = listOf(hLine1, hLine2, hLine3, vLine1, vLine1_2, vLine2, vLine3)

        // Cells
        // Construction name label and value
        val boardCellBNR =
            Cell(true, ConstructionName, PointF(0.01f, 0.01f),
                PointF(0.255f, 0.1325f), Center, CenterVertical,
                24, DefaultBlackboard.textPaint
            )
        val boardCellOrgName =
            Cell(false, ConstructionName, PointF(0.255f, 0.01f),
                PointF(0.99f, 0.1325f), Left, CenterVertical,
                24, DefaultBlackboard.textPaint
            )
        // StringId Cell
        val boardCellKoujiBasyo = Cell(true, null, PointF(0.01f, 0.1325f),
            PointF(0.255f, 0.255f), Center, CenterVertical,
            24, DefaultBlackboard.textPaint,
            onCamText = context.getString(R.string.koujibasyo)
        )
        // The right side of the workplace row is split into four equal cells for
        // PhotographedFloor, XAxis, YAxis and PhotographedLocation. Each is (0.99 - 0.255) / 4 =
        // 0.18375 wide, giving edges at 0.43875, 0.6225 and 0.80625. The left cell above keeps its
        // resource string as onCamText.
        val boardCellkoujibasyo = Cell(false, PhotographedFloor,
            PointF(0.255f, 0.1325f), PointF(0.43875f, 0.255f), Center,
            CenterVertical,
            24, DefaultBlackboard.textPaint
        )
        val boardCellX = Cell(false, XAxis,
            PointF(0.43875f, 0.1325f), PointF(0.6225f, 0.255f), Left,
            CenterVertical,
            24, DefaultBlackboard.textPaint
        )
        val boardCellY = Cell(false, YAxis,
            PointF(0.6225f, 0.1325f), PointF(0.80625f, 0.255f), Left,
            CenterVertical,
            24, DefaultBlackboard.textPaint
        )
        val boardCellbuiAsyo = Cell(false, PhotographedLocation,
            PointF(0.80625f, 0.1325f), PointF(0.99f, 0.255f), Left,
            CenterVertical,
            24, DefaultBlackboard.textPaint
        )
        // PhotoInfo Cell
        val boardCellSketch = Cell(false, ReferenceDiagram,
            PointF(0.01f, 0.255f), PointF(0.5f, 0.8675f), Center,
            CenterVertical,
            24, DefaultBlackboard.textPaint
        )
        // The right half of the middle area is stacked with four cells: ConstructionType (0.255 to
        // 0.3775), Type (0.3775 to 0.5145), Subdivision (0.5145 to 0.637) and
        // ConstructionManagementValue (0.637 to 0.7787432). These take the place of the single
        // construction-info text that cameraView shows there.
        val boardCellKoujiNaiyo = Cell(false, ConstructionType,
            PointF(0.5f, 0.255f), PointF(0.99f, 0.3775f), Left,
            CenterVertical,
            24, DefaultBlackboard.textPaint
        )
        val boardCellKoujiHinmoku = Cell(false, Type,
            PointF(0.5f, 0.3775f), PointF(0.99f, 0.5145f),
            Left, CenterVertical,
            24, DefaultBlackboard.textPaint
        )
        val boardCellSibouNaiyo = Cell(false, Subdivision,
            PointF(0.5f, 0.5145f), PointF(0.99f, 0.637f),
            Left, CenterVertical,
            24, DefaultBlackboard.textPaint
        )
        val boardCellSeisakuti = Cell(false, ConstructionManagementValue,
            PointF(0.5f, 0.637f), PointF(0.99f, 0.7787432f),
            Left, CenterVertical,
            24, DefaultBlackboard.textPaint
        )
        // The date cell keeps the x range 0.5 to 0.99 from the diagram layout but takes its top,
        // 0.7643421, from the no-diagram layout. It therefore begins above the 0.7787432 bottom
        // edge of the cell before it.
        val boardPhotographedDate = Cell(false, PhotographedDate,
            PointF(0.5f, 0.7643421f), PointF(0.99f, 0.8675f), Right,
            Bottom,
            24, DefaultBlackboard.textPaint)
        // Contractor and participant
        val boardCellContractor1 = Cell(true, Contractor,
            PointF(0.01f, 0.8675f), PointF(0.255f, 0.99f), Center,
            CenterVertical,
            24, DefaultBlackboard.textPaint)
        val boardCellContractor2 = Cell(false, Contractor,
            PointF(0.255f, 0.8675f), PointF(0.5f, 0.99f), Left,
            CenterVertical,
            24, DefaultBlackboard.textPaint)
        val boardCellParticipant1 = Cell(true, Participant,
            PointF(0.5f, 0.8675f), PointF(0.745f, 0.99f), Center,
            CenterVertical,
            24, DefaultBlackboard.textPaint)
        // Footer cells match cameraView exactly, so the footer looks the same in editor and
        // camera.
        val boardCellParticipant2 = Cell(false, Participant,
            PointF(0.745f, 0.8675f), PointF(0.99f, 0.99f), Left,
            CenterVertical,
            24, DefaultBlackboard.textPaint)

        // Seventeen cells. The sketch cell is always included here, whereas cameraView includes it
        // only when blackboardInfo has a referenceDiagram.
        val boardCells =
            listOf(
                boardCellBNR,
                boardCellOrgName,
                boardCellKoujiBasyo,
                boardCellkoujibasyo,
                boardCellX,
                boardCellY,
                boardCellbuiAsyo,
                boardCellSketch,
                boardCellKoujiNaiyo,
                boardCellKoujiHinmoku,
                boardCellSibouNaiyo,
                boardCellSeisakuti,
                boardPhotographedDate,
                boardCellContractor1,
                boardCellContractor2,
                boardCellParticipant1,
                boardCellParticipant2
            )
        // Same colour strings as both cameraView branches.
        val backgroundColor = "#282C35"
        val fontColor = "#ffffff"

        // As in cameraView, a new model is created on each call and tagged with standardType 1.
        return BlackboardLayoutModel(
            boardImg, boardCells,
            backgroundColor,
            fontColor,
            0,
            standardType
        )
    }
}

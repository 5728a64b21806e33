/*
 * Builds the grid layouts for blackboard standard type 3: one for the camera overlay, chosen by
 * whether a reference diagram is present, and one for the editor. Each layout is a
 * BlackboardLayoutModel that holds separator lines and cells placed by start and end points, with
 * coordinates between 0.01 and 0.99. Every line and cell is drawn with DefaultBlackboard's
 * textPaint. The camera layouts put the string from getConstructionInfoAndWorkplace into one wide
 * middle cell, while the editor layout gives each item its own cell. The object keeps no state
 * besides standardType, and every call builds new lists and points.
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
import com.syravik.gs.photoruction_android.ui.camera.default_blackboard.DefaultBlackboard.getConstructionInfoAndWorkplace
import com.syravik.gs.photoruction_android.ui.camera.default_blackboard.DefaultBlackboard.textPaint

/**
 * All three layouts share one grid of four equal columns, each 0.245 wide, with edges at 0.01,
 * 0.255, 0.5, 0.745 and 0.99. Rows are 0.1225 high, so the top two rows end at 0.1325 and 0.255
 * and the bottom row runs from 0.8675 to 0.99. The middle band between them spans 0.6125, or five
 * row heights. Title cells fill the first column and are centered, and their value cells start at
 * 0.255 and are left-aligned. Moving a boundary means changing the matching Line and every Cell
 * edge that touches it, in all three layouts.
 */
object Blackboard3rd : BlackboardViewer {
    /**
     * Passed as the last constructor argument of every layout built here, so each returned model
     * carries the standard number that produced it.
     */
    override val standardType: Int = 3
    /**
     * Returns the overlay shown while shooting. The branch depends only on
     * blackboardInfo?.referenceDiagram, so a null blackboardInfo and a null diagram both take the
     * else branch. Both branches use the same lines and the same top and bottom rows and differ
     * only in the middle band. In the diagram branch, the left half of that band goes to a
     * ReferenceDiagram cell and the text and date cells move into the right half. The context
     * parameter is not read.
     */
    override fun cameraView(blackboardInfo: BlackboardInfo?, context: Context): BlackboardLayoutModel {
        // Computed once and used by whichever branch runs. The large middle cell has content set
        // to null and receives this string through text instead of naming a single item.
        val constructionInfoAndWorkplace = if (blackboardInfo != null) {
            getConstructionInfoAndWorkplace(blackboardInfo)
        } else {
            // Without blackboardInfo there is nothing to combine, so the middle cell gets a null
            // text. Through the safe call, the referenceDiagram test below is also false in this
            // case, so the else branch runs.
            null
        }
        // 参考図がある場合は左下に参考図を配置し、工事情報は右側に寄せる
        return if (blackboardInfo?.referenceDiagram != null) {
            // This branch has eleven cells. ReferenceDiagram covers x 0.01 to 0.5 and y 0.255 to
            // 0.8675. The text cell covers x 0.5 to 0.99 from 0.255 down to 0.72307897. The
            // PhotographedDate cell takes the remaining 0.14442103 down to 0.8675 and is right-
            // and bottom-aligned. The lines list draws no divider between the diagram area and the
            // text area.
            BlackboardLayoutModel(
                lines = listOf(
                    Line(PointF(0.01f, 0.1325f), PointF(0.99f, 0.1325f), textPaint),
                    Line(PointF(0.01f, 0.255f), PointF(0.99f, 0.255f), textPaint),
                    Line(PointF(0.01f, 0.8675f), PointF(0.99f, 0.8675f), textPaint),
                    Line(PointF(0.255f, 0.01f), PointF(0.255f, 0.255f), textPaint),
                    Line(PointF(0.255f, 0.8675f), PointF(0.255f, 0.99f), textPaint),
                    Line(PointF(0.5f, 0.8675f), PointF(0.5f, 0.99f), textPaint),
                    Line(PointF(0.745f, 0.8675f), PointF(0.745f, 0.99f), textPaint)
                ),
                cells = listOf(
                    Cell(
                        isTitle = true,
                        content = ConstructionName,
                        start = PointF(0.01f, 0.01f),
                        end = PointF(0.255f, 0.1325f),
                        alignX = Center,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = false,
                        content = ConstructionName,
                        start = PointF(0.255f, 0.01f),
                        end = PointF(0.99f, 0.1325f),
                        alignX = Left,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = true,
                        content = ConstructionType,
                        start = PointF(0.01f, 0.1325f),
                        end = PointF(0.255f, 0.255f),
                        alignX = Center,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = false,
                        content = ConstructionType,
                        start = PointF(0.255f, 0.1325f),
                        end = PointF(0.99f, 0.255f),
                        alignX = Left,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = false,
                        content = ReferenceDiagram,
                        start = PointF(0.01f, 0.255f),
                        end = PointF(0.5f, 0.8675f),
                        alignX = Center,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = true,
                        content = null,
                        start = PointF(0.5f, 0.255f),
                        end = PointF(0.99f, 0.72307897f),
                        alignX = Left,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint,
                        text = constructionInfoAndWorkplace
                    ),
                    //写真情報
                    Cell(
                        isTitle = false,
                        content = PhotographedDate,
                        start = PointF(0.5f, 0.72307897f),
                        end = PointF(0.99f, 0.8675f),
                        alignX = Right,
                        alignY = Bottom,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    //施工業者
                    Cell(
                        isTitle = true,
                        content = Contractor,
                        start = PointF(0.01f, 0.8675f),
                        end = PointF(0.255f, 0.99f),
                        alignX = Center,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = false,
                        content = Contractor,
                        start = PointF(0.255f, 0.8675f),
                        end = PointF(0.5f, 0.99f),
                        alignX = Left,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    //立会者
                    Cell(
                        isTitle = true,
                        content = Participant,
                        start = PointF(0.5f, 0.8675f),
                        end = PointF(0.745f, 0.99f),
                        alignX = Center,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = false,
                        content = Participant,
                        start = PointF(0.745f, 0.8675f),
                        end = PointF(0.99f, 0.99f),
                        alignX = Left,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    )
                ),
                mapCellFillColor = "#282C35",
                textColor = "#ffffff",
                0,
                standardType
            )
        } else {
            // This branch has ten cells. The text cell widens to the whole middle band, x 0.01 to
            // 0.99 and y 0.255 to 0.8675. The PhotographedDate cell spans the full width from
            // 0.7643421 to 0.8675, so it lies inside the text cell's rectangle rather than beside
            // it. Right and bottom alignment keep the date in that strip. Its top, 0.7643421,
            // matches the date row in editorView, while the diagram branch uses 0.72307897.
            BlackboardLayoutModel(
                lines = listOf(
                    Line(PointF(0.01f, 0.1325f), PointF(0.99f, 0.1325f), textPaint),
                    Line(PointF(0.01f, 0.255f), PointF(0.99f, 0.255f), textPaint),
                    Line(PointF(0.01f, 0.8675f), PointF(0.99f, 0.8675f), textPaint),
                    Line(PointF(0.255f, 0.01f), PointF(0.255f, 0.255f), textPaint),
                    Line(PointF(0.255f, 0.8675f), PointF(0.255f, 0.99f), textPaint),
                    Line(PointF(0.5f, 0.8675f), PointF(0.5f, 0.99f), textPaint),
                    Line(PointF(0.745f, 0.8675f), PointF(0.745f, 0.99f), textPaint)
                ),
                cells = listOf(
                    Cell(
                        isTitle = true,
                        content = ConstructionName,
                        start = PointF(0.01f, 0.01f),
                        end = PointF(0.255f, 0.1325f),
                        alignX = Center,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = false,
                        content = ConstructionName,
                        start = PointF(0.255f, 0.01f),
                        end = PointF(0.99f, 0.1325f),
                        alignX = Left,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = true,
                        content = ConstructionType,
                        start = PointF(0.01f, 0.1325f),
                        end = PointF(0.255f, 0.255f),
                        alignX = Center,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = false,
                        content = ConstructionType,
                        start = PointF(0.255f, 0.1325f),
                        end = PointF(0.99f, 0.255f),
                        alignX = Left,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = true,
                        content = null,
                        start = PointF(0.01f, 0.255f),
                        end = PointF(0.99f, 0.8675f),
                        alignX = Left,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint,
                        text = constructionInfoAndWorkplace
                    ),
                    //写真情報
                    Cell(
                        isTitle = false,
                        content = PhotographedDate,
                        start = PointF(0.01f, 0.7643421f),
                        end = PointF(0.99f, 0.8675f),
                        alignX = Right,
                        alignY = Bottom,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    //施工業者
                    Cell(
                        isTitle = true,
                        content = Contractor,
                        start = PointF(0.01f, 0.8675f),
                        end = PointF(0.255f, 0.99f),
                        alignX = Center,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = false,
                        content = Contractor,
                        start = PointF(0.255f, 0.8675f),
                        end = PointF(0.5f, 0.99f),
                        alignX = Left,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    //立会者
                    Cell(
                        isTitle = true,
                        content = Participant,
                        start = PointF(0.5f, 0.8675f),
                        end = PointF(0.745f, 0.99f),
                        alignX = Center,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    ),
                    Cell(
                        isTitle = false,
                        content = Participant,
                        start = PointF(0.745f, 0.8675f),
                        end = PointF(0.99f, 0.99f),
                        alignX = Left,
                        alignY = CenterVertical,
                        fontSize = 24,
                        paint = textPaint
                    )
                ),
                mapCellFillColor = "#282C35",
                textColor = "#ffffff",
                0,
                standardType
            )
        }
    }
    /**
     * Returns the editing layout, which always contains the ReferenceDiagram cell. It takes no
     * blackboardInfo and no text, so each cell is identified only by its content item. The top and
     * bottom rows and all lines match cameraView. The right half of the middle band, x 0.5 to
     * 0.99, is split into one row per item instead of one text cell. The context parameter is not
     * read. The layout has seventeen cells.
     */
    override fun editorView(context: Context): BlackboardLayoutModel {
        // The right-half rows, from top to bottom, work as follows. Floor, X axis, Y axis and
        // location share the first row, 0.255 to 0.408125, which is 0.153125 high, as four columns
        // 0.1225 wide with edges at 0.5, 0.6225, 0.745, 0.8675 and 0.99. Below it, Type runs to
        // 0.5145, Subdivision to 0.65280265, ConstructionManagementValue to 0.7643421 and
        // PhotographedDate to 0.8675. Each row's end equals the next row's start, so moving one
        // boundary means editing both cells. The trailing 0 and standardType are passed by
        // position after named arguments, which Kotlin allows only while those named arguments sit
        // in their declared positions.
        return BlackboardLayoutModel(
            lines = listOf(
                Line(PointF(0.01f, 0.1325f), PointF(0.99f, 0.1325f), textPaint),
                Line(PointF(0.01f, 0.255f), PointF(0.99f, 0.255f), textPaint),
                Line(PointF(0.01f, 0.8675f), PointF(0.99f, 0.8675f), textPaint),
                Line(PointF(0.255f, 0.01f), PointF(0.255f, 0.255f), textPaint),
                Line(PointF(0.255f, 0.8675f), PointF(0.255f, 0.99f), textPaint),
                Line(PointF(0.5f, 0.8675f), PointF(0.5f, 0.99f), textPaint),
                Line(PointF(0.745f, 0.8675f), PointF(0.745f, 0.99f), textPaint)
            ),
            cells = listOf(
                Cell(
                    isTitle = true,
                    content = ConstructionName,
                    start = PointF(0.01f, 0.01f),
                    end = PointF(0.255f, 0.1325f),
                    alignX = Center,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                Cell(
                    isTitle = false,
                    content = ConstructionName,
                    start = PointF(0.255f, 0.01f),
                    end = PointF(0.99f, 0.1325f),
                    alignX = Left,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                Cell(
                    isTitle = true,
                    content = ConstructionType,
                    start = PointF(0.01f, 0.1325f),
                    end = PointF(0.255f, 0.255f),
                    alignX = Center,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                Cell(
                    isTitle = false,
                    content = ConstructionType,
                    start = PointF(0.255f, 0.1325f),
                    end = PointF(0.99f, 0.255f),
                    alignX = Left,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                Cell(
                    isTitle = false,
                    content = ReferenceDiagram,
                    start = PointF(0.01f, 0.255f),
                    end = PointF(0.5f, 0.8675f),
                    alignX = Center,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                // 撮影した施設の階
                Cell(
                    isTitle = false,
                    content = PhotographedFloor,
                    start = PointF(0.5f, 0.255f),
                    end = PointF(0.6225f, 0.408125f),
                    alignX = Left,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                // 撮影した施設の階：X軸
                Cell(
                    isTitle = false,
                    content = XAxis,
                    start = PointF(0.6225f, 0.255f),
                    end = PointF(0.745f, 0.408125f),
                    alignX = Left,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                // 撮影した施設の階：Y軸
                Cell(
                    isTitle = false,
                    content = YAxis,
                    start = PointF(0.745f, 0.255f),
                    end = PointF(0.8675f, 0.408125f),
                    alignX = Left,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                //撮影した施設の部屋
                Cell(
                    isTitle = false,
                    content = PhotographedLocation,
                    start = PointF(0.8675f, 0.255f),
                    end = PointF(0.99f, 0.408125f),
                    alignX = Left,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                // 種別
                Cell(
                    isTitle = false,
                    content = Type,
                    start = PointF(0.5f, 0.408125f),
                    end = PointF(0.99f, 0.5145f),
                    alignX = Left,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                // 細別
                Cell(
                    isTitle = false,
                    content = Subdivision,
                    start = PointF(0.5f, 0.5145f),
                    end = PointF(0.99f, 0.65280265f),
                    alignX = Left,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                //管理値
                Cell(
                    isTitle = false,
                    content = ConstructionManagementValue,
                    start = PointF(0.5f, 0.65280265f),
                    end = PointF(0.99f, 0.7643421f),
                    alignX = Left,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                //写真情報
                Cell(
                    isTitle = false,
                    content = PhotographedDate,
                    start = PointF(0.5f, 0.7643421f),
                    end = PointF(0.99f, 0.8675f),
                    alignX = Right,
                    alignY = Bottom,
                    fontSize = 24,
                    paint = textPaint
                ),
                //施工業者
                Cell(
                    isTitle = true,
                    content = Contractor,
                    start = PointF(0.01f, 0.8675f),
                    end = PointF(0.255f, 0.99f),
                    alignX = Center,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                Cell(
                    isTitle = false,
                    content = Contractor,
                    start = PointF(0.255f, 0.8675f),
                    end = PointF(0.5f, 0.99f),
                    alignX = Left,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                //立会者
                Cell(
                    isTitle = true,
                    content = Participant,
                    start = PointF(0.5f, 0.8675f),
                    end = PointF(0.745f, 0.99f),
                    alignX = Center,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                ),
                Cell(
                    isTitle = false,
                    content = Participant,
                    start = PointF(0.745f, 0.8675f),
                    end = PointF(0.99f, 0.99f),
                    alignX = Left,
                    alignY = CenterVertical,
                    fontSize = 24,
                    paint = textPaint
                )
            ),
            mapCellFillColor = "#282C35",
            textColor = "#ffffff",
            0,
            standardType
        )
    }
}

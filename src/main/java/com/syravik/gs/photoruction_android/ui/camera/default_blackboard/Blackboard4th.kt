/*
 * Builds the two layouts of built-in blackboard type 4, with every point given as a fraction
 * between 0.01 and 0.99. Both layouts share the same rules, the same colour strings and the same
 * two-row header for construction name and photo title. cameraView fills the body with a single
 * cell whose text merges workplace and construction items from BlackboardInfo. editorView instead
 * lays out one cell per item so each can be edited.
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
import com.syravik.gs.photoruction_android.ui.camera.PhotoTitle
import com.syravik.gs.photoruction_android.ui.camera.PhotographedDate
import com.syravik.gs.photoruction_android.ui.camera.PhotographedFloor
import com.syravik.gs.photoruction_android.ui.camera.PhotographedLocation
import com.syravik.gs.photoruction_android.ui.camera.Right
import com.syravik.gs.photoruction_android.ui.camera.Subdivision
import com.syravik.gs.photoruction_android.ui.camera.Type
import com.syravik.gs.photoruction_android.ui.camera.XAxis
import com.syravik.gs.photoruction_android.ui.camera.YAxis
import com.syravik.gs.photoruction_android.ui.camera.default_blackboard.DefaultBlackboard.textPaint

/**
 *  ###黒板4###
 *  工事名・写真タイトルの2行と、工事内容（工種〜施工管理値・工事場所）の本文。参考図は使わない
 */
object Blackboard4th : BlackboardViewer {
    /**
     * Type 4 is listed in BlackboardFilter.drawableTypes, so entries of this type pass the filter
     * even without a layout string.
     */
    override val standardType: Int = 4

    /**
     * Two full-width rules at y 0.1325 and 0.255 mark off the header rows, and a vertical rule at
     * x 0.255 separates the header's label column. Nothing divides the body. A fresh list is built
     * on each call.
     */
    private fun lines() = listOf(
        Line(PointF(0.01f, 0.1325f), PointF(0.99f, 0.1325f), textPaint),
        Line(PointF(0.01f, 0.255f), PointF(0.99f, 0.255f), textPaint),
        Line(PointF(0.255f, 0.01f), PointF(0.255f, 0.255f), textPaint),
    )

    /**
     * Each header row pairs two cells for the same item: one with true as first argument, centred
     * in the 0.01 to 0.255 column, and one with false, left-aligned from 0.255 to 0.99.
     */
    private fun header() = listOf(
        Cell(true, ConstructionName, PointF(0.01f, 0.01f), PointF(0.255f, 0.1325f), Center, CenterVertical, 24, textPaint),
        Cell(false, ConstructionName, PointF(0.255f, 0.01f), PointF(0.99f, 0.1325f), Left, CenterVertical, 24, textPaint),
        Cell(true, PhotoTitle, PointF(0.01f, 0.1325f), PointF(0.255f, 0.255f), Center, CenterVertical, 24, textPaint),
        Cell(false, PhotoTitle, PointF(0.255f, 0.1325f), PointF(0.99f, 0.255f), Left, CenterVertical, 24, textPaint),
    )

    override fun cameraView(blackboardInfo: BlackboardInfo?, context: Context): BlackboardLayoutModel {
        // Null when blackboardInfo is null, so the body cell then gets a null onCamText.
        val constructionInfo = blackboardInfo?.let {
            DefaultBlackboard.getConstructionInfoWithConstructionTypeAndWorkplace(it)
        }
        return BlackboardLayoutModel(
            lines(),
            header() + listOf(
                Cell(true, null, PointF(0.01f, 0.255f), PointF(0.99f, 0.8675f), Left, CenterVertical, 24, textPaint,
                    onCamText = constructionInfo),
                Cell(false, PhotographedDate, PointF(0.01f, 0.8675f), PointF(0.99f, 0.99f), Right, Bottom, 24, textPaint),
            ),
            "#282C35", "#ffffff", 0, standardType
        )
    }

    /**
     * Body rows are 0.1225 high, starting at 0.255, 0.3775, 0.5, 0.6225, 0.745 and 0.8675, with
     * the date in the last band. The first row splits into four columns 0.245 wide, starting at
     * 0.01, 0.255, 0.5 and 0.745, for PhotographedFloor, XAxis, YAxis and PhotographedLocation.
     */
    override fun editorView(context: Context): BlackboardLayoutModel = BlackboardLayoutModel(
        lines(),
        header() + listOf(
            Cell(false, PhotographedFloor, PointF(0.01f, 0.255f), PointF(0.255f, 0.3775f), Left, CenterVertical, 24, textPaint),
            Cell(false, XAxis, PointF(0.255f, 0.255f), PointF(0.5f, 0.3775f), Left, CenterVertical, 24, textPaint),
            Cell(false, YAxis, PointF(0.5f, 0.255f), PointF(0.745f, 0.3775f), Left, CenterVertical, 24, textPaint),
            Cell(false, PhotographedLocation, PointF(0.745f, 0.255f), PointF(0.99f, 0.3775f), Left, CenterVertical, 24, textPaint),
            Cell(false, ConstructionType, PointF(0.01f, 0.3775f), PointF(0.99f, 0.5f), Left, CenterVertical, 24, textPaint),
            Cell(false, Type, PointF(0.01f, 0.5f), PointF(0.99f, 0.6225f), Left, CenterVertical, 24, textPaint),
            Cell(false, Subdivision, PointF(0.01f, 0.6225f), PointF(0.99f, 0.745f), Left, CenterVertical, 24, textPaint),
            Cell(false, ConstructionManagementValue, PointF(0.01f, 0.745f), PointF(0.99f, 0.8675f), Left, CenterVertical, 24, textPaint),
            Cell(false, PhotographedDate, PointF(0.01f, 0.8675f), PointF(0.99f, 0.99f), Right, Bottom, 24, textPaint),
        ),
        "#282C35", "#ffffff", 0, standardType
    )
}

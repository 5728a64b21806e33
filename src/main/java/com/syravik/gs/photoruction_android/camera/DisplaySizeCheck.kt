/*
 * Reads sizes in pixels as Points: the largest window the activity can have, or a view's current
 * size, which is 0 by 0 until it is laid out.
 */
package com.syravik.gs.photoruction_android.camera

import android.app.Activity
import android.graphics.Point
import android.view.View

/**
 * 画面とViewの大きさ
 */
object DisplaySizeCheck {
    /** ステータスバー等を含む画面全体の大きさ */
    @JvmStatic
    fun getRealSize(activity: Activity): Point {
        // maximumWindowMetrics needs API 30 and gives the largest size the window could take, not
        // its current size.
        val bounds = activity.windowManager.maximumWindowMetrics.bounds
        return Point(bounds.width(), bounds.height())
    }

    /** Viewの大きさ */
    @JvmStatic
    fun getViewSize(view: View): Point = Point(view.width, view.height)
}

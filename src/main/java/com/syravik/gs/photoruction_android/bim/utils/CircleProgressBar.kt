/*
 * Draws a circular progress ring. setMProgress clamps and stores a percent and asks for a redraw,
 * and onDraw paints the full grey ring with the blue arc over it, both using one stroke width.
 */
package com.syravik.gs.photoruction_android.bim.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Round download gauge of a BIM row: a grey ring with a blue arc for mProgress (0–100).
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mProgress = 0
    /**
     * 4 dp turned into pixels, e.g. 8 px at density 2.
     */
    private val strokeWidth = 4 * resources.displayMetrics.density
    private val oval = RectF()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressBar.strokeWidth
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.rgb(23, 165, 255)
    }

    /**
     * Values outside 0–100 are clamped.
     */
    fun setMProgress(progress: Int) {
        mProgress = progress.coerceIn(0, 100)
        invalidate()
    }

    fun getMProgress(): Int = mProgress

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        val half = strokeWidth / 2
        // The oval is inset by half the stroke so the stroke is not cut at the view's edge: a 100
        // px view with an 8 px stroke gives an oval from 4 to 96. In a view that is not square it
        // sits at the top-left, sized by the shorter side.
        oval.set(half, half, size - half, size - half)
        canvas.drawOval(oval, backgroundPaint)
        // The arc starts at 12 o'clock and runs clockwise.
        canvas.drawArc(oval, -90f, 360f * mProgress / 100, false, progressPaint)
    }
}

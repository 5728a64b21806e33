/*
 * A touch pad that draws a dark disc with a white knob and turns the finger position into an angle
 * and strength for OnMoveListener. Centre and radius follow the current size: onSizeChanged puts
 * the knob back in the middle, onTouchEvent moves it and reports, and onDraw paints it where the
 * last event left it.
 */
package com.syravik.gs.photoruction_android.bim.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * Walk joystick of the BIM viewer. While dragged it reports the angle in degrees (0–359,
 * counter-clockwise from the right, 90 = up) and the strength (0–100); on release it reports
 * 0, 0.
 */
class JoyStickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnMoveListener {
        fun onMove(angle: Int, strength: Int)
    }

    private var onMoveListener: OnMoveListener? = null
    private var buttonX = 0f
    private var buttonY = 0f
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.argb(80, 0, 0, 0)
    }
    private val buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    fun setOnMoveListener(listener: OnMoveListener) {
        onMoveListener = listener
    }

    /**
     * Computed from the size on each read, so they stay right after any resize.
     */
    private val centerX get() = width / 2f
    private val centerY get() = height / 2f
    private val radius get() = min(width, height) / 2f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buttonX = w / 2f
        buttonY = h / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(centerX, centerY, radius, borderPaint)
        canvas.drawCircle(buttonX, buttonY, radius / 3, buttonPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val dx = event.x - centerX
                val dy = event.y - centerY
                val distance = hypot(dx, dy)
                // The knob stays inside the pad.
                val scale = if (distance > radius && distance > 0) radius / distance else 1f
                buttonX = centerX + dx * scale
                buttonY = centerY + dy * scale
                // dy is negated because screen y grows downward: a finger 30 px right and 30 px up
                // gives atan2(30, 30) = 45, while 30 right and 30 down gives -45, which becomes
                // 315 below.
                var angle = Math.toDegrees(atan2(-dy.toDouble(), dx.toDouble())).toInt()
                if (angle < 0) angle += 360
                // A finger 50 px out on a 100 px radius gives 50; beyond the rim the strength
                // stays 100.
                val strength = if (radius > 0) (100 * min(distance, radius) / radius).toInt() else 0
                invalidate()
                onMoveListener?.onMove(angle, strength)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                buttonX = centerX
                buttonY = centerY
                invalidate()
                onMoveListener?.onMove(0, 0)
            }
        }
        // Returning true for every event keeps the moves and the release of the gesture coming to
        // this view.
        return true
    }
}

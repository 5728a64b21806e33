/*
 * Draws a filled dot with a dashed light-gray outline and a centred white label at the point
 * passed to updatePoint, which stores it and requests a redraw. Until that first call onDraw draws
 * nothing. The dot's diameter is 20 dp converted to pixels, and the label's text size is a third
 * of that.
 */
package com.syravik.gs.photoruction_android.water.iron_pipe_detail.change_pipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.utils.Utils

/**
 * This class for display text Select when doing Branch
 * @property size Float is dot size
 */
class DotSymbolView(context: Context, attributeSet: AttributeSet): View(context, attributeSet) {
    private var size = Utils.convertDpToPixel(20f, context)
    private var startP: PointF? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (startP == null) return

        val paint = Paint()
        paint.color = ContextCompat.getColor(context, R.color.light_gray)
        paint.strokeWidth = 4f
        val dashPathEffect = DashPathEffect(floatArrayOf(5f, 5f), 3.0f)
        paint.pathEffect = dashPathEffect
        paint.style = Paint.Style.STROKE

        val paintDot = Paint()
        paintDot.color = ContextCompat.getColor(context, R.color.color_select_junction)
        paintDot.pathEffect = dashPathEffect
        paintDot.style = Paint.Style.FILL_AND_STROKE

        val paintText = Paint()
        paintText.textAlign = Paint.Align.CENTER
        paintText.textSize = size / 3
        paintText.color = Color.WHITE
        // The fill is drawn before the dashed stroke so the outline stays visible on top; both
        // circles use radius size / 2.
        canvas.drawCircle(startP!!.x, startP!!.y, size / 2, paintDot)
        canvas.drawCircle(startP!!.x, startP!!.y, size / 2, paint)
        // Adding (descent + ascent) / 2, which is negative, centres the glyphs on y, and size / 4
        // then moves the baseline down; with size 60 px the radius is 30 px, the text size 20 px
        // and the shift 15 px.
        canvas.drawText(context.getString(R.string.txt_select), startP!!.x, startP!!.y + size / 4 + ((paintText.descent() + paintText.ascent()) / 2), paintText)
    }

    /**
     * Use to update dot new position
     * @param startX Float
     * @param startY Float
     */
    fun updatePoint(startX: Float, startY: Float) {
        startP = PointF(startX, startY)
        invalidate()
    }

}

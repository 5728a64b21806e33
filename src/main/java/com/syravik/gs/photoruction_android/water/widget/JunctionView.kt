/*
 * Draws one junction marker for DrawWaterLayout: a dashed outline circle of radius one source unit
 * centred on startPoint, filled with the selection colour first when isSelected, with the
 * txt_select string drawn inside. The layout is held weakly; onDraw draws nothing once it has been
 * collected or a coordinate conversion fails. All paints are rebuilt on every draw.
 */
package com.syravik.gs.photoruction_android.water.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF

import androidx.core.content.ContextCompat

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.water.draw_water.JunctionItem

import java.lang.ref.WeakReference

class JunctionView(drawWaterLayout: DrawWaterLayout) {
    var imageView: WeakReference<DrawWaterLayout>? = WeakReference(drawWaterLayout)
    lateinit var junction : JunctionItem
    var isSelected = false
    var angle = 0f
    var startPoint: PointF = PointF()

    fun onDraw(canvas: Canvas?) {
        val image = imageView!!.get() ?: return
        val start = image.sourceToViewCoord(startPoint.x, startPoint.y)
        val end = PointF(startPoint.x + 2f , startPoint.y + 2f)
        val endV = image.sourceToViewCoord(end.x, end.y)
        if (start == null || endV == null) return

        // endV is two source units from start, so radius equals the current scale in px: at scale
        // 10 it is 10 px.
        val radius = (endV.x - start.x)/2


        val paint = Paint()
        paint.apply {
            color = ContextCompat.getColor(image.context, R.color.light_gray)
            strokeWidth = 4f
            pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 3f)
            style = Paint.Style.STROKE
        }
        val selectPaint = Paint()
        selectPaint.apply {
            color = ContextCompat.getColor(image.context, R.color.color_select_junction)
            pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 3f)
            style = Paint.Style.FILL_AND_STROKE
        }
        val junctionPaint = Paint().apply {
            color = ContextCompat.getColor(image.context, R.color.color_splice)
            strokeWidth = 3f
            style = Paint.Style.FILL
        }
        val junctionStrokePaint = Paint().apply {
            color = Color.BLACK
            strokeWidth = 2f
            style = Paint.Style.STROKE
        }
        val junctionTextPaint = Paint()
        junctionTextPaint.apply {
            textAlign = Paint.Align.CENTER
            // Text height tracks the marker: two thirds of the diameter, about 13.3 px for a 10 px
            // radius.
            textSize = (radius*2f)/3
            color = if (isSelected)  Color.WHITE else  Color.BLACK
        }
        // The selection fill goes down before the dashed outline so the outline stays visible on
        // top.
        if (isSelected)
            if (canvas != null) {
                canvas.drawCircle(start.x , start.y , radius, selectPaint)
            }
        if (canvas != null) {
            canvas.drawCircle(start.x , start.y , radius, paint)
        }
        if (canvas != null) {
            canvas.drawText(
                image.context.getString(R.string.txt_select),
                start.x,
                start.y + radius / 2f + (junctionTextPaint.descent() + junctionTextPaint.ascent()) / 2,
                junctionTextPaint
            )
        }
    }
}

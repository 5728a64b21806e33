/*
 * Draws one splice marker for DrawWaterLayout: a filled square inset in the two-source-unit box
 * around startPoint, with a checkbox icon in its top-right corner showing whether spliceItem is
 * done. The layout may be absent at construction; addSplice supplies it via setDrawWaterLayout,
 * and onDraw draws nothing until both layout and spliceItem are set.
 */
package com.syravik.gs.photoruction_android.water.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF

import androidx.core.content.ContextCompat

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.water.getBitmapFromVectorDrawable
import com.syravik.gs.photoruction_android.water.draw_water.SpliceItem

import java.lang.ref.WeakReference

class SplicesView(drawWaterLayout: DrawWaterLayout? = null) {
    var imageView: WeakReference<DrawWaterLayout>? = null
    lateinit var spliceItem: SpliceItem
    var isSelected = false
    var angle = 0f
    var startPoint: PointF = PointF()

    init {
        drawWaterLayout?.let {
            imageView = WeakReference(it)
        }
    }

    fun setDrawWaterLayout(drawWater: DrawWaterLayout){
        imageView = WeakReference(drawWater)
    }

    fun onDraw(canvas: Canvas?) {
        val image = imageView?.get()
        if (image == null || !this::spliceItem.isInitialized) return
        val start = image.sourceToViewCoord(startPoint.x -1f, startPoint.y -1f)?: return
        val end = PointF(startPoint.x +1f , startPoint.y +1f)
        val endV = image.sourceToViewCoord(end.x, end.y)
        if (start == null || endV == null) return

        val radius = (endV.x - start.x)/2


        val junctionPaint = Paint().apply {
            color = ContextCompat.getColor(image.context, R.color.color_junction)
            strokeWidth = 3f
            style = Paint.Style.FILL
        }
        val junctionStrokePaint = Paint().apply {
            color = Color.BLACK
            strokeWidth = 2f
            style = Paint.Style.STROKE
        }

        canvas?.save()
        // Each side is inset by radius/3: with radius 9 the 18 px box holds a 12 px square.
        canvas?.drawRect(start.x + radius / 3f, start.y + radius / 3f, start.x + radius * 2f - radius / 3f, start.y + radius * 2f - radius / 3f, junctionPaint)
        val icon  = if (spliceItem.isDone){
            getBitmapFromVectorDrawable(image.context, R.drawable.ic_splice_checkbox_on)
        }
        else{
            getBitmapFromVectorDrawable(image.context, R.drawable.ic_splice_checkbox_off)
        }
        var radIcon = (radius * 2f /3f).toInt()
        // createScaledBitmap rejects a zero size, so tiny zoom levels still get a 1 px icon;
        // radius 1.2 gives 0.8, truncated to 0, raised to 1.
        if (radIcon<1){
            radIcon = 1
        }
       val scaleIcon = Bitmap.createScaledBitmap(icon, radIcon, radIcon, false)
        // A left edge at 4r/3 and a top near start.y put the icon flush with the box's top-right:
        // radius 9 gives a 6 px icon at x +12..+18, y +0..+6.
        canvas?.drawBitmap(scaleIcon, start.x+ radius*2f -radius*2f/3f, start.y - radIcon + radius*2f/3f, junctionStrokePaint)
        canvas?.restore()
    }
}

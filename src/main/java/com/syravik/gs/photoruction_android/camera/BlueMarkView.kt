/*
 * A plain blue circle. With the radius constructor it sizes itself to the diameter and places
 * itself so the circle is centred on the given point. With the XML constructors the layout sets
 * its size, and it draws the largest circle that fits.
 */
package com.syravik.gs.photoruction_android.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 黒板の四隅に出す青い丸（黒板の拡大縮小のつまみ）
 */
class BlueMarkView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2F80ED") }
    private var radius = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** (x, y)を中心に半径radiusで置く */
    constructor(context: Context, x: Int, y: Int, radius: Int) : super(context) {
        this.radius = radius.toFloat()
        // x and y are the view's top-left corner, so the radius is subtracted: radius 10 at (100,
        // 50) gives a 20 by 20 view at (90, 40).
        this.x = (x - radius).toFloat()
        this.y = (y - radius).toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (radius > 0f) {
            val size = (radius * 2).toInt()
            setMeasuredDimension(size, size)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = if (radius > 0f) radius else minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, r, paint)
    }
}

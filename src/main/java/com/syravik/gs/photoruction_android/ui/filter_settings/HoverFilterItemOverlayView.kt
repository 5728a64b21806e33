/*
 * Paints a bitmap snapshot of one filter-setting row at a chosen vertical position. setItemName
 * stores the row text; setDimension then inflates the row layout, sizes it to this view's width
 * and the given height, renders it into cacheBitmap and invalidates, and onDraw paints that
 * bitmap. clear drops the bitmap so nothing is drawn. The text is read only while the bitmap is
 * built, so setItemName must come before setDimension.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.syravik.gs.photoruction_android.databinding.AdapterFilterSettingItemBinding

class HoverFilterItemOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Margin in pixels, for example 16 at density 2.0; it offsets the drawn bitmap and is
     * subtracted from its width.
     */
    private val horizontalMargin = convertDpToPx(8)

    private var cacheBitmap: Bitmap? = null
    private var itemName: String = ""
    private var positionY = 0F
    private var viewHeight = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        cacheBitmap?.let {
            // The top edge is positionY - viewHeight, so the bitmap's bottom lands on positionY: y
            // 500 with height 120 covers rows 380 to 500.
            canvas.drawBitmap(
                it,
                horizontalMargin.toFloat(),
                positionY - viewHeight,
                Paint()
            )
        }
    }

    private fun createBitmap() {
        val itemView = AdapterFilterSettingItemBinding.inflate(inflater, null, false)
        itemView.name.text = itemName

        // 該当ビューの幅、高さをmeasureする
        val widthMeasureSpec =
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val heightMeasureSpec =
            MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
        itemView.root.measure(widthMeasureSpec, heightMeasureSpec)

        // Measuring with EXACTLY makes measuredWidth equal this view's width, so width 1080 and
        // margin 16 give 1064. Bitmap.createBitmap throws unless both sizes are positive, so this
        // view must already be wider than the margin and viewHeight must be above 0.
        val outputBitmap = Bitmap.createBitmap(
            itemView.root.measuredWidth - horizontalMargin,
            viewHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(outputBitmap)

        // measureした幅、高さを設定する
        itemView.root.layout(
            horizontalMargin,
            0,
            itemView.root.measuredWidth - horizontalMargin,
            viewHeight
        )
        itemView.root.draw(canvas)

        cacheBitmap = outputBitmap
    }

    /**
     * Bitmapにするフィルター設定テキストを設定する
     */
    fun setItemName(name: String) {
        itemName = name
    }

    /**
     * フィルター設定アイテムの表示する場所を設定後、Bitmapにする
     */
    fun setDimension(dimension: Pair<Float, Int>) {
        positionY = dimension.first
        viewHeight = dimension.second
        // Each call rebuilds the bitmap, and invalidate then schedules onDraw to paint it.
        createBitmap()
        invalidate()
    }

    /**
     * 現在のBitmapを削除する
     */
    fun clear() {
        cacheBitmap = null
        invalidate()
    }

    /**
     * dpからpxに変換する
     */
    private fun convertDpToPx(dp: Int) = context.resources.displayMetrics.let { metrics ->
        (dp * metrics.density).toInt()
    }
}

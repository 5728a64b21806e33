/*
 * Draws the outline of a detected barcode as a closed four-sided stroke over a camera preview. The
 * caller stores the preview size with setPreviewSize and passes corner points in preview
 * coordinates with setCornerPoints, which requests a redraw. Each onDraw recomputes the
 * view-to-preview scale factors and then maps every corner through them before stroking the path.
 */
package com.syravik.gs.photoruction_android.barcodereader.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.syravik.gs.photoruction_android.R

class OverlayView : View {

    /**
     * With an empty array, or any count other than four, nothing is drawn.
     */
    private var cornerPoints: Array<Point> = arrayOf()

    private var previewWidth: Int = 0
    private var previewHeight: Int = 0

    private var widthScaleFactor: Float = 1.0f
    private var heightScaleFactor: Float = 1.0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // This guard avoids dividing by zero. Until a positive preview size is set, the factors
        // keep their last values, which start at 1.
        if (previewWidth > 0 && previewHeight > 0) {
            // Example: a view 1080 wide over a preview 720 wide gives 1.5, so x=100 is drawn at
            // 150.
            widthScaleFactor = width.toFloat() / previewWidth.toFloat()
            heightScaleFactor = height.toFloat() / previewHeight.toFloat()
        }

        if (cornerPoints.isEmpty()) return

        drawOverlay(canvas)
    }

    private fun drawOverlay(canvas: Canvas) {
        if (cornerPoints.size == 4) {
            val path = Path()
            path.rewind()
            path.moveTo(translateX(cornerPoints[0].x), translateY(cornerPoints[0].y))
            path.lineTo(translateX(cornerPoints[1].x), translateY(cornerPoints[1].y))
            path.lineTo(translateX(cornerPoints[2].x), translateY(cornerPoints[2].y))
            path.lineTo(translateX(cornerPoints[3].x), translateY(cornerPoints[3].y))
            path.close()

            val paint = Paint().apply {
                color = ContextCompat.getColor(context, R.color.blue_4)
                style = Paint.Style.STROKE
                // Converts 4 dp to pixels, so the stroke thickness follows the screen density.
                strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH, resources.displayMetrics
                )
            }

            canvas.drawPath(path, paint)
        }
    }

    /**
     * In portrait the dimensions are swapped, so 1280x720 is stored as width 720 and height 1280.
     * This does not invalidate the view, so the new size takes effect on the next draw.
     */
    fun setPreviewSize(width: Int, height: Int) {
        if (isPortraitMode()) {
            previewWidth = height
            previewHeight = width
        } else {
            previewWidth = width
            previewHeight = height
        }
    }

    /**
     * Stores the array reference and schedules onDraw; passing an empty array clears the overlay.
     */
    fun setCornerPoints(cornerPoints: Array<Point>) {
        this.cornerPoints = cornerPoints
        invalidate()
    }

    private fun isPortraitMode() : Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    private fun translateX(x: Int): Float = x.toFloat() * widthScaleFactor

    private fun translateY(y: Int): Float = y.toFloat() * heightScaleFactor

    companion object {
        const val STROKE_WIDTH = 4.0f
    }
}

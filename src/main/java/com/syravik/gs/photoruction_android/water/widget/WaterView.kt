/*
 * Draws one pipe piece as an SVG rendered to a bitmap and answers whether a touch falls on it. The
 * piece is anchored at startPoint in the DrawWaterLayout's source coordinates, rotated by angle
 * and optionally mirrored. onDraw converts the anchor and far corner to view coordinates, derives
 * scale from them, sizes the SVG and bitmap to match, and then places the bitmap with matrix.
 * setSvg must run before onDraw reaches the SVG, and both pipe dimensions must be nonzero or
 * nothing is drawn. isInsideRegion rebuilds the rotated corners through calculatorNewPoint and
 * tests the touch against their bounding box.
 */
package com.syravik.gs.photoruction_android.water.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF

import androidx.core.content.ContextCompat

import com.caverock.androidsvg.SVG
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.water.convertAngle
import com.syravik.gs.photoruction_android.water.draw_water.WaterPipeDetail

import java.lang.ref.WeakReference

import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class WaterView(drawWaterLayout: DrawWaterLayout) {
    var id: Long = -1L
    var startPoint: PointF = PointF()
    var endPoint: PointF = PointF()
    var scaleWater: Float = 1f
    var mRect: RectF = RectF()
    var matrix: Matrix = Matrix()
    var scale: Float = 1f
    /**
     * Held weakly: once the layout is collected, get() yields null, so onDraw draws nothing and
     * isInsideRegion returns false.
     */
    var imageView: WeakReference<DrawWaterLayout>? = WeakReference(drawWaterLayout)
    var isFlipped = false

    lateinit var ironPipeDetail: WaterPipeDetail
    var heightPipe: Double = 0.0
    var widthPipe: Double = 0.0

    var angle: Float = 0f

    /**
     * Reading this before setSvg throws UninitializedPropertyAccessException.
     */
    private lateinit var svg: SVG

    fun setSvg(svg: SVG) {
        this.svg = svg
    }

    fun onDraw(canvas: Canvas?) {
        if (imageView == null) return
        val imageView = imageView!!.get() ?: return

        // A zero dimension skips drawing, which also keeps the division by widthPipe below from
        // running with zero.
        if (!(widthPipe != 0.0 && heightPipe != 0.0))
            return
        val point = imageView.sourceToViewCoord(startPoint.x, startPoint.y)
        val endPointShow = imageView.sourceToViewCoord(startPoint.x + widthPipe.toFloat(), startPoint.y + heightPipe.toFloat())
        val rect = RectF(
            0F,
            0F,
            (endPointShow?.x ?: 0F) - (point?.x ?: 0F),
            (endPointShow?.y ?: 0F) - (point?.y ?: 0F)
        )
        if (point == null || endPointShow == null) return
        // View pixels per source unit; for example, widthPipe 200 spanning 100 screen pixels gives
        // 0.5, so the bitmap is 100 pixels wide.
        scale = (endPointShow.x - point.x) / widthPipe.toFloat()
        val paint = Paint()
        paint.color = ContextCompat.getColor(imageView.context, R.color.old_black)
        paint.strokeWidth = 4f
        paint.style = Paint.Style.FILL
        svg.documentHeight = heightPipe.toFloat() * scale
        svg.documentWidth = widthPipe.toFloat() * scale
        // Bitmap.createBitmap rejects a zero size, so a tiny or negative scaled size is raised to
        // 1 pixel.
        val pictureHeight = (heightPipe * scale).toInt().let {
            if (it <= 0) {
                1
            } else {
                it
            }
        }
        val pictureWidth = (widthPipe * scale).toInt().let {
            if (it <= 0) {
                1
            } else {
                it
            }
        }
        val bitmap = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        // Clears the bitmap to fully transparent so only the SVG's own pixels show.
        bitmapCanvas.drawARGB(0, 255, 255, 255)
        svg.renderToCanvas(bitmapCanvas)
        // The vertical mirror applied after rotation reverses its direction, so the angle is
        // negated to keep the same on-screen heading.
        val rotation = if (isFlipped) {
            -angle
        } else {
            angle
        }
        matrix.reset()
        matrix.postTranslate(0f, 0f)
        // Rotates about the bitmap's top-left corner, which the final translate puts on the anchor
        // point.
        matrix.postRotate(rotation)
        if (isFlipped) {
            // Negates y about the line y = 0, so the mirrored bitmap lies on the other side of the
            // anchor. A pivot x has no effect when x is scaled by 1.
            matrix.postScale(1F, -1F, bitmap.width / 2F, 0F) //scale
        }
        matrix.postTranslate(point.x, point.y)
        // mRect receives the view-space bounds of the transformed rectangle; drawing itself uses
        // only matrix.
        matrix.mapRect(mRect, rect)


        canvas?.drawBitmap(bitmap, matrix, paint)
    }

    fun isInsideRegion(touchX: Float, touchY: Float): Boolean {
        val imageView = imageView!!.get() ?: return false

        val startPointF = imageView.sourceToViewCoord(startPoint.x, startPoint.y) ?: PointF(0F, 0F)
        val point1 = PointF(startPoint.x + widthPipe.toFloat(), startPoint.y)
        val point2 = PointF(startPoint.x + widthPipe.toFloat(), startPoint.y + heightPipe.toFloat())
        val point3 = PointF(startPoint.x, startPoint.y + heightPipe.toFloat())

        // The converted value is passed on as the radian rotation for every corner.
        val angle = convertAngle(angle)
        val flip = if (isFlipped) -1 else 1
        val firstPoint = imageView.sourceToViewCoord(
            calculatorNewPoint(
                startPoint,
                point1,
                widthPipe.toFloat(),
                angle,
                flip
            )
        ) ?: PointF(0F, 0F)
        // The far corner lies at the rectangle's diagonal distance from the anchor.
        val hypotenuse = sqrt((widthPipe.toDouble()).pow(2.0) + (heightPipe.toDouble()).pow(2.0))
        val secondPoint = imageView.sourceToViewCoord(
            calculatorNewPoint(
                startPoint,
                point2,
                hypotenuse.toFloat(),
                angle,
                flip
            )
        ) ?: PointF(0F, 0F)
        val thirdPoint = imageView.sourceToViewCoord(
            calculatorNewPoint(
                startPoint,
                point3,
                heightPipe.toFloat(),
                angle,
                flip
            )
        ) ?: PointF(0F, 0F)

        val listX = listOf(
            startPointF.x,
            firstPoint.x,
            secondPoint.x,
            thirdPoint.x
        )
        val listY = listOf(
            startPointF.y,
            firstPoint.y,
            secondPoint.y,
            thirdPoint.y
        )

        val maxX = listX.maxByOrNull { it } ?: 0F
        val minX = listX.minByOrNull { it } ?: 0F
        val maxY = listY.maxByOrNull { it } ?: 0F
        val minY = listY.minByOrNull { it } ?: 0F

        // Bounds are inclusive, and the box is axis-aligned, so touches in its corners outside the
        // rotated pipe still count.
        return (minX <= touchX && touchX <= maxX) && (minY <= touchY && touchY <= maxY)
    }


    private fun calculatorNewPoint(
        startPointF: PointF,
        pointF: PointF,
        length: Float,
        angleRadian: Float,
        flipNumber: Int
    ): PointF {
        // Finds the corner's direction from the anchor before rotation. A purely horizontal corner
        // gives 0. A vertical one divides by zero, giving infinity and so π/2 for positive height.
        // For example, with width 3, height 4 and angle 0, the far corner gives atan(4/3) ≈ 0.927
        // and length 5, which lands at (+3, +4).
        val angle1 = atan(((pointF.y - startPointF.y) / (pointF.x - startPointF.x)).toDouble()).toFloat()
        // When mirrored, the corner's offset angle is subtracted instead of added.
        val angle = (angleRadian + angle1 * flipNumber)
        val x: Float = (startPointF.x + length * cos(angle))
        val y: Float = (startPointF.y + length * sin(angle))
        return PointF(x, y)
    }


}

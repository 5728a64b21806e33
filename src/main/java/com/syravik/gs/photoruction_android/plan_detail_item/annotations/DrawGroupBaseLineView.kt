/*
 * Draws labelled markers for groups of base lines over a zoomable plan image and names the base
 * line, or pair of lines, nearest to a pin. draw walks every group and line, converting source
 * coordinates to view coordinates before drawing an optional dashed line and a circled name.
 * getAxisName picks the one group matching the requested axis and measures the pin's signed offset
 * from each line in it. It passes the closest index to getNearestAxisName, which may ask
 * createNearestAxisName to join that name with a neighbour's. The image view is held weakly, so
 * both drawing and naming return early once it is gone.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.text.TextPaint

import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.baseline.BaseLine
import com.syravik.gs.photoruction_android.plan_detail_item.baseline.GroupBaseLine
import com.syravik.gs.photoruction_android.plan_detail_item.baseline.Orientation

import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sign

/**
 * Holds the groups and reusable paint objects; needLine decides whether the lines themselves are
 * drawn or only their name markers.
 */
internal class DrawGroupBaseLineView(
    context: Context,
    imageView: DrawAnnotationScaleImageView,
    private val groupBaseLines: List<GroupBaseLine>,
    private val needLine: Boolean = false,
) {

    companion object {
        /**
         * Label size in density-independent units; after scaling it is also the marker circle's
         * radius.
         */
        const val STANDARD_SIZE = 14
        /**
         * Share of the gap between two lines below which the pin is treated as sitting on one
         * line; see createNearestAxisName.
         */
        const val AXIS_THRESHOLD_RATIO = 0.15
    }

    /**
     * Held weakly so this helper does not keep the view alive; every use must handle a cleared
     * reference.
     */
    private val imageView = WeakReference(imageView)

    /**
     * Converts the standard size to pixels, e.g. 14 × density 2.0 = 28 px, used for both the text
     * size and the circle radius.
     */
    private val textSize: Float = STANDARD_SIZE * context.resources.displayMetrics.density

    private val paint = Paint()

    private val textPaint = TextPaint()

    private val baseLinePaint = Paint()

    /**
     * Reused for every label measurement so drawing does not allocate a new Rect per line.
     */
    private val textBound = Rect(0, 0, 0, 0)

    /**
     * Reset and rebuilt for each line before it is drawn.
     */
    private val path = Path()

    init {
        paint.isAntiAlias = true
        paint.color = Color.argb(150, 113, 184, 113)

        textPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.textSize = textSize

        baseLinePaint.color = Color.argb(150, 113, 184, 113)
        baseLinePaint.style = Paint.Style.STROKE
        baseLinePaint.strokeWidth = 5f
        // Dash pattern of 45 px on, 5 off, 5 on, 5 off, giving a long dash followed by a dot.
        baseLinePaint.pathEffect = DashPathEffect(floatArrayOf(45f, 5f, 5f, 5f), 0f)
    }

    fun draw(canvas: Canvas) {
        val imageView = imageView.get() ?: return
        groupBaseLines.forEach {
            drawGroupBaseLine(canvas, imageView, it)
        }
    }

    private fun drawGroupBaseLine(
        canvas: Canvas,
        imageView: DrawAnnotationScaleImageView,
        groupBaseLine: GroupBaseLine,
    ) {
        val orientation = groupBaseLine.orientation

        groupBaseLine.baseLineList.forEach { baseline ->
            val startPoint = imageView.sourceToViewCoord(baseline.startPoint)
            val endPoint = imageView.sourceToViewCoord(baseline.endPoint)

            // The dashed line needs both ends, while the marker below needs only the start point.
            if (needLine && startPoint != null && endPoint != null) {
                val targetPath = path.apply {
                    reset()
                    moveTo(startPoint.x, startPoint.y)
                    lineTo(endPoint.x, endPoint.y)
                }
                canvas.drawPath(targetPath, baseLinePaint)
            }

            if (startPoint == null) return@forEach

            // For horizontal groups the y is kept at least textSize, and for vertical groups the
            // x, so a marker near the top or left edge stays whole on screen; e.g. y = 5 with
            // textSize 28 is drawn at 28.
            val centerX =
                if (orientation == Orientation.HORIZONTAL) startPoint.x else max(textSize, startPoint.x)
            val centerY =
                if (orientation == Orientation.HORIZONTAL) max(textSize, startPoint.y) else startPoint.y

            canvas.drawCircle(centerX, centerY, textSize, paint)

            // The bounds give the glyph height for vertical centring, and measureText gives the
            // width for horizontal centring.
            textPaint.getTextBounds(
                baseline.name.toCharArray(),
                0,
                baseline.name.length, textBound
            )
            canvas.drawText(
                baseline.name,
                centerX - textPaint.measureText(baseline.name) / 2,
                centerY + textBound.height() / 2f,
                textPaint
            )
        }
    }

    /**
     * pinの座標に、一番近い基線名を返す
     * @return axisName
     */
    fun getAxisName(axis: CoordinateAxes, pinCoordinate: PointF): String {
        if (groupBaseLines.isEmpty()) return ""
        // X_AXIS searches horizontal groups and Y_AXIS vertical ones; zero or several matching
        // groups give an empty name.
        val targetBaseLines =
            groupBaseLines.filter { if (axis == CoordinateAxes.X_AXIS) it.orientation == Orientation.HORIZONTAL else it.orientation == Orientation.VERTICAL }
        if (targetBaseLines.size != 1) return ""
        val targetBaseLine = targetBaseLines[0]

        // Throws if the stored direction is neither 1 nor 2, because first finds no match.
        val forward = AxisDirection.getDirection(targetBaseLine.direction)

        val axisList: MutableList<AxisPosition> = mutableListOf()
        var targetAxisIndex = -1
        var nearestAxisOffset = Double.MAX_VALUE
        // Records every line's offset in list order, so indices here match baseLineList, while
        // tracking the line closest to the pin.
        targetBaseLine.baseLineList.forEachIndexed { index, baseLine ->
            val (offsetX, offsetY) = getCoordinateOffset(pinCoordinate, baseLine)
            val offset = when (axis) {
                CoordinateAxes.X_AXIS -> offsetX
                CoordinateAxes.Y_AXIS -> offsetY
            }
            axisList.add(AxisPosition(baseLine, offset))

            // Starting from Double.MAX_VALUE, the first finite offset always wins. On a tie the
            // later line replaces the earlier one when its offset is zero or positive, so offsets
            // -3 then 3 pick the second line. A NaN offset never wins, which can leave the index
            // at -1 and the name empty.
            if (abs(nearestAxisOffset) > abs(offset)
                || (abs(nearestAxisOffset) == abs(offset) && offset.sign >= 0) // 座標と同軸の基線の距離が同じときは外側の基線を取得する
            ) {
                targetAxisIndex = index
                nearestAxisOffset = offset
            }
        }

        return getNearestAxisName(targetAxisIndex, axisList, forward)
    }

    private fun getCoordinateOffset(
        pinCoordinate: PointF,
        baseLine: BaseLine,
    ): Pair<Double, Double> {
        // XY軸上におけるオフセットが算出できる
        val xPoint =
            ((baseLine.endPoint.x - baseLine.startPoint.x) / (baseLine.endPoint.y - baseLine.startPoint.y)) * (pinCoordinate.y - baseLine.startPoint.y) + baseLine.startPoint.x
        val yPoint =
            ((baseLine.endPoint.y - baseLine.startPoint.y) / (baseLine.endPoint.x - baseLine.startPoint.x)) * (pinCoordinate.x - baseLine.startPoint.x) + baseLine.startPoint.y

        val xOffset = (pinCoordinate.x - xPoint) * cos(Math.toRadians(baseLine.angle.toDouble()))
        val yOffset = (pinCoordinate.y - yPoint) * cos(Math.toRadians(baseLine.angle.toDouble()))

        return Pair(xOffset, yOffset)
    }

    /**
     * 座標から最も近い基線名を取得する
     */
    private fun getNearestAxisName(
        targetIndex: Int,
        axisPositions: List<AxisPosition>,
        direction: AxisDirection,
    ): String {
        // An index of -1 means no line was chosen.
        if (targetIndex <= -1 || axisPositions.size <= targetIndex) return ""
        val nearestAxis = axisPositions[targetIndex]

        // A positive offset pairs the line with the next list entry and a negative one with the
        // previous entry, taking list order as the order of the lines in space. A zero offset, or
        // no neighbour on that side, returns only the nearest name.
        val offsetSign = nearestAxis.offset.sign
        return when (offsetSign) {
            OffsetSign.POSITIVE.value -> {
                if (axisPositions.size > targetIndex + 1) {
                    createNearestAxisName(axisPositions[targetIndex + 1], nearestAxis, OffsetSign.POSITIVE, direction)
                } else {
                    nearestAxis.baseLine.name
                }
            }
            OffsetSign.NEGATIVE.value -> {
                if (targetIndex != 0) {
                    createNearestAxisName(axisPositions[targetIndex - 1], nearestAxis, OffsetSign.NEGATIVE, direction)
                } else {
                    nearestAxis.baseLine.name
                }
            }
            else -> {
                nearestAxis.baseLine.name
            }
        }
    }

    /**
     * 最も近い基線名とその隣の基線名を連結した文字列を作成する
     */
    private fun createNearestAxisName(
        axisPosition: AxisPosition,
        nearestAxis: AxisPosition,
        sign: OffsetSign,
        direction: AxisDirection,
    ): String {
        val imageView = imageView.get() ?: return ""
        // 基線名の長さを画像サイズから取得
        val textLength = 14 * (1 / (imageView.width.toFloat() / imageView.sWidth))

        val nearestAxisOffset = abs(nearestAxis.offset)
        // With the pin between the two lines, this sum is the gap between them along the axis.
        val totalLength = nearestAxisOffset + abs(axisPosition.offset)

        val nearestAxisPercent = textLength / totalLength
        val adjacentAxisPercent = nearestAxisOffset / totalLength

        // When the label is small against the gap (under 15%), the single name is kept only if the
        // pin is closer than a label's width. For example, textLength 28 and gap 400 give 0.07, so
        // a nearest offset of 20 (0.05) returns one name while 100 (0.25) joins both. Otherwise, a
        // pin within 15% of the gap keeps one name.
        when {
            nearestAxisPercent < AXIS_THRESHOLD_RATIO ->
                if (nearestAxisPercent > adjacentAxisPercent) return nearestAxis.baseLine.name

            adjacentAxisPercent < AXIS_THRESHOLD_RATIO -> return nearestAxis.baseLine.name
        }

        // The nearest name comes first when the pin's side matches the group's direction, e.g. X1
        // and X2 with a positive offset give X1-X2 for FORWARD and X2-X1 for REVERSE.
        return if ((sign == OffsetSign.POSITIVE && direction == AxisDirection.FORWARD) || (sign == OffsetSign.NEGATIVE && direction == AxisDirection.REVERSE)) {
            nearestAxis.baseLine.name + "-" + axisPosition.baseLine.name
        } else {
            axisPosition.baseLine.name + "-" + nearestAxis.baseLine.name
        }
    }

    /**
     * The values equal what Double.sign returns, so getNearestAxisName compares them directly.
     */
    internal enum class OffsetSign(val value: Double) {
        POSITIVE(1.0),
        ZERO(0.0),
        NEGATIVE(-1.0)
    }

    internal enum class CoordinateAxes {
        X_AXIS,
        Y_AXIS,
    }

    /**
     * Maps the group's stored integer to the order in which joined names are written.
     */
    enum class AxisDirection(val direction: Int) {
        FORWARD(1),
        REVERSE(2);

        companion object {
            fun getDirection(direction: Int): AxisDirection {
                return values().first { it.direction == direction }
            }
        }
    }
}

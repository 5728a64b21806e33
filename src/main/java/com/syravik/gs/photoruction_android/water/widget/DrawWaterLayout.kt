/*
 * Shows a zoomable, pannable image with three overlay lists: pipe views, junction markers and
 * splice markers. Annotations keep source-image coordinates and convert them with
 * sourceToViewCoord when drawing and hit-testing, so they follow zoom and pan. A touch-down is
 * tested against junctions, then splices, then pipes, and only the first hit goes to
 * onClickSpliceListener, which must be set before such a tap. The event still reaches the base
 * view.
 */
package com.syravik.gs.photoruction_android.water.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent

import com.caverock.androidsvg.SVG
import com.syravik.gs.photoruction_android.water.OnClickSplicesListener
import com.syravik.gs.photoruction_android.water.convertAngle
import com.syravik.gs.photoruction_android.water.draw_water.JunctionItem
import com.syravik.gs.photoruction_android.water.draw_water.WaterPipeDetail
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

import java.io.File
import java.io.FileInputStream
import kotlin.math.cos
import kotlin.math.sin

class DrawWaterLayout(context: Context?, attr: AttributeSet?) : SubsamplingScaleImageView(context, attr) {
    lateinit var onClickSpliceListener: OnClickSplicesListener
    /**
     * Copied into each WaterView when addIronPipeWater creates it; changing it later leaves
     * existing pipes unchanged.
     */
    var scaleWater = 0f
    private val drawAnnotations = ArrayList<WaterView>()
    private val junctionAnnotations = ArrayList<JunctionView>()
    private val spliceAnnotations = ArrayList<SplicesView>()
    private var space =  measuredWidth/9.0f

    /**
     * Double tap is the quick-scale gesture (double tap and drag) of the image view.
     */
    fun setDoubleTap(isEnabled: Boolean) {
        isQuickScaleEnabled = isEnabled
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {

            // Testing never consumes the event, so pan and zoom still work on a tapped marker.
            checkClickJunction(event.x, event.y)
        }
        return super.onTouchEvent(event)
    }

    private fun checkClickJunction(eventX: Float, eventY: Float) {
        for (junction in junctionAnnotations){
            // The box spans one source unit either side of startPoint, so its screen size follows
            // zoom: at scale 10 it is 20 px square.
            var start = this.sourceToViewCoord(junction.startPoint.x - 1f, junction.startPoint.y - 1f)?: PointF()
            var end = this.sourceToViewCoord(junction.startPoint.x + 1f, junction.startPoint.y + 1f)?: PointF()
            if (eventX>=start.x && eventX<=end.x
                && eventY>=start.y && eventY<=end.y){
                // Tapping the selected junction deselects it and reports null; tapping another
                // clears every selection first, so taps leave at most one junction selected.
                if (junction.isSelected){
                    junction.isSelected = false
                    onClickSpliceListener.onClickJunction(null)
                }else{
                    resetJunction()
                    junction.isSelected = true
                    onClickSpliceListener.onClickJunction(junction.junction)
                }
                invalidate()
                return
            }
        }
        for (item in spliceAnnotations){
            var start = this.sourceToViewCoord(item.startPoint.x - 1f, item.startPoint.y - 1f)?: PointF()
            var end = this.sourceToViewCoord(item.startPoint.x + 1f, item.startPoint.y + 1f)?: PointF()
            if (eventX>=start.x && eventX<=end.x
                && eventY>=start.y && eventY<=end.y){
                onClickSpliceListener.onClickSplice(item.spliceItem)
                return
            }
        }
        for (item in drawAnnotations){
            if (item.isInsideRegion(eventX, eventY)){
                onClickSpliceListener.onClickPipe(item.ironPipeDetail)
                return
            }
        }
    }

    /**
     * Selects the first junction with a matching id and notifies the listener as a tap would;
     * null, or no match, does nothing.
     */
    fun setUIJunctionSelected(junction : JunctionItem?){
        if (junction == null) return
        for (jun in junctionAnnotations){
            if (jun.junction.id == junction.id){
                jun.isSelected = true
                onClickSpliceListener.onClickJunction(jun.junction)
                invalidate()
                break
            }
        }
    }

    private fun resetJunction(){
        for (jun in junctionAnnotations){
            jun.isSelected = false
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (draw in drawAnnotations) {
            draw.onDraw(canvas)
        }
        for (junction in junctionAnnotations) {
            junction.onDraw(canvas)
        }
        for (splice in spliceAnnotations){
            splice.onDraw(canvas)
        }
    }

    fun addJunction(listJunction: List<JunctionItem>) {
        // While any splice is present, junction markers are cleared and the new list is ignored;
        // otherwise the new markers are appended to those already held.
        if (spliceAnnotations.size > 0) {
            junctionAnnotations.clear()
            return
        }
        for (item in listJunction) {
            val j = JunctionView(this)
            j.junction = item
            j.angle = item.angle.toFloat()
            val point = PointF(item.x.toFloat(), item.y.toFloat())
            // Shift the marker away from the junction point along the reversed angle
            val angle = convertAngle(180-item.angle)
            // r is 1 + 0.5 = 1.5 source units; cos and sin form a unit vector, so startPoint
            // always lands exactly 1.5 units from (x, y).
            val r = (2f / 2) + 2f / 4f
            val startX = point.x + r * cos(angle.toDouble()).toFloat()
            val startY = point.y + r * sin(angle.toDouble()).toFloat()

            j.startPoint = PointF(startX, startY)

            junctionAnnotations.add(j)
        }
        invalidate()
    }

    fun addSplice(listSplice: List<SplicesView>) {
        spliceAnnotations.clear()
        for (item in listSplice){
            // Each view is rebound to this layout, since SplicesView draws nothing without one.
            item.setDrawWaterLayout(this)
        }
        spliceAnnotations.addAll(listSplice)
        invalidate()
    }

    fun addIronPipeWater(
        waterPipeDetail: WaterPipeDetail
    ) {
        val water = WaterView(this)
        val startPoint = PointF(waterPipeDetail.x.toFloat(), waterPipeDetail.y.toFloat())
        water.startPoint = startPoint
        waterPipeDetail.template.width?.let { water.widthPipe = it }
        waterPipeDetail.template.height?.let { water.heightPipe = it }
        water.ironPipeDetail = waterPipeDetail
        water.angle = waterPipeDetail.angle
        water.isFlipped = waterPipeDetail.isFlipped
        water.scaleWater = scaleWater
        // A missing or unparsable SVG prints a stack trace and the pipe is not added; the view is
        // still invalidated.
        try {
            val f: File = File(context?.filesDir?.path ,
                "water_data" + File.separator + "iron_pipe" + File.separator + waterPipeDetail.template.symbolPath + ".svg")
            val svg = FileInputStream(f).use { fis -> SVG.getFromInputStream(fis) }
            water.setSvg(svg)

            drawAnnotations.add(water)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        invalidate()
    }

    /**
     * Nothing is invalidated here, so the removed annotations stay on screen until the next
     * redraw, such as the one a following add call triggers.
     */
    fun resetData(){
        drawAnnotations.clear()
        spliceAnnotations.clear()
        junctionAnnotations.clear()
    }
}

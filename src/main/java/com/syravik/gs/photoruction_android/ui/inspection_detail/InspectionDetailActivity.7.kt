package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.type.AreaTypePlus
import com.syravik.gs.photoruction_android.type.ColorType
import com.syravik.gs.photoruction_android.type.DimensionType
import com.syravik.gs.photoruction_android.type.FigureType
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * The palette buttons are found by child index in paletteLayout: 0 arrow, 1 pen, 2 highlight, 3
 * text, 4 shapes, 5 measurement, 6 color. Reordering that layout changes which button each handler
 * updates.
 */
class InspectionDetailActivity : AppCompatActivity(), SubsamplingScaleImageView.OnStateChangedListener,
    SelectTaskPinListener, DrawAnnotationScaleImageView.DrawTextAnnotationListener, KeyboardHeightObserver, SharePlanListener, DrawAnnotationScaleImageView.EnableButtonListener, PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener, SelectedPlanAdapter.OnItemClickListener, PlanPagerAdapter.OnSetupViewListener, PlanPagerAdapter.OnItemClickDownloadListener, PlanMergeTileImageTask.PlanMergeTileImageTaskListener, VersionAdapter.ClickVersionListener, SelectVersionDialog.SelectVersionListenner {

    private lateinit var binding: ActivityInspectionDetailBinding

    private var paletteFigure: LinearLayout? = null
    private var paletteDimension: LinearLayout? = null
    private var paletteAreaPlus: LinearLayout? = null
    private var paletteColor: LinearLayout? = null
    private var paletteColor2: LinearLayout? = null
    private var imageView: DrawAnnotationScaleImageView? = null

    private var selectedAnnotation: AnnotationType? = null
    private var figureFlg = false
    private var measurementFlg = false
    private var colorFlg = false

    /**
     * Picks a shape by comparing the tapped item's label with the localized FigureType strings, so
     * the labels must match those resources exactly.
     */
    private fun onClickFigureImage(layout: ConstraintLayout) {
        Log.i("clickAnnotation", "clickFigureImage")
        Log.i("clickAnnotation", figureFlg.toString())
        resetLayoutMeasurement()
        paletteFigure?.visibility = View.GONE
        val textViewDetail = layout.findViewById<TextView>(R.id.annotation_text)
        val textDetail = textViewDetail.text.toString()
        // STANDBY is set before matching, so every open-palette flag is cleared either way. A
        // matched branch then overrides STANDBY, and an unmatched label leaves no tool selected.
        resetFlg(AnnotationType.STANDBY)

        // If child 4 is missing or not a ConstraintLayout, the shape is still selected and only
        // the icon update is skipped.
        val viewSelect = binding.paletteLayout.getChildAt(4) as? ConstraintLayout
        val imageSelect = viewSelect?.findViewById<ImageView>(R.id.annotation_image)

        when (textDetail) {
            getString(FigureType.RECTANGLE.getrString()) -> {
                setSelectedAnnotation(AnnotationType.SHAPE_RECT)
                imageSelect?.setImageResource(FigureType.RECTANGLE.getrDrawable())
            }
            getString(FigureType.ELLIPSE.getrString()) -> {
                setSelectedAnnotation(AnnotationType.SHAPE_ELLIPSE)
                imageSelect?.setImageResource(FigureType.ELLIPSE.getrDrawable())
            }
            getString(FigureType.CROSS.getrString()) -> {
                setSelectedAnnotation(AnnotationType.SHAPE_CROSS)
                imageSelect?.setImageResource(FigureType.CROSS.getrDrawable())
            }
            getString(FigureType.LINE.getrString()) -> {
                setSelectedAnnotation(AnnotationType.SHAPE_LINE)
                imageSelect?.setImageResource(FigureType.LINE.getrDrawable())
            }
        }
    }

    /**
     * Closes both color palettes and clears the color button's own background (index 6). It then
     * re-highlights the current tool's button so that tool stays visibly active after a color
     * pick.
     */
    private fun onClickColorImage(view: ConstraintLayout) {
        paletteColor?.visibility = View.GONE
        paletteColor2?.visibility = View.GONE
        colorFlg = false
        val viewSelect = binding.paletteLayout.getChildAt(6) as? ConstraintLayout
        val imageSelect = viewSelect?.findViewById<ImageView>(R.id.annotation_image)
        var colorType: ColorType? = null
        viewSelect?.setBackgroundColor(Color.TRANSPARENT)
        // A null or STANDBY selection falls to else, so no tool button is highlighted.
        when (selectedAnnotation) {
            // ARROW 0
            AnnotationType.ARROW -> {
                val viewFig = binding.paletteLayout.getChildAt(0) as? ConstraintLayout
                viewFig?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected)
                )
            }
            // PEN 1
            AnnotationType.PEN -> {
                val viewFig = binding.paletteLayout.getChildAt(1) as? ConstraintLayout
                viewFig?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected)
                )
            }
            // HIGHLIGHT 2
            AnnotationType.HIGHLIGHT -> {
                val viewFig = binding.paletteLayout.getChildAt(2) as? ConstraintLayout
                viewFig?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected)
                )
            }
            // TEXT 3
            AnnotationType.TEXT -> {
                val viewFig = binding.paletteLayout.getChildAt(3) as? ConstraintLayout
                viewFig?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected)
                )
            }
            // RECTANGLE, ELLIPSE, CROSS, LINE
            AnnotationType.SHAPE_RECT, AnnotationType.SHAPE_ELLIPSE, AnnotationType.SHAPE_CROSS, AnnotationType.SHAPE_LINE -> {
                val viewFig = binding.paletteLayout.getChildAt(4) as? ConstraintLayout
                viewFig?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected)
                )
            }
            // MEASUREMENT
            AnnotationType.DIM_FREE, AnnotationType.DIM_POLYGON, AnnotationType.DIM_RECT, AnnotationType.DIM_LINE, AnnotationType.AREA_FREE, AnnotationType.AREA_POLYGON, AnnotationType.AREA_RECT, AnnotationType.RULE_LINE -> {
                val viewFig = binding.paletteLayout.getChildAt(5) as? ConstraintLayout
                viewFig?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected)
                )
            }
            else -> {}
        }

        // The tag must be an Int. Any other tag, or a value that matches no ColorType, leaves
        // colorType null, so neither the icon nor the drawing color changes.
        val colorCode = view.tag as? Int
        when (colorCode) {
            ColorType.RED.getrString() -> colorType = ColorType.RED
            ColorType.ORANGE.getrString() -> colorType = ColorType.ORANGE
            ColorType.YELLOW.getrString() -> colorType = ColorType.YELLOW
            ColorType.GREEN.getrString() -> colorType = ColorType.GREEN
            ColorType.BLUE.getrString() -> colorType = ColorType.BLUE
            ColorType.PINK.getrString() -> colorType = ColorType.PINK
            ColorType.BLACK.getrString() -> colorType = ColorType.BLACK
        }

        colorType?.let {
            imageSelect?.setImageResource(it.getrDrawable())
            imageView?.setColorType(it)
        }
    }

    /**
     * Closing the figure palette first keeps only one tool palette open at a time.
     */
    private fun onClickMeasurementImage(layout: ConstraintLayout) {
        resetLayoutFigure()
        paletteDimension?.visibility = View.GONE
        paletteAreaPlus?.visibility = View.GONE
        val textViewDetail = layout.findViewById<TextView>(R.id.annotation_text)
        val textDetail = textViewDetail.text.toString()
        // The flags are reset to STANDBY before the early return below.
        resetFlg(AnnotationType.STANDBY)

        val viewSelect = binding.paletteLayout.getChildAt(5) as? ConstraintLayout
        // This return happens after the reset, so a missing child 5 or icon leaves no tool
        // selected at all, unlike the figure handler.
        val imageSelect = viewSelect?.findViewById<ImageView>(R.id.annotation_image) ?: return

        // Dimension and area labels are matched here against the localized resource strings. An
        // unmatched label leaves the selection at STANDBY.
        when (textDetail) {
            getString(DimensionType.DIMENSION_FREE_LINE.getrString()) -> {
                setSelectedAnnotation(AnnotationType.DIM_FREE)
                imageSelect.setImageResource(DimensionType.DIMENSION_FREE_LINE.getrDrawable())
            }
            getString(DimensionType.DIMENSION_POLYGON.getrString()) -> {
                setSelectedAnnotation(AnnotationType.DIM_POLYGON)
                imageSelect.setImageResource(DimensionType.DIMENSION_POLYGON.getrDrawable())
            }
            getString(DimensionType.DIMENSION_RECTANGLE.getrString()) -> {
                setSelectedAnnotation(AnnotationType.DIM_RECT)
                imageSelect.setImageResource(DimensionType.DIMENSION_RECTANGLE.getrDrawable())
            }
            getString(DimensionType.DIMENSION_LINE.getrString()) -> {
                setSelectedAnnotation(AnnotationType.DIM_LINE)
                imageSelect.setImageResource(DimensionType.DIMENSION_LINE.getrDrawable())
            }
            getString(AreaTypePlus.AREA_FREE_LINE.getrString()) -> {
                setSelectedAnnotation(AnnotationType.AREA_FREE)
                imageSelect.setImageResource(AreaTypePlus.AREA_FREE_LINE.getrDrawable())
            }
            getString(AreaTypePlus.AREA_POLYGON.getrString()) -> {
                setSelectedAnnotation(AnnotationType.AREA_POLYGON)
                imageSelect.setImageResource(AreaTypePlus.AREA_POLYGON.getrDrawable())
            }
            getString(AreaTypePlus.AREA_RECTANGLE.getrString()) -> {
                setSelectedAnnotation(AnnotationType.AREA_RECT)
                imageSelect.setImageResource(AreaTypePlus.AREA_RECTANGLE.getrDrawable())
            }
            getString(AreaTypePlus.BASE_LINE.getrString()) -> {
                setSelectedAnnotation(AnnotationType.RULE_LINE)
                imageSelect.setImageResource(AreaTypePlus.BASE_LINE.getrDrawable())
            }
        }
    }

    /**
     * Sets the annotation and closes every palette flag together. The handlers call it with
     * STANDBY so that a tool picked earlier is not kept if the new label fails to match.
     */
    private fun resetFlg(annotationType: AnnotationType) {
        setSelectedAnnotation(annotationType)
        figureFlg = false
        measurementFlg = false
        colorFlg = false
    }

}

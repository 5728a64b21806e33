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
import com.syravik.gs.photoruction_android.type.AnnotationTypeMenu
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class InspectionDetailActivity : AppCompatActivity(),
    SubsamplingScaleImageView.OnStateChangedListener,
    SelectTaskPinListener,
    DrawAnnotationScaleImageView.DrawTextAnnotationListener,
    KeyboardHeightObserver,
    SharePlanListener,
    DrawAnnotationScaleImageView.EnableButtonListener,
    PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener,
    SelectedPlanAdapter.OnItemClickListener,
    PlanPagerAdapter.OnSetupViewListener,
    PlanPagerAdapter.OnItemClickDownloadListener,
    PlanMergeTileImageTask.PlanMergeTileImageTaskListener,
    VersionAdapter.ClickVersionListener,
    SelectVersionDialog.SelectVersionListenner {

    /**
     * Assigned before any palette tap can reach onClickAnnotation, because every branch reads
     * paletteLayout from it.
     */
    private lateinit var binding: ActivityInspectionDetailBinding
    private var selectedAnnotation: AnnotationType? = null
    private var paletteColor: LinearLayout? = null
    private var paletteColor2: LinearLayout? = null
    /**
     * True while the two colour palettes are shown. The empty-label palette entry toggles it, and
     * it survives taps on other tools only through the save and restore on the empty-label path.
     */
    private var colorFlg = false
    private var figureFlg = false
    private var measurementFlg = false
    /**
     * Holds the figure or measurement flag from before the reset below, so that the later
     * assignment can invert it and toggle the entry.
     */
    private var prevFlg = false

    // Handles a tap on an annotation palette entry: updates the selected annotation, the figure
    // and measurement flags, and the palette visibility and highlight colours.
    private fun onClickAnnotation(self: ConstraintLayout) {
        Log.i("clickAnnotation", selectedAnnotation.toString())
        val tool = self.findViewById<TextView>(R.id.annotation_text).text.toString()
        // Selection as it was before the palette gets reset below
        val currentAnnotation = selectedAnnotation
        if (tool == getString(AnnotationTypeMenu.FIGURE.getrString())) {
            // Tapping figure while it is active turns it off and returns early. This skips the
            // colour and highlight handling below.
            if (figureSelected()) {
                resetFlg(AnnotationType.STANDBY)
                resetLayout()
                val imageView = self.findViewById<ImageView>(R.id.annotation_image)
                imageView.setImageResource(AnnotationTypeMenu.FIGURE.getrDrawable())
                return
            } else if (measurementSelected()) {
                // When switching from measurement to figure, the measurement entry at index 5 gets
                // its default icon back.
                val temp = (binding.paletteLayout.getChildAt(5) as? ConstraintLayout)
                temp?.findViewById<ImageView>(R.id.annotation_image)?.setImageResource(AnnotationTypeMenu.MEASUREMENT.getrDrawable())
            } else {
                prevFlg = figureFlg
            }
        } else if (tool == getString(AnnotationTypeMenu.MEASUREMENT.getrString())) {
            // Tapping measurement while it is active turns it off and returns early, like the
            // figure case.
            if (measurementSelected()) {
                resetFlg(AnnotationType.STANDBY)
                resetLayout()
                val imageView = self.findViewById<ImageView>(R.id.annotation_image)
                imageView.setImageResource(AnnotationTypeMenu.MEASUREMENT.getrDrawable())
                return
            } else if (figureSelected()) {
                // When switching from figure to measurement, the figure entry at index 4 gets its
                // default icon back.
                val temp = (binding.paletteLayout.getChildAt(4) as? ConstraintLayout)
                temp?.findViewById<ImageView>(R.id.annotation_image)?.setImageResource(AnnotationTypeMenu.FIGURE.getrDrawable())
            }
            prevFlg = measurementFlg
        }

        // An entry with an empty label is the colour entry. The selected tool is not reset to
        // STANDBY here, so opening or closing the colour palettes keeps the current tool. colorFlg
        // is saved and restored around resetLayout so that the open or closed state can be toggled
        // below.
        if (tool.isEmpty()) {
            val colorTemp = colorFlg
            resetLayout()
            colorFlg = colorTemp
            figureFlg = false
            measurementFlg = false
        } else {
            resetLayout()
            resetFlg(AnnotationType.STANDBY)
        }
        when (tool) {
            getString(AnnotationTypeMenu.ARROW.getrString()) -> {
                // Tapping the tool that was already active deselects it to STANDBY. The check uses
                // currentAnnotation, captured before the reset above.
                setSelectedAnnotation(if (currentAnnotation == AnnotationType.ARROW) AnnotationType.STANDBY else AnnotationType.ARROW)
                activatePaletteItemLayout(self, selectedAnnotation == AnnotationType.ARROW)
                // The figure and measurement entries are cleared so only one tool is highlighted
                // at a time.
                resetLayoutFigrueAndMeasurement()
            }
            getString(AnnotationTypeMenu.PEN.getrString()) -> {
                setSelectedAnnotation(if (currentAnnotation == AnnotationType.PEN) AnnotationType.STANDBY else AnnotationType.PEN)
                activatePaletteItemLayout(self, selectedAnnotation == AnnotationType.PEN)
                resetLayoutFigrueAndMeasurement()
            }
            getString(AnnotationTypeMenu.HIGHLIGHTER.getrString()) -> {
                setSelectedAnnotation(if (currentAnnotation == AnnotationType.HIGHLIGHT) AnnotationType.STANDBY else AnnotationType.HIGHLIGHT)
                activatePaletteItemLayout(self, selectedAnnotation == AnnotationType.HIGHLIGHT)
                resetLayoutFigrueAndMeasurement()
            }
            getString(AnnotationTypeMenu.TEXT.getrString()) -> {
                setSelectedAnnotation(if (currentAnnotation == AnnotationType.TEXT) AnnotationType.STANDBY else AnnotationType.TEXT)
                activatePaletteItemLayout(self, selectedAnnotation == AnnotationType.TEXT)
                resetLayoutFigrueAndMeasurement()
            }
            getString(AnnotationTypeMenu.FIGURE.getrString()) -> {
                // prevFlg holds the figure flag from before the reset, so a tap activates figure
                // when it was off. activatePaletteItemLayout2 is passed the label to pick the
                // sub-palette for this tool.
                figureFlg = !prevFlg
                activatePaletteItemLayout(self, figureFlg)
                activatePaletteItemLayout2(tool, figureFlg)
            }
            getString(AnnotationTypeMenu.MEASUREMENT.getrString()) -> {
                // Same toggle for measurement. prevFlg was set from measurementFlg before the
                // reset.
                measurementFlg = !prevFlg
                activatePaletteItemLayout(self, measurementFlg)
                activatePaletteItemLayout2(tool, measurementFlg)
            }
            else -> {
                // Opening the colour palettes moves the highlight from the active tool's entry
                // onto the colour entry. Closing them moves it back. The selection itself never
                // changes here.
                if (tool.isEmpty()) {
                    if (colorFlg) {
                        paletteColor?.visibility = View.GONE
                        paletteColor2?.visibility = View.GONE
                        colorFlg = false

                        self.setBackgroundColor(Color.TRANSPARENT)

                        // The palette children are indexed by position: 0 arrow, 1 pen, 2
                        // highlight, 3 text, 4 figure, 5 measurement. Reordering the palette
                        // layout breaks these lookups.
                        if (selectedAnnotation == AnnotationType.ARROW) {
                            (binding.paletteLayout.getChildAt(0) as? ConstraintLayout)
                                ?.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected))

                        } else if (selectedAnnotation == AnnotationType.PEN) {
                            (binding.paletteLayout.getChildAt(1) as? ConstraintLayout)
                                ?.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected))

                        } else if (selectedAnnotation == AnnotationType.HIGHLIGHT) {
                            (binding.paletteLayout.getChildAt(2) as? ConstraintLayout)
                                ?.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected))

                        } else if (selectedAnnotation == AnnotationType.TEXT) {
                            (binding.paletteLayout.getChildAt(3) as? ConstraintLayout)
                                ?.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected))

                        } else if (figureSelected()) {
                            (binding.paletteLayout.getChildAt(4) as? ConstraintLayout)
                                ?.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected))

                        } else if (measurementSelected()) {
                            (binding.paletteLayout.getChildAt(5) as? ConstraintLayout)
                                ?.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected))
                        }

                    } else {
                        paletteColor?.visibility = View.VISIBLE
                        paletteColor2?.visibility = View.VISIBLE
                        colorFlg = true

                        self.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected))

                        if (selectedAnnotation == AnnotationType.ARROW) {
                            (binding.paletteLayout.getChildAt(0) as? ConstraintLayout)
                                ?.setBackgroundColor(Color.TRANSPARENT)

                        } else if (selectedAnnotation == AnnotationType.PEN) {
                            (binding.paletteLayout.getChildAt(1) as? ConstraintLayout)
                                ?.setBackgroundColor(Color.TRANSPARENT)

                        } else if (selectedAnnotation == AnnotationType.HIGHLIGHT) {
                            (binding.paletteLayout.getChildAt(2) as? ConstraintLayout)
                                ?.setBackgroundColor(Color.TRANSPARENT)

                        } else if (selectedAnnotation == AnnotationType.TEXT) {
                            (binding.paletteLayout.getChildAt(3) as? ConstraintLayout)
                                ?.setBackgroundColor(Color.TRANSPARENT)

                        } else if (figureSelected()) {
                            (binding.paletteLayout.getChildAt(4) as? ConstraintLayout)
                                ?.setBackgroundColor(Color.TRANSPARENT)

                        } else if (measurementSelected()) {
                            (binding.paletteLayout.getChildAt(5) as? ConstraintLayout)
                                ?.setBackgroundColor(Color.TRANSPARENT)
                        }
                    }
                }
            }
        }
    }
}

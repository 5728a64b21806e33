package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView.DrawTextAnnotationListener
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.type.AnnotationTypeMenu
import com.syravik.gs.photoruction_android.type.AreaTypePlus
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter.ClickVersionListener
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog.SelectVersionListenner
import com.syravik.gs.photoruction_android.utils.UnitUtils
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnStateChangedListener

class InspectionDetailActivity : AppCompatActivity(),
    OnStateChangedListener, SelectTaskPinListener, DrawTextAnnotationListener, KeyboardHeightObserver,
    SharePlanListener, DrawAnnotationScaleImageView.EnableButtonListener, TaskPdfViewDownloadListener,
    SelectedPlanAdapter.OnItemClickListener, PlanPagerAdapter.OnSetupViewListener,
    PlanPagerAdapter.OnItemClickDownloadListener, PlanMergeTileImageTask.PlanMergeTileImageTaskListener,
    ClickVersionListener, SelectVersionListenner {

    private lateinit var binding: ActivityInspectionDetailBinding
    private var selectedAnnotation: AnnotationType? = null

    // palettes
    private var paletteFigure: LinearLayout? = null
    private var paletteDimension: LinearLayout? = null
    private var paletteAreaPlus: LinearLayout? = null
    private var paletteColor: LinearLayout? = null
    private var paletteColor2: LinearLayout? = null

    private var imageView: DrawAnnotationScaleImageView? = null
    private var figureFlg: Boolean = false
    private var measurementFlg: Boolean = false
    private var colorFlg: Boolean = false
    private var taskModeFlg: Boolean = false

    private fun resetLayout() {
        // Only ConstraintLayout children lose their highlight. Other child types are left as they
        // are.
        for (i in 0 until binding.paletteLayout.childCount) {
            val paletteItem = binding.paletteLayout.getChildAt(i)
            if (paletteItem is ConstraintLayout) {
                paletteItem.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        paletteFigure?.visibility = GONE
        paletteDimension?.visibility = GONE
        paletteAreaPlus?.visibility = GONE
        paletteColor?.visibility = GONE
        paletteColor2?.visibility = GONE

        // Only colorFlg is cleared here. figureFlg and measurementFlg keep their values even
        // though every sub-palette is hidden.
        colorFlg = false
    }

    /**
     * Selected items get the edit-tool highlight color. Deselected items fall back to transparent
     * rather than to a stored original color.
     */
    private fun activatePaletteItemLayout(self: ConstraintLayout, flg: Boolean) {
        if (flg) {
            self.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.plan_edit_tool_color_selected
                )
            )
        } else {
            self.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun activatePaletteItemLayout2(title: String, flg: Boolean) {
        when {
            flg -> {
                when (title) {
                    // Titles are matched against localized strings, so the caller must pass the
                    // same resource text. A title matching no branch is ignored.
                    getString(AnnotationTypeMenu.FIGURE.getrString()) -> {
                        paletteFigure?.visibility = VISIBLE
                    }

                    getString(AnnotationTypeMenu.MEASUREMENT.getrString()) -> {
                        if (paletteAreaPlus != null) {
                            for (i in 0 until paletteAreaPlus!!.childCount) {
                                val paletteItem = paletteAreaPlus?.getChildAt(i)
                                if (paletteItem is ConstraintLayout) {
                                    // Every ConstraintLayout child of the palette must contain
                                    // both annotation_image and annotation_text. The non-null
                                    // casts throw if either is missing.
                                    val image =
                                        (paletteItem.findViewById(R.id.annotation_image) as ImageView)
                                    val text =
                                        (paletteItem.findViewById(R.id.annotation_text) as TextView)

                                    // With a ruler base set, every item except the base-line entry
                                    // is enabled; with no base, only the base-line entry is. Items
                                    // are told apart by comparing their shown text to the
                                    // localized base-line string, so a renamed label changes which
                                    // item is treated as the base line.
                                    val tmp =
                                        text.text == getString(AreaTypePlus.BASE_LINE.getrString())
                                    if (imageView?.currentRulerBase != null && !tmp ||
                                        imageView?.currentRulerBase == null && tmp
                                    ) {
                                        paletteItem.isClickable = true
                                        image.setColorFilter(
                                            ContextCompat.getColor(
                                                this,
                                                R.color.white
                                            )
                                        )
                                        text.setTextColor(ContextCompat.getColor(this, R.color.white))
                                    } else {
                                        paletteItem.isClickable = false
                                        image.setColorFilter(
                                            ContextCompat.getColor(
                                                this,
                                                R.color.dark_gray
                                            )
                                        )
                                        text.setTextColor(
                                            ContextCompat.getColor(
                                                this,
                                                R.color.dark_gray
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // Dimension tools need a ruler base. Without one, every item in this
                        // palette is greyed out and made unclickable.
                        val tmp = imageView?.currentRulerBase != null
                        if (paletteDimension != null) {
                            for (i in 0 until paletteDimension!!.childCount) {
                                val paletteItem = paletteDimension?.getChildAt(i)
                                if (paletteItem is ConstraintLayout) {
                                    val image =
                                        (paletteItem.findViewById(R.id.annotation_image) as ImageView)
                                    val text =
                                        (paletteItem.findViewById(R.id.annotation_text) as TextView)
                                    paletteItem.isClickable = tmp
                                    image.setColorFilter(
                                        ContextCompat.getColor(
                                            this,
                                            if (tmp) R.color.white else R.color.dark_gray
                                        )
                                    )
                                    text.setTextColor(
                                        ContextCompat.getColor(
                                            this,
                                            if (tmp) R.color.white else R.color.dark_gray
                                        )
                                    )
                                }
                            }
                        }

                        // Enabled states are updated before the palettes become visible, so they
                        // never appear with stale clickability.
                        paletteDimension?.visibility = VISIBLE
                        paletteAreaPlus?.visibility = VISIBLE
                    }

                    "" -> {
                        paletteColor?.visibility = VISIBLE
                        paletteColor2?.visibility = VISIBLE
                    }
                }
            }

            else -> {
                when (title) {
                    getString(AnnotationTypeMenu.FIGURE.getrString()) -> {
                        paletteFigure?.visibility = GONE
                    }

                    // Closing measurement hides both the dimension and area palettes, mirroring
                    // how they are opened together.
                    getString(AnnotationTypeMenu.MEASUREMENT.getrString()) -> {
                        paletteDimension?.visibility = GONE
                        paletteAreaPlus?.visibility = GONE
                    }

                    "" -> {
                        paletteColor?.visibility = GONE
                        paletteColor2?.visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * A null selectedAnnotation makes this and the two predicates below false, which leads to the
     * up-arrow icon.
     */
    private fun drawingSelected() =
        selectedAnnotation == AnnotationType.ARROW ||
                selectedAnnotation == AnnotationType.PEN ||
                selectedAnnotation == AnnotationType.HIGHLIGHT ||
                selectedAnnotation == AnnotationType.TEXT

    private fun figureSelected() =
        selectedAnnotation == AnnotationType.SHAPE_RECT ||
                selectedAnnotation == AnnotationType.SHAPE_ELLIPSE ||
                selectedAnnotation == AnnotationType.SHAPE_CROSS ||
                selectedAnnotation == AnnotationType.SHAPE_LINE

    /**
     * Ruler base-line selection counts as a measurement tool alongside the dimension and area
     * types.
     */
    private fun measurementSelected() =
        selectedAnnotation == AnnotationType.DIM_FREE ||
                selectedAnnotation == AnnotationType.DIM_POLYGON ||
                selectedAnnotation == AnnotationType.DIM_RECT ||
                selectedAnnotation == AnnotationType.DIM_LINE ||
                selectedAnnotation == AnnotationType.AREA_FREE ||
                selectedAnnotation == AnnotationType.AREA_POLYGON ||
                selectedAnnotation == AnnotationType.AREA_RECT ||
                selectedAnnotation == AnnotationType.RULE_LINE

    /**
     * Both the figure and measurement entries go back to their default menu icons in one call.
     */
    private fun resetLayoutFigrueAndMeasurement() {
        resetLayoutFigure()
        resetLayoutMeasurement()
    }

    private fun resetLayoutFigure() {
        // This relies on child 4 of paletteLayout being the figure item. Reordering the palette
        // children changes which icon is reset.
        val paletteFigureLayout = binding.paletteLayout.getChildAt(4)
        val image = (paletteFigureLayout as? ConstraintLayout)?.findViewById<ImageView>(
            R.id.annotation_image
        )
        // This restores the generic figure menu icon in place of any specific shape icon shown
        // there.
        image?.setImageResource(AnnotationTypeMenu.FIGURE.getrDrawable())
    }

    private fun resetLayoutMeasurement() {
        // This relies on child 5 being the measurement item, the same position cleared in
        // cancelHighlightWhenPaletteClosed.
        val paletteMeasurementLayout = binding.paletteLayout.getChildAt(5)
        val image = (paletteMeasurementLayout as? ConstraintLayout)?.findViewById<ImageView>(
            R.id.annotation_image
        )
        image?.setImageResource(AnnotationTypeMenu.MEASUREMENT.getrDrawable())
    }

    private fun changePaletteDrawLayoutIcon(paletteLayoutVisibility: Int) {
        // Only VISIBLE and GONE are handled. INVISIBLE leaves the icon unchanged.
        when (paletteLayoutVisibility) {
            View.VISIBLE -> {
                val selectedDrawingItem =
                    findViewById<ImageView>(R.id.palette_draw_image)
                val selectedDrawingItemLayoutParams = selectedDrawingItem.layoutParams
                // With no drawing, figure or measurement tool selected, the slot shows a 15dp up
                // arrow. Otherwise it widens to 30dp and shows the tool's own icon.
                if (!drawingSelected() && !figureSelected() && !measurementSelected()) {
                    selectedDrawingItemLayoutParams.width =
                        UnitUtils.getPixelFromDp(this, 15)
                    // The params are assigned back because setLayoutParams requests a new layout.
                    // Changing the width on the existing object alone would not resize the view.
                    selectedDrawingItem.layoutParams = selectedDrawingItemLayoutParams
                    selectedDrawingItem.setImageResource(R.drawable.up_arrow)
                } else {
                    selectedDrawingItemLayoutParams.width =
                        UnitUtils.getPixelFromDp(this, 30)
                    selectedDrawingItem.layoutParams = selectedDrawingItemLayoutParams
                    // Every value accepted by the three selection predicates has a branch here, so
                    // the icon always matches the selection once this branch is reached.
                    when {
                        selectedAnnotation == AnnotationType.ARROW -> {
                            selectedDrawingItem.setImageResource(R.drawable.arrow)
                        }

                        selectedAnnotation == AnnotationType.PEN -> {
                            selectedDrawingItem.setImageResource(R.drawable.edite)
                        }

                        selectedAnnotation == AnnotationType.HIGHLIGHT -> {
                            selectedDrawingItem.setImageResource(R.drawable.highlighter)
                        }

                        selectedAnnotation == AnnotationType.TEXT -> {
                            selectedDrawingItem.setImageResource(R.drawable.text)
                        }

                        selectedAnnotation == AnnotationType.SHAPE_RECT -> {
                            selectedDrawingItem.setImageResource(R.drawable.sikaku)
                        }

                        selectedAnnotation == AnnotationType.SHAPE_ELLIPSE -> {
                            selectedDrawingItem.setImageResource(R.drawable.ellipse)
                        }

                        selectedAnnotation == AnnotationType.SHAPE_CROSS -> {
                            selectedDrawingItem.setImageResource(R.drawable.cross_)
                        }

                        selectedAnnotation == AnnotationType.SHAPE_LINE -> {
                            selectedDrawingItem.setImageResource(R.drawable.line)
                        }

                        selectedAnnotation == AnnotationType.DIM_FREE -> {
                            selectedDrawingItem.setImageResource(R.drawable.ruler_freehand)
                        }

                        selectedAnnotation == AnnotationType.DIM_POLYGON -> {
                            selectedDrawingItem.setImageResource(R.drawable.ruler_polygon)
                        }

                        selectedAnnotation == AnnotationType.DIM_RECT -> {
                            selectedDrawingItem.setImageResource(R.drawable.ruler_rect)
                        }

                        selectedAnnotation == AnnotationType.DIM_LINE -> {
                            selectedDrawingItem.setImageResource(R.drawable.ruler_line)
                        }

                        selectedAnnotation == AnnotationType.AREA_FREE -> {
                            selectedDrawingItem.setImageResource(R.drawable.area_freehand)
                        }

                        selectedAnnotation == AnnotationType.AREA_POLYGON -> {
                            selectedDrawingItem.setImageResource(R.drawable.area_polygon)
                        }

                        selectedAnnotation == AnnotationType.AREA_RECT -> {
                            selectedDrawingItem.setImageResource(R.drawable.area_rect)
                        }

                        selectedAnnotation == AnnotationType.RULE_LINE -> {
                            selectedDrawingItem.setImageResource(R.drawable.ruler_baseline)
                        }
                    }
                }
            }

            View.GONE -> {
                // When the palette is hidden, the slot always shows the down arrow, whatever tool
                // is selected.
                changePaletteDrawLayoutIconToDownArrow()
            }
        }
    }

    private fun changePaletteDrawLayoutIconToDownArrow() {
        val selectedDrawingItem =
            findViewById<ImageView>(R.id.palette_draw_image)
        val selectedDrawingItemLayoutParams = selectedDrawingItem.layoutParams
        // This uses the same 15dp width as the up-arrow state, so only the 30dp tool icons change
        // the slot's width.
        selectedDrawingItemLayoutParams.width =
            UnitUtils.getPixelFromDp(this, 15)
        selectedDrawingItem.layoutParams = selectedDrawingItemLayoutParams
        selectedDrawingItem.setImageResource(R.drawable.down_arrow)
    }

    /**
     * Closing the palette turns off each remembered highlight so it does not linger when the
     * palette reopens.
     */
    private fun cancelHighlightWhenPaletteClosed() {
        if (figureFlg) {
            figureFlg = false
            // Children 4, 5 and 6 are taken to be the figure, measurement and color items. Each is
            // un-highlighted only if its flag was set.
            val child = binding.paletteLayout.getChildAt(4)
            (child as? ConstraintLayout)?.setBackgroundColor(Color.TRANSPARENT)
        }
        if (measurementFlg) {
            measurementFlg = false
            val child = binding.paletteLayout.getChildAt(5)
            (child as? ConstraintLayout)?.setBackgroundColor(Color.TRANSPARENT)
        }
        if (colorFlg) {
            colorFlg = false
            val child = binding.paletteLayout.getChildAt(6)
            if (child is ConstraintLayout) {
                child.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // Task mode is cleared every time, whether or not any palette flag was set.
        taskModeFlg = false
    }

}

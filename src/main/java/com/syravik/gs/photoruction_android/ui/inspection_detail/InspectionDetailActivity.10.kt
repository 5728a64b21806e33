package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.type.AnnotationTypeMenu
import com.syravik.gs.photoruction_android.type.AreaTypePlus
import com.syravik.gs.photoruction_android.type.ColorType
import com.syravik.gs.photoruction_android.type.DimensionType
import com.syravik.gs.photoruction_android.type.FigureType
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.utils.UnitUtils
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

import kotlin.math.ceil

import me.piruin.quickaction.ActionItem
import me.piruin.quickaction.QuickAction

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

    //======================================================================
    // 1. Constants (private val)
    //======================================================================
    private val NULL_PARENT: ViewGroup? = null

    //======================================================================
    // 2. Variables (private var)
    //======================================================================
    private lateinit var binding: ActivityInspectionDetailBinding
    private var imageView: DrawAnnotationScaleImageView? = null
    private var paletteFigure: LinearLayout? = null
    private var paletteColor: LinearLayout? = null
    private var paletteColor2: LinearLayout? = null
    private var paletteDimension: LinearLayout? = null
    private var paletteAreaPlus: LinearLayout? = null
    private var toolTipRelativeLayout: RelativeLayout? = null
    private var quickAction: QuickAction? = null
    private var quickActionText: QuickAction? = null
    private var quickActionRulerBase: QuickAction? = null
    private var selectedAnnotation: AnnotationType? = null

    //======================================================================
    // 3. Custom methods (private fun)
    //======================================================================
    // Builds the palettes of annotation, figure, dimension, area and colour items,
    // and sets up the quick-action menus.
    private fun setupLayout(application: PhotoructionApplication) {
        val screenHeight = application.contentHeight
        // Each of the eight rows is rounded up so that no row is short; for example, screenHeight
        // 1001 gives 126 px per row and 882 px for the first seven.
        val yScreen8Items: Int = ceil(screenHeight.toDouble() / 8).toInt()
        val y7Items = yScreen8Items * 7
        // The last row takes whatever height is left, so the eight rows add up to exactly
        // screenHeight. In the example above it is 1001 - 882 = 119 px, which is shorter than the
        // other rows.
        findViewById<LinearLayout>(R.id.palette_draw_layout).layoutParams.height = screenHeight - y7Items
        val paletteLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            yScreen8Items,
        )
        for (annotationType in AnnotationTypeMenu.values()) {
            // Inflating with no parent drops the root layout params from the XML, so every item
            // gets its params set in code.
            val paletteItem = layoutInflater.inflate(R.layout.palette_item, NULL_PARENT)
            val constraintLayout = paletteItem as? ConstraintLayout
            // All main palette items share this single LayoutParams instance, so changing it
            // resizes every item at once.
            constraintLayout?.layoutParams = paletteLayoutParams
            constraintLayout?.setOnClickListener {
                (it as? ConstraintLayout)?.let { layout -> onClickAnnotation(layout) }
            }
            val imageView =
                constraintLayout?.findViewById<ImageView>(R.id.annotation_image)
            imageView?.setImageResource(annotationType.getrDrawable())
            val textView =
                constraintLayout?.findViewById<TextView>(R.id.annotation_text)
            // The label is set only when a string resource exists; otherwise the text from the
            // layout stays.
            if (annotationType.getrString() != null && textView != null) {
                textView.setText(annotationType.getrString())
            }
            // Items with options show the down arrow.
            if (annotationType.hasOption) {
                val leftDownArrow =
                    constraintLayout?.findViewById<ImageView>(R.id.left_down_arrow)
                leftDownArrow?.visibility = View.VISIBLE
            }
            if (annotationType == AnnotationTypeMenu.COLOR) {
                val colorImageView =
                    constraintLayout?.findViewById<ImageView>(R.id.annotation_image)
                colorImageView?.imageTintMode = null
                // The constraints are cloned from the item and applied back with a vertical bias
                // of 0.5. This centres the image in the item.
                val constraintSet = ConstraintSet().also {
                    it.clone(constraintLayout)
                    it.setVerticalBias(R.id.annotation_image, 0.5f)
                }
                constraintSet.applyTo(constraintLayout)
            }
            binding.paletteLayout.addView(constraintLayout)
        }
        val iconMarginPx = UnitUtils.getPixelFromDp(this, 60)
        val iconSizePx = UnitUtils.getPixelFromDp(this, 55)
        val xScreen = application.xScreen
        val toolBarHeight = application.toolBarHeight
        // One instance is shared by every item in the figure, dimension, area and colour palettes.
        // Each item is iconSizePx wide and one row high.
        val iconLayoutParams = FrameLayout.LayoutParams(iconSizePx, yScreen8Items)
        val palette2Inflater = layoutInflater.inflate(R.layout.palette_layout, NULL_PARENT)
        this.paletteFigure = palette2Inflater as? LinearLayout
        val palette2LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            yScreen8Items,
        )        // Set margins
        // This is the left edge that leaves room for four icons plus iconMarginPx before the right
        // edge. For example, with xScreen 1080, a 110 px icon and a 120 px margin, it is 1080 -
        // 440 - 120 = 520.
        val xPaletteMargin = xScreen - iconSizePx*4 - iconMarginPx
        // The top edge sits four rows below the toolbar, level with the fifth row of the main
        // palette. The dimension palette uses the same position as the figure palette.
        val yPaletteMargin = yScreen8Items * 4 + toolBarHeight
        palette2LayoutParams.setMargins(
            xPaletteMargin,
            yPaletteMargin,
            0,
            0,
        )
        this.paletteFigure?.layoutParams = palette2LayoutParams
        for (figureType in FigureType.values()) {
            val paletteItem =
                layoutInflater.inflate(R.layout.palette_item, NULL_PARENT)
            val constraintLayout = paletteItem as? ConstraintLayout
            constraintLayout?.layoutParams = iconLayoutParams
            constraintLayout?.setOnClickListener {
                (it as? ConstraintLayout)?.let { layout -> onClickFigureImage(layout) }
            }
            val imageView =
                constraintLayout?.findViewById<ImageView>(R.id.annotation_image)
            imageView?.setImageResource(figureType.getrDrawable())
            val textView =
                constraintLayout?.findViewById<TextView>(R.id.annotation_text)
            textView?.setText(figureType.getrString())
            paletteFigure?.addView(constraintLayout)
        }
        binding.rootLayout.addView(paletteFigure)

        //Create palette for dimension
        val palette3Inflater = layoutInflater.inflate(R.layout.palette_layout, NULL_PARENT)
        this.paletteDimension = palette3Inflater as? LinearLayout
        val palette3LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            yScreen8Items,
        )
        palette3LayoutParams.setMargins(
            xPaletteMargin,
            yPaletteMargin,
            0,
            0,
        )
        this.paletteDimension?.layoutParams = palette3LayoutParams
        for (dimensionType in DimensionType.values()) {
            val paletteItem =
                layoutInflater.inflate(R.layout.palette_item2, NULL_PARENT)
            val constraintLayout = paletteItem as? ConstraintLayout
            constraintLayout?.layoutParams = iconLayoutParams
            constraintLayout?.setOnClickListener {
                (it as? ConstraintLayout)?.let { layout -> onClickMeasurementImage(layout) }
            }
            val imageView =
                constraintLayout?.findViewById<ImageView>(R.id.annotation_image)
            imageView?.setImageResource(dimensionType.getrDrawable())
            val textView =
                constraintLayout?.findViewById<TextView>(R.id.annotation_text)
            textView?.setText(dimensionType.getrString())
            paletteDimension?.addView(constraintLayout)
        }
        binding.rootLayout.addView(paletteDimension)

        // Create palette for area
        val palette4Inflater = layoutInflater.inflate(R.layout.palette_layout, NULL_PARENT)
        this.paletteAreaPlus = palette4Inflater as? LinearLayout
        val palette4LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            yScreen8Items,
        )
        palette4LayoutParams.setMargins(
            xPaletteMargin,
            yScreen8Items * 5 + toolBarHeight,
            0,
            0,
        )
        this.paletteAreaPlus?.layoutParams = palette4LayoutParams
        for (areaType in AreaTypePlus.values()) {
            val paletteItem =
                layoutInflater.inflate(R.layout.palette_item2, NULL_PARENT)
            val constraintLayout = paletteItem as? ConstraintLayout
            constraintLayout?.layoutParams = iconLayoutParams
            constraintLayout?.setOnClickListener {
                (it as? ConstraintLayout)?.let { layout -> onClickMeasurementImage(layout) }
            }
            val imageView =
                constraintLayout?.findViewById<ImageView>(R.id.annotation_image)
            imageView?.setImageResource(areaType.getrDrawable())
            val textView =
                constraintLayout?.findViewById<TextView>(R.id.annotation_text)
            textView?.setText(areaType.getrString())
            paletteAreaPlus?.addView(constraintLayout)
        }
        binding.rootLayout.addView(paletteAreaPlus)

        //Create palette for color
        val palette6Inflater = layoutInflater.inflate(R.layout.palette_layout, NULL_PARENT)
        this.paletteColor = palette6Inflater as? LinearLayout
        val palette6LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            yScreen8Items,
        )
        palette6LayoutParams.setMargins(
            xPaletteMargin,
            yScreen8Items * 6 + toolBarHeight,
            0,
            0,
        )
        this.paletteColor?.layoutParams = palette6LayoutParams

        val palette7Inflater = layoutInflater.inflate(R.layout.palette_layout, NULL_PARENT)
        this.paletteColor2 = palette7Inflater as? LinearLayout
        val palette7LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            yScreen8Items,
        )
        palette7LayoutParams.setMargins(
            xPaletteMargin,
            toolBarHeight + y7Items,
            0,
            0,
        )
        this.paletteColor2?.layoutParams = palette7LayoutParams

        for (colorType in ColorType.values()) {
            val paletteItem =
                layoutInflater.inflate(R.layout.palette_item2, NULL_PARENT)
            val constraintLayout = paletteItem as? ConstraintLayout

            // Every colour item gets the same centring as the colour entry in the main palette.
            val constraintSet = ConstraintSet().also {
                it.clone(constraintLayout)
                it.setVerticalBias(R.id.annotation_image, 0.5f)
            }
            constraintSet.applyTo(constraintLayout)

            constraintLayout?.layoutParams = iconLayoutParams
            // The tag is the only value on the item view that tells one colour from another.
            constraintLayout?.tag = colorType.getrString()
            // BLANK items get no click listener, so tapping them does nothing.
            if (colorType != ColorType.BLANK) {
                constraintLayout?.setOnClickListener {
                    (it as? ConstraintLayout)?.let { layout -> onClickColorImage(layout) }
                }
            }
            val imageView =
                constraintLayout?.findViewById<ImageView>(R.id.annotation_image)
            imageView?.imageTintMode = null
            // An item with no drawable keeps whatever image the layout defines.
            if (colorType.getrDrawable() != null) {
                imageView?.setImageResource(colorType.getrDrawable())
            }
            // upperRow decides which of the two colour palettes holds the item.
            if (colorType.upperRow) {
                paletteColor?.addView(constraintLayout)
            } else {
                paletteColor2?.addView(constraintLayout)
            }
        }
        binding.rootLayout.addView(paletteColor)
        binding.rootLayout.addView(paletteColor2)

        // This full-screen RelativeLayout is added to rootLayout after all the palettes, so it is
        // drawn above them.
        toolTipRelativeLayout = RelativeLayout(this).also {
            it.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        binding.rootLayout.addView(toolTipRelativeLayout)

        // These defaults are applied before any QuickAction below is built, so all three menus get
        // the same colours.
        QuickAction.setDefaultColor(Color.DKGRAY)
        QuickAction.setDefaultTextColor(Color.WHITE)
        QuickAction.setDefaultDividerColor(Color.WHITE)
        // In all three menus, action id 1 means delete and id 2 means edit. The handlers check the
        // id, not the item's position, so the order of the items can change freely.
        quickAction = QuickAction(this, 0).also {
            val deleteItem = ActionItem(1, getString(R.string.com_delete))
            it.addActionItem(deleteItem)
            it.setOnActionItemClickListener { item ->
                if (item.actionId == 1) {
                    // If imageView is null, the delete is skipped.
                    this.imageView?.removeSelectedAnnotation()
                }
            }
        }

        quickActionText = QuickAction(this, 0).also {
            val deleteItem = ActionItem(1, getString(R.string.com_delete))
            val editItem = ActionItem(2, getString(R.string.com_edit))
            it.addActionItem(deleteItem)
            it.addActionItem(editItem)
            it.setOnActionItemClickListener { item ->
                if (item.actionId == 1) {
                    this.imageView?.removeSelectedAnnotation()
                } else if (item.actionId == 2) {
                    (this.imageView?.getSelectedAnnotation() as? DrawTextAnnotation)
                        ?.let { textAnnotation ->
                            textAnnotation.editText()
                        }
                }
            }
        }

        quickActionRulerBase = QuickAction(this, 0).also {
            val deleteItem = ActionItem(1, getString(R.string.com_delete))
            val editItem = ActionItem(2, getString(R.string.com_edit))

            // Edit is added before delete, so this menu lists Edit first, which is the reverse of
            // the text menu. The ids keep the same meaning.
            it.addActionItem(editItem)
            it.addActionItem(deleteItem)
            it.setOnActionItemClickListener { item ->
                val selectedAnnotation =
                    this.imageView?.getSelectedAnnotation() as? DrawRulerBaseAnnotation
                // A selection that is not a DrawRulerBaseAnnotation is ignored for both actions.
                // Both actions go through a confirmation step instead of acting at once.
                if (selectedAnnotation != null) {
                    if (item.actionId == 1) {
                        // Confirm deleting the ruler base annotation
                        showConfirmDeleteRulerBase(selectedAnnotation)
                    } else if (item.actionId == 2) {
                        // Confirm editing the ruler base annotation
                        showConfirmEditRulerBase(selectedAnnotation)
                    }
                }
            }
        }
    }

}

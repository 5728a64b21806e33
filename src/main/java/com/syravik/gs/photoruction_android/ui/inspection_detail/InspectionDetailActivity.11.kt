package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.item.ListFilterPlan
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.ui.inspection_list.InspectionListActivity
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.plan_view_item_filter.PlanViewItemFilterActivity
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import kotlin.math.max
import kotlin.math.min

class InspectionDetailActivity : AppCompatActivity(), SubsamplingScaleImageView.OnStateChangedListener,
    SelectTaskPinListener, DrawAnnotationScaleImageView.DrawTextAnnotationListener, KeyboardHeightObserver,
    SharePlanListener, DrawAnnotationScaleImageView.EnableButtonListener,
    PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener,
    SelectedPlanAdapter.OnItemClickListener, PlanPagerAdapter.OnSetupViewListener,
    PlanPagerAdapter.OnItemClickDownloadListener, PlanMergeTileImageTask.PlanMergeTileImageTaskListener,
    VersionAdapter.ClickVersionListener, SelectVersionDialog.SelectVersionListenner {

    private lateinit var binding: ActivityInspectionDetailBinding
    private var categoryId: String? = null
    private var folderId: String? = null
    private var imageView: DrawAnnotationScaleImageView? = null
    private var isFullMode: Boolean = false

    private val itemList : MutableList<PlanItem> = mutableListOf()
    private var listFilterPlan : ListFilterPlan? = null
    private var planId: String? = null
    private var taskId: String? = null
    private var taskModeFlg: Boolean = false
    private var titleTask: String? = null
    private var tmpSelectedAnnotations: List<BaseDrawAnnotation>? = null

    private var topOffset : Float = 0f
    private var viewPager: InspectionDetailViewPager? = null

    private fun showConfirmDeleteRulerBase(annotation: DrawRulerBaseAnnotation) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.alert_delete_ruler_base_title)
        builder.setMessage(R.string.alert_delete_ruler_base_message)
        builder.setPositiveButton(R.string.com_delete) { _, _ ->
            imageView?.removeAnnotation(annotation, true)
        }
        builder.setNegativeButton(R.string.com_return, null)
        builder.setCancelable(true)
        builder.show()
    }

    private fun showConfirmEditRulerBase(annotation: DrawRulerBaseAnnotation) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.alert_edit_ruler_base_title)
        builder.setMessage(R.string.alert_edit_ruler_base_message)
        builder.setPositiveButton(R.string.do_edit) { _, _ ->
            shouldUpdateRulerBase(annotation)
        }
        builder.setNegativeButton(R.string.com_return, null)
        builder.setCancelable(true)
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 11 && resultCode == AppCompatActivity.RESULT_OK -> {
                layerId = data?.getStringExtra("layer_id")
                binding.sheetName.text = data?.getStringExtra("sheet_name")
                // The realm is opened only for the reload and closed before the pins are redrawn.
                var realmUtils = RealmConfigurationUtils(this)
                reloadPaintDraws(realmUtils)
                realmUtils.closeRealm()
                viewTaskPin()
            }
            // Handled for every result code; with no data isPinChkVisible is null, so the pin
            // color is left unchanged but task mode is still cancelled.
            requestCode == 41 -> {
                val color = data?.getStringExtra("color")
                val isPinChkVisible = data?.getBooleanExtra("isPinChkVisible", false)
                isPinChkVisible?.let { imageView?.changePinColor(color, it) }
                binding.taskModeBottomLayout.visibility = View.GONE
                cancel()
            }
            requestCode == 100 -> {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    // The returned index is used only when it falls inside the saved list, and the
                    // list is cleared whatever the result.
                    tmpSelectedAnnotations?.also { tempAnnotations ->
                        (data?.getIntExtra(
                            "selected",
                            -1
                        ))?.takeIf { it >= 0 && it < tempAnnotations.size }?.also { index ->
                            imageView?.select(tempAnnotations[index])
                        }
                    }
                }
                // Clear the temporary annotations after handling the selection result
                tmpSelectedAnnotations = null
            }
            requestCode == 101 && resultCode == AppCompatActivity.RESULT_OK -> {
                val selectedPlanId = data?.getStringExtra("plan_selected")
                val selectedFolderId = data?.getStringExtra("folder_plan_selected")
                // A plan from another folder restarts this screen with the new ids; a plan in the
                // same folder only moves the pager, and an id not in itemList leaves the page
                // unchanged.
                if (folderId != selectedFolderId) {
                    val i = Intent(this, InspectionDetailActivity::class.java)
                    i.putExtra("planId", selectedPlanId)
                    i.putExtra("folderId", selectedFolderId)
                    startActivity(i)
                    finish()
                } else if (planId != selectedPlanId) {
                    for (i in itemList.indices) {
                        if (selectedPlanId == itemList[i].id) {
                            viewPager?.currentItem = i
                            break
                        }
                    }
                }
            }
            // Start task
            requestCode == 103 && resultCode == AppCompatActivity.RESULT_OK -> {
                // Set UI for Task mode
                binding.returnPlanList.visibility = View.GONE
                binding.cancel.visibility = View.VISIBLE
                binding.toolbarPlanTitle.text = getString(R.string.tap_and_add_task)
                binding.bottomLayoutInspection.visibility = View.GONE
                binding.taskModeBottomLayout.visibility = View.VISIBLE
                binding.sheetListBtn.visibility = View.GONE
                binding.btnSelectInspection.visibility = View.VISIBLE
                // 48dp converted to pixels for the current density, 144 px at density 3.
                binding.minimapView.translationY = pxFromDp(this, 48f)
                binding.btnSelectVersion.visibility = View.GONE
                binding.layoutFrameBottom.visibility = View.GONE
                binding.layoutSelectPlan.visibility = View.GONE
                binding.btnShare.visibility = View.GONE

                val color: String?
                taskModeFlg = true

                imageView?.drawable = true

                binding.tvNameInspection.text = data?.getStringExtra("title").also { taskName ->
                    this.titleTask = taskName
                }

                color = data?.getStringExtra("color")
                this.categoryId = data?.getStringExtra("categoryId")
                this.taskId = data?.getStringExtra(InspectionListActivity.TASK_ID)

                // Color.parseColor throws IllegalArgumentException for an unrecognised color
                // string.
                binding.imgColorInspection.setBackgroundColor(Color.parseColor(color))
                imageView?.setCategory(categoryId,color)
                imageView?.setAnnotationType(AnnotationType.PIN)
            }
            requestCode == 102 && resultCode == AppCompatActivity.RESULT_OK -> {
                // Get List Category Filter From Intent
                listFilterPlan = data?.getSerializableExtra(PlanViewItemFilterActivity.FILTER_PLAN) as? ListFilterPlan
                // Set List Category Filter For ImageView
                imageView?.setFilter(listFilterPlan)
                // Refresh all pin after get category
                viewTaskPin()
            }
            else -> {
                // Cancelled results and any other request codes fall here and restore the held
                // layer, category and sheet name.
                holdLayerId()
                holdCategoryIdAndCategoryColor()
                setSheetName()
            }
        }
    }

    override fun onBackPressed() {
        Log.i("Draw annotation", "Back press")
        // A hidden inspection bottom bar means a mode such as task mode is active, so Back leaves
        // that mode instead of closing the screen.
        if (binding.bottomLayoutInspection.visibility == View.GONE) {
            cancel()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Shared by every instance, so the value survives the restart started for another folder.
         */
        var layerId : String? = null
        fun pxFromDp(context: Context, dp: Float): Float {
            // dp times density, for example 16dp at density 2 is 32 px.
            return dp * context.resources.displayMetrics.density
        }
    }

    override fun onCenterChanged(newCenter: PointF, origin: Int, vTranslate: PointF) {
        imageViewChangeCenter(newCenter)
    }

    private fun imageViewChangeCenter(newCenter: PointF) {
        binding.minimapView.apply {
            // Every center change cancels the pending fade and shows the minimap again, so it
            // stays visible while panning and disappears about 800 ms after the last change.
            clearAnimation()
            visibility = View.VISIBLE
        }
        imageView?.let { imageView ->
            // Sub image height
            val viewHeight =
                ((imageView.sWidth.toFloat() * imageView.height / imageView.width - imageView.sHeight
                        + imageView.sHeight) * imageView.minScale / imageView.scale)
            // Sub image width
            val viewWidth = imageView.sWidth * imageView.minScale / imageView.scale

            // Only the top edge is clamped at zero, and the visible height fraction is capped at 1
            // so a zoomed-out image never reports more than its full height.
            val topY = max(0.0, (newCenter.y - viewHeight / 2).toDouble()).toFloat()
            val percentHeight = min(1.0, (viewHeight / imageView.sHeight).toDouble()).toFloat()

            val x = newCenter.x - viewWidth / 2
            Log.i("Minimap", "X:$x Y: $topY\n percentHeight: $percentHeight")
            binding.minimapView.onCenterChange(
                x / imageView.sWidth, topY / imageView.sHeight,
                viewWidth / imageView.sWidth, percentHeight
            )
        }

        // Any pan or zoom switches the screen into full mode.
        if (!isFullMode) {
            setFullMode(true)
        }
        // Fade-out waits 500 ms, lasts 300 ms, and hides the minimap when it ends.
        val animation: Animation = AlphaAnimation(1.0f, 0.0f)
        animation.interpolator = AccelerateInterpolator()
        animation.startOffset = 500
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.minimapView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // attach the fade-out animation to the minimap
        binding.minimapView.animation = animation
    }

    private var keyboardHeight = 0f
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // Repeated reports of the same height are ignored; zero or less means the keyboard is
        // hidden, so the toolbar is hidden too.
        if (height.toFloat() != keyboardHeight) {
            keyboardHeight = height.toFloat()
            if (height <= 0) {
                updateKeyboardToolbarBottomMargin(height)
                binding.keyboardToolbar.visibility = View.GONE
            } else {
                // The root layout position is read 200 ms after the height is reported, not at the
                // moment of the callback.
                Handler().postDelayed(
                    {
                        val location = IntArray(2)
                        binding.rootLayout.getLocationOnScreen(location)
                        // Only a negative on-screen top counts, meaning the root layout has been
                        // pushed above the screen; topOffset is then subtracted as well.
                        var transitionYOffset =
                            min(0.0, location[1].toDouble()).toFloat()
                        if (transitionYOffset < 0) {
                            transitionYOffset -= topOffset
                        }
                        binding.keyboardToolbar.visibility = View.VISIBLE

                        // The margin is the keyboard height plus the negative screen offset plus
                        // 16dp rounded to the nearest pixel; at density 2 with height 800 and the
                        // root at -100 (topOffset 0) it is 800 - 100 + 32 = 732.
                        updateKeyboardToolbarBottomMargin(
                            height + transitionYOffset.toInt()
                                    + ((resources.displayMetrics.density * 16f) + 0.5f).toInt()
                        )
                    },
                    200L
                )
            }
        }
    }

}

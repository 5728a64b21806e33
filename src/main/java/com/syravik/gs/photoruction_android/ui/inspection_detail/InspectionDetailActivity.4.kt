package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.item.VersionItem
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.util.ArrayList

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
    PlanPagerAdapter.OnItemClickDownloadListener, PlanMergeTileImageTask.PlanMergeTileImageTaskListener,
    VersionAdapter.ClickVersionListener,
    SelectVersionDialog.SelectVersionListenner {

    private lateinit var binding: ActivityInspectionDetailBinding

    private var viewPager: InspectionDetailViewPager? = null

    // PopupWindow
    private var popupWindow: PopupWindow? = null

    private var imageView: DrawAnnotationScaleImageView? = null

    private var selectedAnnotation: AnnotationType? = null

    //task flag
    private var taskModeFlg: Boolean = false

    private var isAnnotationMode = false

    private var isVersion = false

    private var paletteFigure: LinearLayout? = null

    private var paletteDimension: LinearLayout? = null

    private var paletteAreaPlus: LinearLayout? = null

    private var paletteColor: LinearLayout? = null

    private var paletteColor2: LinearLayout? = null

    private var planId: String? = null

    private var planVersion: VersionItem? = null

    /**
     * translationY that endDrawing gives the minimap on leaving drawing mode.
     */
    private var yMinimap = 0f

    //set list data
    private val itemList: MutableList<PlanItem> = ArrayList()

    private var planItem: PlanItem? = null

    /**
     * Visibility that endDrawing gives the plan-selection tab on leaving drawing mode.
     */
    private var showHideTabSelectPlan = View.GONE

    private val NULL_PARENT: ViewGroup? = null

    // handle change Pan/Zoom when change screen mode
    private fun changePanZoomEnable(panZoomEnable: Boolean) {
        imageView?.setPanEnabled(panZoomEnable)
        imageView?.setZoomEnabled(panZoomEnable)
    }

    fun setSelectedAnnotation(selectedAnnotation: AnnotationType) {
        clearEditTextForDrawText()

        imageView?.finishEditText()

        // Reads the annotation that is being replaced, so this must run before the assignment
        // below; leaving a polygon mode hides the finish button and puts back the undo row.
        if (this.selectedAnnotation == AnnotationType.DIM_POLYGON
            || this.selectedAnnotation == AnnotationType.AREA_POLYGON
        ) {
            // Reset visible
            binding.layoutUndo.visibility = if (selectedAnnotation != AnnotationType.NONE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.btnFinishPolygon.visibility = View.GONE
        }

        this.selectedAnnotation = selectedAnnotation

        imageView?.setAnnotationType(selectedAnnotation)

        if (selectedAnnotation == AnnotationType.RULE_LINE) {
            showDialogRulerBaseGuide()
        } else if (selectedAnnotation == AnnotationType.DIM_POLYGON || selectedAnnotation == AnnotationType.AREA_POLYGON) {
            binding.layoutUndo.visibility = View.GONE
            binding.btnFinishPolygon.visibility = View.VISIBLE
        } else if (isAnnotationMode) {
            binding.layoutUndo.visibility = View.VISIBLE
            binding.btnFinishPolygon.visibility = View.GONE
        }
    }

    // Shows the ruler guide dialog and fades it out
    private fun showDialogRulerBaseGuide() {
        val builder = AlertDialog.Builder(this)
        // With no parent, the inflated root gets no layout params from a container; the dialog
        // places it.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_ruler_base_guide, NULL_PARENT)
        builder.setCancelable(true)
        builder.setView(view)
        val dialog = builder.show()
        val window: Window? = dialog.window
        // Transparent window background, so only the guide view is seen while it fades.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Fades from opaque to invisible over 2000 ms and dismisses the dialog when it ends. The
        // user can also close it early because it is cancelable.
        val aa = AlphaAnimation(1f, 0f)
        aa.interpolator = AccelerateInterpolator()
        aa.startOffset = 0
        aa.duration = 2000
        aa.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                dialog.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        view.animation = aa
    }

    override fun setEnable(isEnable: Boolean) {
        binding.btnRedo.isEnabled = isEnable
        // Only redo follows the flag; undo is set enabled for either value.
        binding.btnUndo.isEnabled = true
    }

    fun cancel() {
        // Swiping between plans comes back before the drawing UI is torn down.
        viewPager?.setPagingEnabled(true)
        endDrawing()
        clearEditTextForDrawText()
        // The Realm handle is opened just for reloadPaintDraws and closed right after it.
        val transform: RealmConfigurationUtils = RealmConfigurationUtils(this)
        reloadPaintDraws(transform)
        transform.closeRealm()
        viewTaskPin()
        isAnnotationMode = false
        resetFlg(AnnotationType.NONE)
        // Reset layout
        resetLayout()
        resetLayoutFigrueAndMeasurement()
    }

    // handle click version
    override fun onClick(planVersion: VersionItem) {
        popupWindow?.let {
            if (it.isShowing) it.dismiss()
        }
        // Reference comparison: an equal but separate VersionItem still reloads the plan and
        // image.
        if (this.planVersion !== planVersion) {
            // Reload the plan item
            val plan = RealmConfigurationUtils(this).getInstance()
                .where(RLMPlan::class.java).equalTo("id", planId).findFirst()
            plan?.let {
                planItem = PlanItem().also { planItem ->
                    planItem.setFields(
                        this,
                        it
                    )
                }
            }
            val manager = AccountManager(this)
            // preparing data
            val imgFile = planItem?.getImageFile(this, manager, planVersion)
            // With no image file on disk, the download dialog opens and the current version, label
            // and image stay as they were.
            if (imgFile == null || !imgFile.exists()) {
                // case of no loadData file
                SelectVersionDialog(this, planVersion).show()
            } else {
                // No version is shown yet and the chosen one has an empty id, so nothing changes;
                // the popup is already dismissed and planItem already reloaded.
                if (this.planVersion == null && planVersion.id.isEmpty()) {
                    return
                }
                this.planVersion = planVersion
                binding.btnSelectVersion.text = planVersion.name
                imageView?.setImage(ImageSource.uri("$imgFile"))
                // minimapView
                planItem?.let { plan ->
                    val mImgFile = plan.getImageThumbFile(baseContext, manager, planVersion)
                    // handle Null Point
                    if (mImgFile != null && mImgFile.exists()) {
                        binding.minimapView.loadImageFile(mImgFile)
                    }
                }
            }
        }
    }

    /**
     * Shows the failure dialog for a task PDF download
     *
     * @param code error code of the download
     */
    private fun downloadTaskPDFFailure(code: Int) {
        // Posted to the UI thread so the dialog can be raised from any thread.
        runOnUiThread {
            var messageSrc: Int = R.string.alert_download_task_pdf_failure_connect_message
            // Code 1 gives the file-too-large message and 3 the deleted message; every other code,
            // such as 2, keeps the connection message.
            when (code) {
                1 -> {
                    // 1: Capacity exceeded
                    // 1: 容量の上限超過
                    messageSrc =
                        R.string.alert_download_task_pdf_failure_file_large_message
                }

                3 -> {
                    // 3: File deletion
                    // 3:ファイル削除
                    messageSrc =
                        R.string.alert_download_task_pdf_failure_deleted_message
                }

                else -> {
                    // Other codes: connection failure message
                }
            }

            // Dialog display
// ダイアログ表示
            AlertDialog.Builder(this)
                .setTitle(R.string.shared_failure)
                .setMessage(messageSrc)
                .setNegativeButton(R.string.com_return, null)
                .show()
        }
    }

    /**
     * Check show btn
     *
     * @param position
     */
    private fun checkShowButton(position: Int) {
        // Tested before the last-position check, so a one-item list (position 0, size 1) shows
        // Next and hides Back. An empty list gives size - 1 = -1, which no page position matches.
        if (position == 0) {
            //get postion page 0
// ページ位置は0
            setVisibilityButton(isBack = false, isNext = true)
        }
        // If the current position is at the end of the PlanItem list, switch the NEXT button off
// 現在位置がPlanItemリストの末尾の場合は、NEXTボタンをオフにする
        else if (position == itemList.size - 1) {
            setVisibilityButton(isBack = true, isNext = false)
        } else {
            setVisibilityButton(isBack = true, isNext = true)
        }
    }

    /**
     * ボタン表示設定
     */
    private fun setVisibilityButton(isBack: Boolean, isNext: Boolean) {
        binding.btnBackPlan.visibility = if (isBack) View.VISIBLE else View.GONE
        binding.btnNextPlan.visibility = if (isNext) View.VISIBLE else View.GONE
    }

    private fun endDrawing() {
        taskModeFlg = false
        showNavBarItems(listOf(binding.btnShare, binding.returnPlanList))
        setPlanName()
        binding.btnShare.visibility = View.VISIBLE
        binding.bottomLayoutInspection.visibility = View.VISIBLE
        binding.taskModeBottomLayout.visibility = View.GONE
        binding.sheetListBtn.visibility = View.GONE
        binding.btnSelectInspection.visibility = View.GONE
        // Moves the minimap back to its saved offset.
        binding.minimapView.translationY = yMinimap
        binding.toolBar.visibility = View.VISIBLE
        binding.layoutFrameBottom.visibility = View.VISIBLE
        // version button
        binding.btnSelectVersion.visibility = if (isVersion) View.VISIBLE else View.GONE
        // Puts back the tab visibility held in showHideTabSelectPlan rather than a fixed value.
        binding.layoutSelectPlan.visibility = showHideTabSelectPlan
        binding.paletteLayout.visibility = View.GONE
        binding.paletteDrawLayout.visibility = View.GONE
        binding.layoutUndo.visibility = View.GONE
        paletteFigure?.let {
            it.visibility = View.GONE
        }
        paletteDimension?.let {
            it.visibility = View.GONE
        }
        paletteAreaPlus?.let {
            it.visibility = View.GONE
        }
        paletteColor?.let {
            it.visibility = View.GONE
        }
        paletteColor2?.let {
            it.visibility = View.GONE
        }
        // Enable panning / zoom on the plan
        changePanZoomEnable(true)
        // Clears the drawing log and turns off undo and redo in one step, so neither button stays
        // enabled once its history is gone.
        imageView?.getLogObjectList()?.clear()
        binding.btnUndo.isEnabled = false
        binding.btnRedo.isEnabled = false
        // Turns drawing off and brings back double tap, which restores normal viewing, before the
        // view's own cancel runs.
        imageView?.drawable = false
        imageView?.setAddTaskPinMode(false)
        imageView?.setDoubleTap(true)
        imageView?.cancel()
    }

}

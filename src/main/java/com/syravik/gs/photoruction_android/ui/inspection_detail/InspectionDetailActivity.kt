package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.item.ListFilterPlan
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.item.VersionItem
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightProvider
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.kaopiz.kprogresshud.KProgressHUD
import me.piruin.quickaction.QuickAction

/**
 * The activity itself implements all of these listener interfaces, so it can be registered
 * directly as the callback for each of these views, adapters, tasks and dialogs.
 */
class InspectionDetailActivity : AppCompatActivity(), SubsamplingScaleImageView.OnStateChangedListener,
    SelectTaskPinListener, DrawAnnotationScaleImageView.DrawTextAnnotationListener,
    KeyboardHeightObserver, SharePlanListener, DrawAnnotationScaleImageView.EnableButtonListener,
    PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener, SelectedPlanAdapter.OnItemClickListener,
    PlanPagerAdapter.OnSetupViewListener, PlanPagerAdapter.OnItemClickDownloadListener,
    PlanMergeTileImageTask.PlanMergeTileImageTaskListener, VersionAdapter.ClickVersionListener,
    SelectVersionDialog.SelectVersionListenner {

    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so assignment has to happen before any access.
     */
    private lateinit var binding: ActivityInspectionDetailBinding
    private lateinit var viewModel: InspectionDetailViewModel
    private var viewPager: InspectionDetailViewPager? = null
    private var inspectionName : String? = null
    var imageView : DrawAnnotationScaleImageView? = null
    var toolTipRelativeLayout : RelativeLayout? = null
    var quickAction : QuickAction? = null
    var quickActionText : QuickAction? = null
    var quickActionRulerBase : QuickAction? = null
    var keyboardHeight = 0f
    var topOffset = 0f
    private var yMinimap = 0F
    private var taskModeFlg = false
    private var figureFlg = false
    private var measurementFlg = false
    private var colorFlg = false
    private var selectedAnnotation: AnnotationType? = null
    private var isFullMode = false
    private var isAnnotationMode = false
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var paletteColor: LinearLayout? = null
    private var paletteColor2: LinearLayout? = null
    private var paletteFigure: LinearLayout? = null
    private var adapter: PlanPagerAdapter? = null
    private var popupWindow: PopupWindow? = null
    private var selectedPlanAdapter: SelectedPlanAdapter? = null
    private var progress: KProgressHUD? = null
    private var prevFlg = false
    private var listFilterPlan: ListFilterPlan? = null
    /**
     * Both lateinit palettes must be assigned before first use, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paletteAreaPlus: LinearLayout
    private lateinit var paletteDimension: LinearLayout
    private var NULL_PARENT: ViewGroup? = null
    private var taskId: String? = null
    private var titleTask: String? = null
    private var folderId : String? = null
    private var categoryId : String? = null
    private var taskIds: String? = null
    private var planVersion : VersionItem? = null
    private var isVersion = false
    private var indexPlan = 0

    companion object {
        /**
         * Request codes must stay distinct from each other so that returned results can be told
         * apart by code.
         */
        private const val REQUEST_CODE_SELECT_ANNOTATIONS = 100
        private const val REQUEST_CODE_BROWSE_PLAN_HISTORY = 101
        private const val REQUEST_CODE_FILTER_PLAN = 102
        private const val REQUEST_CODE_ADD_INSPECTION = 103
        /**
         * Kept in the companion object, so one value is shared by every instance of this activity
         * and lasts beyond any single instance.
         */
        var layerId: String? = null

        /**
         * Converts density-independent pixels to physical pixels using the screen density. For
         * example, 16dp on a screen with density 2.0 gives 32px. The result is fractional, so
         * callers needing whole pixels must round it.
         */
        fun pxFromDp(context: Context, dp: Float): Float {
            return dp * context.resources.displayMetrics.density
        }
    }

    // Toolbar buttons handled together
    private val toolbarButtonItems = intArrayOf(
        R.id.return_plan_list,
        R.id.cancel,
        R.id.save,
        R.id.btnHistory
    )
    private var mTaskId = ""
    private val itemList = mutableListOf<PlanItem>()
    private val listVersion = mutableListOf<VersionItem>()
    private var showHideTabSelectPlan = 8

    private var planId : String? = null
    private var layerName: String? = null
    private var planItem: PlanItem? = null
    var tmpSelectedAnnotations: List<BaseDrawAnnotation>? = null
}

/*
 * Shows the sheets of one inspection folder as swipeable pages, draws task pins and drawing
 * annotations over the current sheet's image, and lets the user switch into an annotation mode or
 * a task-pin mode whose results go into local Realm tables of unsent changes. onCreate reads the
 * plan, folder and layer ids from the intent and asks InspectionDetailViewModel for the folder's
 * layers. When they arrive, setUpSelectPlan builds one PlanItem per layer and a pager, and every
 * later page change goes through setupView, which picks the page's image view and reloads
 * versions, drawings, category, sheet name, palettes and pins in that order. Drawing edits stay in
 * the image view until save() turns them into unsent drawing rows in one Realm transaction, or
 * cancel() drops them by reloading from Realm. layerId lives in the companion object, so all
 * instances of this activity read and write one shared value.
 */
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
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.UnsentAddTaskAPI
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.LogObject
import com.syravik.gs.photoruction_android.ui.history_plan_dialog.HistoryPlanDialogActivity
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity
import com.syravik.gs.photoruction_android.ui.plan_detail.AddSheetDialog
import com.syravik.gs.photoruction_android.ui.plan_view_item_filter.PlanViewItemFilterActivity
import com.syravik.gs.photoruction_android.ui.sheet_list.SheetListActivity
import com.syravik.gs.photoruction_android.ui.task_list.TaskListActivity
import com.syravik.gs.photoruction_android.utils.FilterPlanUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.UnitUtils
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import android.annotation.SuppressLint
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import com.syravik.gs.photoruction_android.item.FilterPlanItem
import com.syravik.gs.photoruction_android.item.PlanTaskItem
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.ui.inspection_list.InspectionListActivity
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AlertDialog
import com.davemorrissey.labs.subscaleview.ImageSource
import java.util.ArrayList
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.PaintObject
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import io.realm.RealmList
import java.util.UUID
import rx.Observable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.syravik.gs.photoruction_android.type.AnnotationTypeMenu
import com.syravik.gs.photoruction_android.type.AreaTypePlus
import com.syravik.gs.photoruction_android.type.ColorType
import com.syravik.gs.photoruction_android.type.DimensionType
import com.syravik.gs.photoruction_android.type.FigureType
import android.view.View.GONE
import android.view.View.VISIBLE
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView.DrawTextAnnotationListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter.ClickVersionListener
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog.SelectVersionListenner
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnStateChangedListener
import android.text.TextUtils
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer
import com.syravik.gs.photoruction_android.infra.repository.PaintObjectRepository
import java.io.File
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.math.ceil
import me.piruin.quickaction.ActionItem
import android.os.Handler
import kotlin.math.max
import kotlin.math.min
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import com.syravik.gs.photoruction_android.plan_detail_item.ViewHelper
import com.syravik.gs.photoruction_android.ui.select_annotation_dialog.SelectAnnotationActivity
import com.syravik.gs.photoruction_android.ui.task_share_preview.TaskSharePreviewActivity
import com.syravik.gs.photoruction_android.utils.Utilities
import java.util.Objects
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent
import com.syravik.gs.photoruction_android.eventBus.PlanDrawingAddedEvent
import com.syravik.gs.photoruction_android.eventBus.TaskCreateEvent
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTaskPinAnnotation
import com.syravik.gs.photoruction_android.ui.plan_detail.ShareBottomSheetFragment
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils

/**
 * Implements the listener interfaces of the image view, pager adapter, plan strip adapter, version
 * popup and dialog, PDF download runnable, tile-merge task and keyboard height provider, so each
 * of those components calls back into this one instance; several overrides near the end are empty
 * and exist only to satisfy those interfaces.
 */
class InspectionDetailActivity : AppCompatActivity(), SubsamplingScaleImageView.OnStateChangedListener,
    SelectTaskPinListener, DrawAnnotationScaleImageView.DrawTextAnnotationListener,
    KeyboardHeightObserver, SharePlanListener, DrawAnnotationScaleImageView.EnableButtonListener,
    PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener, SelectedPlanAdapter.OnItemClickListener,
    PlanPagerAdapter.OnSetupViewListener, PlanPagerAdapter.OnItemClickDownloadListener,
    PlanMergeTileImageTask.PlanMergeTileImageTaskListener, VersionAdapter.ClickVersionListener,
    SelectVersionDialog.SelectVersionListenner {
    /**
     * Assigned in onCreate only after the screen-width check passes; when that check fails the
     * activity finishes before inflating, so code that can run in that case must not read binding.
     */
    private lateinit var binding: ActivityInspectionDetailBinding
    /**
     * Supplies the layer list, project user, Realm user and external-app flag; obtained through
     * ViewModelProvider, so it is scoped to this activity.
     */
    private lateinit var viewModel: InspectionDetailViewModel
    /**
     * Created in setUpSelectPlan only when at least one plan item exists and added to the root
     * layout there; until then, and for an empty folder, it stays null, which is why every use
     * goes through a safe call.
     */
    private var viewPager: InspectionDetailViewPager? = null
    /**
     * Toolbar title for browse mode: first taken from the intent, then rebuilt from the selected
     * item's name and floor name on each page change, and written to the title by setPlanName.
     */
    private var inspectionName : String? = null
    /**
     * The drawing surface of the current page. setPlan replaces it each time setupView runs,
     * taking the pager adapter's view for the current item or, when the adapter has none, a new
     * view that is not attached to any layout.
     */
    var imageView : DrawAnnotationScaleImageView? = null
    /**
     * Full-screen overlay holding the one-pixel anchor used to position quick-action menus;
     * setupLayout removes the previous overlay and adds a new one on each plan load.
     */
    var toolTipRelativeLayout : RelativeLayout? = null
    /**
     * Menu for ordinary annotations with a single delete action (id 1); didSelectAnnotation uses
     * it for anything that is neither a text nor a ruler base annotation.
     */
    var quickAction : QuickAction? = null
    /**
     * Menu for text annotations: action id 1 deletes the selected annotation, id 2 puts the
     * selected text annotation back into editing.
     */
    var quickActionText : QuickAction? = null
    /**
     * Menu for the ruler base annotation; both of its actions open a confirmation dialog before
     * deleting or editing.
     */
    var quickActionRulerBase : QuickAction? = null
    /**
     * Last keyboard height reported, in pixels; onKeyboardHeightChanged compares against it so
     * repeated reports of the same height do nothing.
     */
    var keyboardHeight = 0f
    /**
     * On-screen y of the root layout, captured once from the first layout pass where it is
     * positive; onKeyboardHeightChanged subtracts it when the root has been pushed above the
     * screen top.
     */
    var topOffset = 0f
    /**
     * The minimap's translationY as recorded in didLoadImage; annotation mode, the bottom-bar task
     * mode and endDrawing put the minimap back to this value.
     */
    private var yMinimap = 0F
    /**
     * True while the user is placing a task pin; shouldShowToolbar keeps the toolbar visible in
     * full mode while it is set, and endDrawing and cancelHighlightWhenPaletteClosed clear it.
     */
    private var taskModeFlg = false
    /**
     * Set while the figure sub-palette is open; onClickAnnotation copies it into prevFlg before
     * resetFlg clears it, so the next value can be its inverse.
     */
    private var figureFlg = false
    /**
     * Same role as figureFlg for the dimension and area sub-palettes; updateRulerAndResetView also
     * reads it to decide whether to leave the measurement tool.
     */
    private var measurementFlg = false
    /**
     * Set while the two colour rows are shown; resetLayout and resetFlg clear it, and
     * onClickAnnotation saves it around resetLayout when the colour item is tapped.
     */
    private var colorFlg = false
    /**
     * The tool last passed to the image view; null until the first setSelectedAnnotation call, so
     * drawingSelected, figureSelected and measurementSelected all read false before that.
     */
    private var selectedAnnotation: AnnotationType? = null
    /**
     * Toggled by a single tap and forced on by any pan; setFullMode hides the bottom bars,
     * disables paging and lets shouldShowToolbar hide the toolbar.
     */
    private var isFullMode = false
    /**
     * True from tapping the annotation mode button until save or cancel; while it is set,
     * setSelectedAnnotation shows the undo bar for non-polygon tools.
     */
    private var isAnnotationMode = false
    /**
     * Created in onCreate and started after the first layout; its observer is attached in
     * onResume, detached in onPause, and the provider is closed in onDestroy.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    /**
     * The palette rows from here on are built in setupLayout and added to the root layout; they
     * start null, so every access is a safe call. paletteColor and paletteColor2 are the upper and
     * lower colour rows, chosen by each ColorType's upperRow flag.
     */
    private var paletteColor: LinearLayout? = null
    private var paletteColor2: LinearLayout? = null
    /**
     * Row of shape choices shown while the figure item is active.
     */
    private var paletteFigure: LinearLayout? = null
    /**
     * Pager adapter over itemList; it supplies the image view of each page through getImageView.
     */
    private var adapter: PlanPagerAdapter? = null
    /**
     * Version list popup, kept so onClick(VersionItem) can dismiss it after a choice.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Horizontal plan strip adapter, created only when the folder has more than one plan item;
     * null otherwise, so its setLayerId calls are skipped for a single sheet.
     */
    private var selectedPlanAdapter: SelectedPlanAdapter? = null
    /**
     * Progress HUD currently shown, or null; showHud and dismissHud replace and clear it on the
     * main thread, so at most one HUD is tracked at a time.
     */
    private var progress: KProgressHUD? = null
    /**
     * Snapshot of figureFlg or measurementFlg taken in onClickAnnotation before resetFlg clears
     * both; the new flag becomes its inverse, so a second tap on the same item closes the
     * sub-palette.
     */
    private var prevFlg = false
    /**
     * Current filter; viewTaskPin reads its entry at index 1 for pin categories and
     * shareTaskPDFView reads the entry at index 0; null means no filter and every pin is drawn.
     */
    private var listFilterPlan: ListFilterPlan? = null
    /**
     * Area row, placed one row band below the dimension row and shown together with it.
     */
    private var paletteAreaPlus: LinearLayout? = null
    /**
     * Dimension row; activatePaletteItemLayout2 makes its items clickable only while a ruler base
     * exists.
     */
    private var paletteDimension: LinearLayout? = null
    /**
     * Never assigned in this class, so every inflate call that receives it gets a null parent and
     * returns an unattached view.
     */
    private var NULL_PARENT: ViewGroup? = null
    /**
     * Id of the task chosen in the inspection list; its subtasks and checklists are copied when
     * the pin is confirmed, and hasSubTask checks it.
     */
    private var taskId: String? = null
    /**
     * Title given to the task created at the pin; cleared when task mode starts from the bottom
     * bar and set from the inspection list result.
     */
    private var titleTask: String? = null
    /**
     * Folder whose layers fill the pager; compared with the history result to decide between
     * restarting the activity and just moving the pager.
     */
    private var folderId : String? = null
    /**
     * Category for new task pins: the newest category at setupView time, or the one returned by
     * the inspection list.
     */
    private var categoryId : String? = null
    /**
     * Comma-separated ids of the pins drawn by the last viewTaskPin call, for example "t1,t2";
     * sharePlan and shareTaskPDFView2 split it back into ids.
     */
    private var taskIds: String? = null
    /**
     * Selected plan version, or null before any choice; a VersionItem with an empty id stands for
     * the newest version and is passed on as an empty version id.
     */
    private var planVersion : VersionItem? = null
    /**
     * True when the current plan has stored versions; gates the version button in setupView,
     * endDrawing, setFullMode and disableBottomNavigation.
     */
    private var isVersion = false
    /**
     * Position in itemList of the page on screen; kept in step with the pager by the page
     * listener, the back and next buttons and onItemClick.
     */
    private var indexPlan = 0

    /**
     * Request codes for activity results; the sheet list (11) and task detail (41) screens use
     * literal codes instead.
     */
    companion object {
        private const val REQUEST_CODE_SELECT_ANNOTATIONS = 100
        private const val REQUEST_CODE_BROWSE_PLAN_HISTORY = 101
        private const val REQUEST_CODE_FILTER_PLAN = 102
        private const val REQUEST_CODE_ADD_INSPECTION = 103
        /**
         * Held in the companion object, so one value is shared by every instance of this activity;
         * the intent, the page listener and the sheet list result all overwrite it.
         */
        var layerId: String? = null

        /**
         * Converts density-independent pixels with the display density, e.g. 48 dp at density 2.0
         * gives 96 px.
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
    /**
     * Id of the first pin drawn by viewTaskPin, or empty when no pin is drawn; sharePlan reports
     * failure code 3 for a status 2 share when it is empty.
     */
    private var mTaskId = ""
    /**
     * One PlanItem per usable layer model, in the order the pager shows them; indexPlan and pager
     * positions index into it.
     */
    private val itemList = mutableListOf<PlanItem>()
    /**
     * Version choices for the popup, rebuilt by setupView: a placeholder for the newest version
     * with an empty id, followed by the plan's stored versions.
     */
    private val listVersion = mutableListOf<VersionItem>()
    /**
     * Saved visibility of the plan strip; 8 equals View.GONE. setUpSelectPlan sets it and
     * endDrawing restores the strip from it after a mode has hidden the strip.
     */
    private var showHideTabSelectPlan = 8

    /**
     * Plan of the current page; set from the intent and replaced by setupView, and used as the key
     * for drawings, tasks, versions and the ruler base.
     */
    private var planId : String? = null
    /**
     * Name shown for the sheet; setSheetName keeps the previous value when neither an unsent nor a
     * stored layer matches.
     */
    private var layerName: String? = null
    /**
     * PlanItem built by onClick(VersionItem) for the version flows; onSelectVersionDialog and the
     * String event handler use it.
     */
    private var planItem: PlanItem? = null
    /**
     * Annotations passed to didSelectAnnotations, kept until the chooser screen returns an index
     * into this list; cleared after every result for that request.
     */
    var tmpSelectedAnnotations: List<BaseDrawAnnotation>? = null

    /**
     * Checks the stored screen width, inflates the layout, wires the view model observers and
     * every button, and requests the folder's layers; the pager and the first setupView call only
     * happen later, when the layer list arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app = application as PhotoructionApplication
        // The popup width and palette margins below are computed from this stored screen width, so
        // with 0 the activity restarts the login judge screen in a fresh task and returns before
        // inflating anything.
        if (app.xScreen == 0) {
            val intent = Intent(this@InspectionDetailActivity, LoginJudgeActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
            return
        }

        binding = ActivityInspectionDetailBinding.inflate(layoutInflater)
        val view = binding.getRoot()
        setContentView(view)

        viewModel = ViewModelProvider(this)[InspectionDetailViewModel::class.java]

        viewModel.fetchProjectUser()

        // Archived projects lose the add-inspection, add-task and annotation buttons.
        viewModel.projectUser.observe(this@InspectionDetailActivity) { projectUser ->
            // hide add task button if project is archived
            if (projectUser.isArchived) {
                binding.btnAddInspection.visibility = View.GONE
                binding.addTaskModeInspection.visibility = View.GONE
                binding.annotationModeInspection.visibility = View.GONE  // Hide add annotation mode layout
            }
        }
        // Each Realm user value starts one UnsentTableAPI thread with the stored account fields
        // and the company id; the application-wide latch3 is first replaced by a fresh
        // single-count latch. save() calls viewModel.fetchRLMUser after writing unsent drawings.
        viewModel.rlmUser.observe(this@InspectionDetailActivity) { rlmUser ->
            val accountManager = AccountManager(this@InspectionDetailActivity)
            (getApplication() as PhotoructionApplication).latch3 = CountDownLatch(1)
            val apiu = UnsentTableAPI(
                this@InspectionDetailActivity,
                accountManager.userEmail,
                accountManager.userPassword,
                accountManager.userProjectId.toString() + "",
                rlmUser.companyId.toString() + "",
                accountManager.userId.toString() + "", findViewById<View?>(android.R.id.content)
                    .getRootView()
            )
            // Runs on a plain background thread, not on the thread pool used for PDF and tile
            // work.
            Thread(apiu).start()
        }

        // Reads the external-app flag from the default Realm into the view model; it runs before
        // setShareBtn, which reads that flag to show or hide the share button.
        setProjectUserFlg()

        // Undo and redo start disabled; setEnable and setEnableButton turn them on once the image
        // view has log entries.
        binding.btnRedo.setEnabled(false)
        binding.btnUndo.setEnabled(false)

        // Hide history plan layout for inspection mode
        binding.btnAddInspection.visibility = View.VISIBLE
        // Inspection mode hides the plan-history, add-sheet, version, sheet-list and plan bottom
        // bar controls; setupView later shows the version button again when the plan has versions.
        binding.btnHistory.visibility = View.GONE
        binding.addSheet.visibility = View.GONE
        binding.btnSelectVersion.visibility = View.GONE
        // Shifted 48 dp upward, converted with the display density by pxFromDp.
        binding.btnSelectVersion.translationY = -pxFromDp(this@InspectionDetailActivity, 48f)
        binding.sheetListBtn.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE

        // Show inspection bottom layout instead
        binding.bottomLayoutInspection.visibility = View.VISIBLE

        // Launch extras; layerId here overwrites the shared companion value and selects which page
        // setUpSelectPlan opens on.
        planId = getIntent().getStringExtra("planId")
        folderId = getIntent().getStringExtra("folderId")
        layerId = getIntent().getStringExtra("layerId")
        inspectionName = getIntent().getStringExtra("inspectionName")

        // Saved filter settings; viewTaskPin applies them, and the filter screen result replaces
        // them.
        this.listFilterPlan = FilterPlanUtils.getListFilterPlan(this)


        // Without a folderId no layer request is made here.
        folderId?.let {
            viewModel.fetchLayer(it)
        }
        // initialize plan layer/page
        viewModel.planLayers.observe(this@InspectionDetailActivity) { inspectionDataModels: List<InspectionDataModel>? ->
            Log.d("InspectionDetailActivity", "inspectionDataModels: $inspectionDataModels")
            // A null list is treated as empty, which hides the plan strip and creates no pager.
            setUpSelectPlan(inspectionDataModels ?: emptyList())
        }

        // setup segmented font size control
        binding.segmentedFontSize.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Each option passes its size to updatePaintTextFontSize, which changes the
                // default text size and any text being edited.
                R.id.rbtFontLarge -> updatePaintTextFontSize(300f) // Large
                R.id.rbtFontMedium -> updatePaintTextFontSize(100f) // Medium
                R.id.rbtFontSmall -> updatePaintTextFontSize(50f) // Small
            }
        }

        // Checking the button fires the listener above; while no image view is ready,
        // updatePaintTextFontSize returns without changing anything.
        binding.rbtFontLarge.isChecked = true  // Default to large font size
        binding.keyboardToolbar.visibility = View.GONE   // Hide keyboard toolbar

        // Started in a post so the root layout is attached first; heights reach this activity only
        // while onResume has set it as observer.
        keyboardHeightProvider = KeyboardHeightProvider(this@InspectionDetailActivity)
        binding.rootLayout.post(Runnable {
            keyboardHeightProvider?.start()
        })
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener {
                // Records the root layout's screen y once, on the first layout pass where it is
                // positive; later passes keep that value.
                if (topOffset == 0f) {
                    val location = IntArray(2)
                    binding.rootLayout.getLocationOnScreen(location)
                    if (location[1] > 0) {
                        topOffset = location[1].toFloat()
                    }
                }
            })

        // Ends a polygon measurement: STANDBY keeps annotation mode but selects no tool, and the
        // palette highlights and measurement icon are reset.
        binding.btnFinishPolygon.setOnClickListener(View.OnClickListener {
            setSelectedAnnotation(AnnotationType.STANDBY) // unselect all tools
            resetLayout()
            resetLayoutMeasurement()
        })

        // Opens the filter screen; its result under REQUEST_CODE_FILTER_PLAN replaces
        // listFilterPlan and redraws the pins.
        binding.btnFilterPlan.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@InspectionDetailActivity, PlanViewItemFilterActivity::class.java)
            val currentFilterPlan = imageView?.listFilterPlan
            currentFilterPlan?.let {
                intent.putExtra(PlanViewItemFilterActivity.FILTER_PLAN, it as Serializable)
            }
            // The current filter is sent only when the image view has one.
            startActivityForResult(intent, REQUEST_CODE_FILTER_PLAN)
        })

        // Leaves the screen directly, unlike the cancel button, which stays on the screen and only
        // leaves the current mode.
        binding.returnPlanList.setOnClickListener(View.OnClickListener { view: View? -> finish() })

        binding.cancel.setOnClickListener(View.OnClickListener { view -> this.cancel() })

        // Builds a new popup listing listVersion on every tap; the choice arrives in
        // onClick(VersionItem), which dismisses it.
        binding.btnSelectVersion.setOnClickListener(View.OnClickListener {
            val popupView = getLayoutInflater().inflate(R.layout.popup_select_version, null)

            popupWindow = PopupWindow(
                popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
            )

            val recyclerView = popupView.findViewById<RecyclerView>(R.id.recycler_version)
            val adapter = VersionAdapter(listVersion, this)
            val layoutManager: LinearLayoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val dividerItemDecoration: DividerItemDecoration =
                DividerItemDecoration(this, layoutManager.getOrientation())

            recyclerView.setLayoutManager(layoutManager)
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.setAdapter(adapter)

            // Half the stored screen width, e.g. 540 px on a 1080 px wide screen.
            popupWindow?.width = (this.application as PhotoructionApplication).xScreen / 2
            popupWindow?.isFocusable = true
            popupWindow?.elevation = UnitUtils.getPixelFromDp(this, 4).toFloat()

            popupView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )

            // Shown directly below the version button, with no offset.
            popupWindow?.showAsDropDown(binding.btnSelectVersion, 0, 0)
        })

        // Configures the share button from the flag read by setProjectUserFlg; onResume runs it
        // again.
        setShareBtn()

        // Steps one page back unless already on the first. setupView loads the plan directly;
        // moving the pager afterwards also fires onPageSelected, which runs setupView again for
        // that page and updates the title.
        binding.btnBackPlan.setOnClickListener(View.OnClickListener {
            if (indexPlan > 0) {
                indexPlan--
                setupView(itemList[indexPlan].id)
                selectedPlanAdapter?.setLayerId(itemList[indexPlan].layerId)
                checkShowButton(indexPlan)
                viewPager?.setCurrentItem(indexPlan)
            }
        })

        // Same as the back button, one page forward, bounded by the last index of itemList.
        binding.btnNextPlan.setOnClickListener(View.OnClickListener {
            if (indexPlan < itemList.size - 1) {
                indexPlan++
                setupView(itemList[indexPlan].id)
                selectedPlanAdapter?.setLayerId(itemList[indexPlan].layerId)
                checkShowButton(indexPlan)
                viewPager?.setCurrentItem(indexPlan)
            }
        })

        binding.save.setOnClickListener(View.OnClickListener {
            save()
        })

        // Sheet list results come back with request code 11, carrying the chosen layer id and
        // sheet name.
        binding.sheetListBtn.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@InspectionDetailActivity, SheetListActivity::class.java)
            intent.putExtra("plan_id", planId)
            intent.putExtra("layer_id", layerId)
            startActivityForResult(intent, 11)
        })

        // Same action as btnAddInspection: opens the inspection list to pick the inspection placed
        // by the next pin.
        binding.btnSelectInspection.setOnClickListener(View.OnClickListener { onClickAddInspection() })

        // show AddSheetDialog to add more sheets
        binding.addSheet.setOnClickListener(View.OnClickListener {
            // Lets the user add sheets to the current plan and layer; this button is hidden by the
            // inspection setup above.
            val dialog = AddSheetDialog.newInstance(planId, layerId)
            dialog.show(supportFragmentManager, "AddSheetDialog")
        })

        // Toggles the plan strip list; the arrow points up while the list is hidden and down while
        // it is shown.
        binding.btnUpDown.setOnClickListener(View.OnClickListener {
            binding.recyclerPlan.setVisibility(if (binding.recyclerPlan.getVisibility() == View.GONE) View.VISIBLE else View.GONE)
            binding.btnUpDown.setImageResource(
                if (binding.recyclerPlan.getVisibility() == View.GONE) R.drawable.arrow_up else R.drawable.arrow_down
            )
        })

        // Inspection bottom layout listeners
        binding.annotationModeInspection.setOnClickListener(View.OnClickListener {
            // Enters annotation mode: only cancel and save stay in the toolbar, paging is turned
            // off so drags draw instead of swiping pages, browse controls are hidden and the
            // palette and undo bar appear.
            this.isAnnotationMode = true
            setSelectedAnnotation(AnnotationType.STANDBY)
            showNavBarItems(
                listOf<View>(
                    binding.cancel, binding.save
                )
            )
            this.viewPager?.setPagingEnabled(false)
            binding.toolbarPlanTitle.setText(getString(R.string.annotation))
            binding.bottomLayoutInspection.setVisibility(View.GONE)
            binding.sheetListBtn.setVisibility(View.GONE)
            binding.btnSelectInspection.setVisibility(View.GONE)
            binding.minimapView.setTranslationY(yMinimap)
            binding.btnShare.setVisibility(View.GONE)
            binding.layoutFrameBottom.setVisibility(View.GONE)
            binding.btnSelectVersion.setVisibility(View.GONE)
            binding.layoutSelectPlan.setVisibility(View.GONE)
            binding.paletteLayout.setVisibility(View.VISIBLE)
            binding.paletteDrawLayout.setVisibility(View.VISIBLE)
            binding.layoutUndo.setVisibility(View.VISIBLE)

            // Sets the image view's drawable flag, which shouldShowToolbar also reads, keeps
            // panning on and turns off double-tap.
            imageView?.drawable = true
            imageView?.setPanEnabled(true)
            imageView?.invalidate()
            imageView?.setDoubleTap(false)
        })

        binding.btnAddInspection.setOnClickListener(View.OnClickListener { onClickAddInspection() })

        // Enters task-pin mode without a chosen inspection: titleTask is cleared and
        // btnSelectInspection stays hidden, so the checklist copy guarded by that button's
        // visibility is skipped when the pin is confirmed.
        binding.addTaskModeInspection.setOnClickListener(View.OnClickListener {
            titleTask = ""
            this.binding.returnPlanList.setVisibility(View.GONE)
            this.binding.cancel.setVisibility(View.VISIBLE)
            this.binding.toolbarPlanTitle.setText(getString(R.string.tap_and_add_task))
            this.binding.bottomLayoutInspection.setVisibility(View.GONE)
            this.binding.taskModeBottomLayout.setVisibility(View.VISIBLE)

            this.binding.sheetListBtn.setVisibility(View.GONE)
            this.binding.btnSelectInspection.setVisibility(View.GONE)
            this.binding.minimapView.setTranslationY(yMinimap)
            this.binding.layoutFrameBottom.setVisibility(View.GONE)
            this.binding.btnSelectVersion.setVisibility(View.GONE)
            this.binding.layoutSelectPlan.setVisibility(View.GONE)
            this.binding.btnShare.setVisibility(View.GONE)
            // Marks task-pin mode active, which keeps the toolbar visible in full mode; the image
            // view is switched to pin placement below.
            taskModeFlg = true
            imageView?.drawable = true
            imageView?.setAddTaskPinMode(true)
            imageView?.setAnnotationType(AnnotationType.PIN)
            imageView?.invalidate()
        })

        // Opens the task list for this plan and layer in inspection form; no result is expected
        // back.
        binding.taskListModeInspection.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@InspectionDetailActivity, TaskListActivity::class.java)
            intent.putExtra("arg_from_activity", "PlanDetailActivity")
            intent.putExtra("plan_id", planId)
            intent.putExtra("layer_id", layerId)
            intent.putExtra("isInspection", true)
            startActivity(intent)
        })

        // Opens or closes the tool palette. Closing hides every sub-palette, passes 0
        // (View.VISIBLE) so the handle shows the selected tool's icon, and clears the sub-palette
        // flags and highlights; opening passes View.GONE so the handle shows the down arrow.
        binding.paletteDrawLayout.setOnClickListener(View.OnClickListener {
            if (binding.paletteLayout.getVisibility() == View.VISIBLE) {
                //cancel
                binding.paletteLayout.setVisibility(View.GONE)
                paletteFigure?.setVisibility(View.GONE)
                paletteDimension?.setVisibility(View.GONE)
                paletteAreaPlus?.setVisibility(View.GONE)
                paletteColor?.setVisibility(View.GONE)
                paletteColor2?.setVisibility(View.GONE)
                changePaletteDrawLayoutIcon(0)
                cancelHighlightWhenPaletteClosed()
            } else if (binding.paletteLayout.getVisibility() == View.GONE) {
                //open
                binding.paletteLayout.setVisibility(View.VISIBLE)
                changePaletteDrawLayoutIcon(View.GONE)
            }
        })

        // Confirms the placed pin: writes the inspection task, copies each subtask of taskId with
        // its checklists, copies taskId's own checklists when an inspection was picked from the
        // list, then starts the upload runnable with the new id.
        binding.taskModeBottomLayout.setOnClickListener {
            val pinPoint: PointF = imageView?.taskPinPointF ?: return@setOnClickListener
            // A pin coordinate of -1 means no pin has been placed yet, so tapping the bar leaves
            // task mode instead.
            if (pinPoint.x == -1f || pinPoint.y == -1f) {
                this.cancel()
            } else {
                val realmConfigurationUtils = RealmConfigurationUtils(this)
                val task: RLMTask
                // A stored task with this id is copied out of Realm, so its fields can be changed
                // outside a write transaction; when none is found a blank task is used.
                val valueTask = realmConfigurationUtils.getRLMTask("id",taskId)
                if (valueTask == null) {
                    task = RLMTask()
                } else {
                    task = realmConfigurationUtils.getInstance().copyFromRealm(valueTask)
                }
                task.plan_id = planId
                task.layer_id = layerId
                task.x_point = pinPoint.x
                task.y_point = pinPoint.y
                task.title = titleTask
                task.category_id = categoryId
                // Stores the task and returns the id it was stored under; subtasks and checklists
                // below point at this id.
                val sTaskID = realmConfigurationUtils.addInspection(task)
                //add subtask
                val subTasks = realmConfigurationUtils.getSubTasks(taskId)
                subTasks?.let {
                    for (objectTemp in it) {
                        val subTask =
                            realmConfigurationUtils.getInstance().copyFromRealm(objectTemp)
                        subTask.plan_id = planId
                        subTask.layer_id = layerId
                        subTask.x_point = pinPoint.x
                        subTask.y_point = pinPoint.y
                        subTask.parent_id = sTaskID
                        val childID = realmConfigurationUtils.addInspection(subTask)
                        //add Check List Item
                        realmConfigurationUtils.getCurrentChecklists(
                            realmConfigurationUtils.getInstance(),
                            objectTemp.id
                        ).let {
                            for (objectChecklistTemp in it) {
                                // Checklist items are renumbered from 1 in query order, e.g. three
                                // items get positions 1, 2 and 3.
                                val index = it.indexOf(objectChecklistTemp)
                                realmConfigurationUtils.addTaskChecklist(
                                    childID,
                                    objectChecklistTemp.title,
                                    objectChecklistTemp.internalReferenceValue,
                                    objectChecklistTemp.checkSign,
                                    index + 1,
                                    planId
                                )
                            }
                        }
                    }
                }
                //add Check List Item
                if (binding.btnSelectInspection.visibility == View.VISIBLE) {
                    // btnSelectInspection is made visible only by the inspection-list result
                    // branch, so this copy of taskId's own checklists runs only for a task started
                    // from that list.
                    realmConfigurationUtils.getCurrentChecklists(
                        realmConfigurationUtils.getInstance(),
                        taskId
                    ).let {
                        for (objectChecklistTemp in it) {
                            val index = it.indexOf(objectChecklistTemp)
                            realmConfigurationUtils.addTaskChecklist(
                                sTaskID,
                                objectChecklistTemp.title,
                                objectChecklistTemp.internalReferenceValue,
                                objectChecklistTemp.checkSign,
                                index + 1,
                                planId
                            )
                        }
                    }
                }
                // The Realm instance is closed before the upload thread starts; the thread
                // receives only ids and account values.
                realmConfigurationUtils.closeRealm()
                val accountManager = AccountManager(this)
                // The HUD stays until the TaskCreateEvent handler for this plan dismisses it.
                showHud()
                val apiu = UnsentAddTaskAPI(
                    this,
                    accountManager.userEmail,
                    accountManager.userPassword,
                    accountManager.userProjectId.toString(),
                    sTaskID,
                    accountManager.userId.toString(),
                    layerId
                )
                Thread(apiu).start()
            }
        }

        // undo click
        binding.btnUndo.setOnClickListener(View.OnClickListener {
            // Undo walks the image view's change log backwards. The index points at the last
            // applied entry; EDIT restores the old paint object and colour, DELETE re-adds the old
            // object with its modified flag, NEW removes the added object. Example: three entries
            // at index 2 take three taps to reach index -1, which disables undo.
            val listLog: MutableList<LogObject> = imageView?.getLogObjectList() ?: return@OnClickListener
            var index: Int = imageView?.getIndex() ?: 0
            if (index >= 0 && listLog.size != 0) {
                val logObject = listLog[index]
                when (logObject.status) {
                    "EDIT" -> updatePaintObject(
                        logObject.paintObjectOld,
                        true,
                        logObject.colorOld,
                        logObject.colorNew
                    )

                    "DELETE" -> addPaintObject(
                        logObject.paintObjectOld,
                        logObject.isModified,
                        true
                    )

                    "NEW" -> removePaintObject(logObject.paintObjectNew, true)
                }

                index--
                imageView?.setIndex(index)
                binding.btnUndo.setEnabled(index >= 0)
            }
        })

        // redo click
        binding.btnRedo.setOnClickListener(View.OnClickListener {
            // Redo applies the entry after the index: NEW re-adds the object, DELETE removes it
            // again and EDIT applies the new object and colour. Example: three entries at index -1
            // apply entries 0, 1 and 2, and at index 2 redo is disabled.
            var index: Int = imageView?.getIndex() ?: 0
            val listLog = imageView?.logObjectList ?: return@OnClickListener
            if (index != listLog.size - 1 && listLog.size != 0) { //disable maximun
                index = index + 1
                val logObject = listLog[index]
                when (logObject.status) {
                    "EDIT" -> updatePaintObject(
                        logObject.paintObjectNew,
                        false,
                        logObject.colorOld,
                        logObject.colorNew
                    )

                    "NEW" -> addPaintObject(logObject.paintObjectNew, false, false)
                    "DELETE" -> removePaintObject(logObject.paintObjectOld, false)
                }
                imageView?.setIndex(index)
                binding.btnRedo.setEnabled(index != listLog.size - 1)
            }
        })

        // Opens the plan history chooser; this button is hidden in inspection mode, but its result
        // branch still handles a change of plan or folder.
        binding.btnHistory.setOnClickListener(View.OnClickListener {
            startActivityForResult(HistoryPlanDialogActivity.createIntent(this@InspectionDetailActivity), REQUEST_CODE_BROWSE_PLAN_HISTORY)
        })
    }

    /**
     * With registration between onStart and onStop, the drawing-id, task-created, download and
     * String events reach this activity only while it is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Loads one plan into the screen. Versions and planId are set first; setPlan then picks the
     * page's image view and loads its image, and only after that are drawings, category, sheet
     * name, palettes and pins attached to that image view.
     */
    fun setupView(sentPlanId: String?) {
        val application: PhotoructionApplication =
            getApplication() as PhotoructionApplication
        val realmConfigurationUtils = RealmConfigurationUtils(this)

        // Any stored version makes the version button visible; the placeholder with an empty id is
        // listed first and means the newest image.
        val listVersionRlm = realmConfigurationUtils.getInstance()
            .where(RLMPlanVersion::class.java).equalTo("plan_id", sentPlanId).findAll()
        listVersion.clear()
        if (listVersionRlm == null || listVersionRlm.size == 0) {
            isVersion = false
            binding.btnSelectVersion.visibility = View.GONE
        } else {
            listVersion.add(
                VersionItem(
                    "",
                    resources.getString(R.string.newest_version),
                    ""
                )
            )
            for (version in listVersionRlm) {
                listVersion.add(VersionItem(version.id, version.name, version.zipfile))
            }
            isVersion = true
            binding.btnSelectVersion.visibility = View.VISIBLE
        }

        planId = sentPlanId

        binding.minimapView.visibility = View.GONE
        // Minimap taps arrive as fractions of the plan and are scaled by the source size at the
        // current scale, e.g. 0.5 and 0.25 on a 4000 × 3000 image centre the view at (2000, 750).
        binding.minimapView.setListener { v: View?, fxA: Float, fyA: Float ->
            if (imageView != null && imageView!!.isReady) {
                val newCenter = PointF(
                    fxA * imageView!!.sWidth,
                    fyA * imageView!!.sHeight
                )
                imageView!!.setScaleAndCenter(imageView!!.scale, newCenter)
                imageViewChangeCenter(newCenter)
            }
        }
        realmConfigurationUtils.closeRealm()

        setPlan(planId ?: "")
        setPlanName()
        holdLayerId()
        holdCategoryIdAndCategoryColor()
        setSheetName()
        // Rebuilds all palettes and menus for the new image view; it removes the previous overlays
        // first, so running on every page change does not stack them.
        setupLayout(application)
        viewTaskPin()
    }

    /**
     * Turns the layer models into PlanItems and builds the pager, plus the plan strip when there
     * is more than one item. Null models and models without a plan are skipped.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setUpSelectPlan(inspectionDataList: List<InspectionDataModel?>) {
        val planCount = inspectionDataList.size
        for (i in 0 until planCount) {
            val model = inspectionDataList[i]
            val plan: RLMPlan? = model?.plan
            if (model == null || plan == null) {
                continue
            }

            val itemPlan = PlanItem()
            itemPlan.setFieldsInspection(
                this,
                plan,
                model.planLayers,
                model.floor
            )
            // The page to open is the one whose layerId matches the launching layer; with no match
            // indexPlan keeps its current value.
            if (layerId == itemPlan.layerId) {
                indexPlan = i
            }
            itemList.add(itemPlan)
        }

        checkShowButton(indexPlan)
        // The strip appears only for two or more plans; for one plan it is hidden and
        // showHideTabSelectPlan records GONE so endDrawing keeps it hidden.
        if (itemList.size > 0) {
            if (itemList.size > 1) {
                showHideTabSelectPlan = View.VISIBLE
                binding.layoutSelectPlan.visibility = View.VISIBLE
                selectedPlanAdapter = SelectedPlanAdapter(
                    this,
                    itemList,
                    layerId,
                    true
                )
                var mLayoutManager: RecyclerView.LayoutManager =
                    LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                binding.recyclerPlan.layoutManager = mLayoutManager
                binding.recyclerPlan.adapter = selectedPlanAdapter
            } else {
                showHideTabSelectPlan = View.GONE
                binding.layoutSelectPlan.visibility = View.GONE
            }

            // Created in code and inserted as child 2 of the root layout; views appended later,
            // such as the palettes and tooltip overlay from setupLayout, come after it in child
            // order and draw above it.
            viewPager =
                InspectionDetailViewPager(this).apply {
                    this.layoutParams = RelativeLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
            binding.rootLayout.addView(viewPager, 2)

            // Passing this lets the adapter call onSetUpView and onClickDownload; the current item
            // is set to indexPlan before the data change is announced.
            adapter = PlanPagerAdapter(itemList, this)
            viewPager?.adapter = adapter
            viewPager?.currentItem = indexPlan
            adapter?.notifyDataSetChanged()
            viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Every page change updates the shared layerId, reloads the page through
                // setupView, rebuilds the title as name plus a space plus floor name (e.g. "B1"
                // and "2F" give "B1 2F"), and moves the strip highlight and the back and next
                // buttons.
                override fun onPageSelected(position: Int) {
                    indexPlan = position
                    layerId = itemList[position].layerId

                    setupView(itemList[indexPlan].id)
                    inspectionName = itemList[indexPlan].name + " " + itemList[indexPlan].floorName
                    setPlanName()
                    selectedPlanAdapter?.setLayerId(itemList[indexPlan].layerId)
                    checkShowButton(indexPlan)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        } else {
            binding.layoutSelectPlan.visibility = View.GONE
        }
    }

    /**
     * Stops keyboard height delivery while paused; the provider itself keeps running until
     * onDestroy closes it.
     */
    override fun onPause() {
        super.onPause()
        keyboardHeightProvider?.setKeyboardHeightObserver(null)
    }

    /**
     * On return from other screens the share button is reconfigured and any half-placed pin is
     * cancelled before pins are reloaded from Realm, so tasks created or removed elsewhere are
     * reflected.
     */
    override fun onResume() {
        super.onResume()
        setShareBtn()
        // start listening keyboard height change
        keyboardHeightProvider?.setKeyboardHeightObserver(this)
        if (imageView != null) {
            imageView!!.taskPinCancel()
            viewTaskPin()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardHeightProvider?.close()
    }

    /**
     * The chosen inspection comes back under REQUEST_CODE_ADD_INSPECTION and switches the screen
     * into task-pin mode.
     */
    private fun onClickAddInspection() {
        val intent = Intent(this, InspectionListActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_ADD_INSPECTION)
    }

    /**
     * Builds pin items for the top-level tasks of the current plan and layer. Stored tasks come
     * first, newest first, skipping those with a pending unsent DELETE and taking status, title,
     * position, label and category from their newest unsent row when one exists; tasks that exist
     * only as unsent ADD rows follow, also newest first.
     */
    private fun createTaskItem(): ArrayList<PlanTaskItem> {
        val items = ArrayList<PlanTaskItem>()

        val realmConfigurationUtils = RealmConfigurationUtils(this)

        val realm: Realm? =
            realmConfigurationUtils.getInstance()

        val taskRLM: RealmResults<RLMTask> = realmConfigurationUtils.getInstance()
            .where(RLMTask::class.java).equalTo("plan_id", planId)
            .equalTo("layer_id", layerId).isNull("parent_id")
            .sort("created_at", Sort.DESCENDING).findAll()
        for (task in taskRLM) {
            val rlmUnsentTaskDelete: List<RLMUnsentTask> =
                realm?.where(RLMUnsentTask::class.java)!!.equalTo("task_id", task.id)
                    .equalTo("operation", UnsentPlanOperation.DELETE.value)
                    .findAll()
            if (rlmUnsentTaskDelete.isNotEmpty()) {
                continue
            }

            val item = PlanTaskItem()
            item.id = task.id
            // Comment and checklist counts come from the stored task even when an unsent row
            // overrides the other fields.
            item.commentNum = if (task.comments != null) task.comments!!.size else 0
            item.checklistNum = if (task.checklists != null) task.checklists!!.size else 0
            item.categoryId = task.category_id
            // Newest unsent row for this task, of any operation; its values win over the stored
            // task's values.
            var rlmUnsentTask: RLMUnsentTask? =
                realmConfigurationUtils.getInstance()
                    .where(RLMUnsentTask::class.java)
                    .equalTo("task_id", item.id)
                    .sort("created_at", Sort.DESCENDING).findFirst()
            if (rlmUnsentTask !== null) {
                item.categoryId = rlmUnsentTask.category_id
                item.status = rlmUnsentTask.status
                item.title = rlmUnsentTask.title
                item.setxPoint(rlmUnsentTask.x_point)
                item.setyPoint(rlmUnsentTask.y_point)
                item.numericLabel = rlmUnsentTask.numericLabel
            } else {
                item.status = task.status
                item.title = task.title
                item.setxPoint(task.x_point)
                item.setyPoint(task.y_point)
                item.numericLabel = task.numericLabel
            }

            // can refactor to 1 query
            val taskCategory: RLMTaskCategory? = realmConfigurationUtils.getRLMTaskCategory(
                "id",
                if (rlmUnsentTask !== null) rlmUnsentTask.category_id else task.category_id
            )
            // Pin colour comes from the category the chosen row names; without a matching category
            // the item keeps its default colour.
            if (taskCategory != null) item.color =
                taskCategory.color

            item.setPinType(this)
            items.add(item)
        }

        // Tasks created locally exist only as unsent ADD rows, so they are read separately; unlike
        // stored tasks, no numericLabel is copied for them.
        val rlmUnsentTask: RealmResults<RLMUnsentTask> =
            realmConfigurationUtils.getInstance().where(RLMUnsentTask::class.java)
                .equalTo("plan_id", planId).equalTo("layer_id", layerId)
                .isNull("parent_id")
                .equalTo("operation", UnsentPlanOperation.ADD.value)
                .sort("created_at", Sort.DESCENDING).findAll()
        for (unsentTask in rlmUnsentTask) {
            val item = PlanTaskItem()
            item.id = unsentTask.task_id
            item.categoryId = unsentTask.category_id
            item.status = unsentTask.status
            item.title = unsentTask.title
            item.setxPoint(unsentTask.x_point)
            item.setyPoint(unsentTask.y_point)

            // can refactor to 1 query
            val taskCategory: RLMTaskCategory? =
                realmConfigurationUtils.getRLMTaskCategory(
                    "id",
                    unsentTask.category_id
                )
            if (taskCategory != null) item.color =
                taskCategory.color

            item.setPinType(this)
            items.add(item)
        }

        // The Realm instance is closed before returning; the items hold copied values, not Realm
        // objects.
        realmConfigurationUtils.closeRealm()

        return items
    }

    /**
     * Redraws all task pins of the current layer. Pending placement and existing pins are cleared,
     * then pins are added for every task or, with a filter, only for tasks whose category is
     * checked in the filter's task list; mTaskId and taskIds are rebuilt from the pins actually
     * drawn.
     */
    private fun viewTaskPin() {
        // When the numeric setting is on, each pin carries its numericLabel; otherwise an empty
        // label.
        val isNumeric: Boolean = FilterPlanUtils.getTaskFilterSettingNumber(this)
        imageView?.taskPinCancel()
        val items: ArrayList<PlanTaskItem> = createTaskItem()
        taskIds = ""
        mTaskId = ""
        imageView?.clearPin()
        if (listFilterPlan != null) {

            // task pin
            val listFilterItemTask: FilterPlanItem = listFilterPlan!!.list[1]
            for (item: FilterPlanItem.ChildItem? in listFilterItemTask.list) {
                for (taskItem: PlanTaskItem in items) {
                    if (item!!.isCheck) {
                        if (item.categoryId == taskItem.categoryId) {

                            val point = PointF(
                                taskItem.getxPoint(),
                                taskItem.getyPoint()
                            )
                            imageView?.addTaskPin(
                                taskItem.id,
                                taskItem.status,
                                point,
                                taskItem.color,
                                taskItem.pinType,
                                if (isNumeric) taskItem.numericLabel else ""
                            )

                            // mTaskId keeps the first pin added; taskIds grows by one id per pin,
                            // e.g. after pins t1 and t2 it reads "t1,t2".
                            mTaskId = if (mTaskId.isNotEmpty()) mTaskId else taskItem.id
                            taskIds = if (!taskIds.isNullOrEmpty()) {
                                "$taskIds,${taskItem.id}"
                            } else {
                                taskItem.id
                            }
                        }
                    }
                }
            }
        } else {
            // No filter: every task item gets a pin, in the order createTaskItem returned them.
            for (taskItem: PlanTaskItem in items) {
                val point = PointF(
                    taskItem.getxPoint(),
                    taskItem.getyPoint()
                )

                imageView?.addTaskPin(
                    taskItem.id,
                    taskItem.status,
                    point,
                    taskItem.color,
                    taskItem.pinType,
                    if (isNumeric) taskItem.numericLabel else ""
                )

                mTaskId = if (mTaskId.isNotEmpty()) mTaskId else taskItem.id
                taskIds = if (!taskIds.isNullOrEmpty()) {
                    "$taskIds,${taskItem.id}"
                } else {
                    taskItem.id
                }
            }
        }

        // redraw annotation again here
        imageView?.invalidate()
    }

    // handle change Pan/Zoom when change screen mode
    private fun changePanZoomEnable(panZoomEnable: Boolean) {
        imageView?.setPanEnabled(panZoomEnable)
        imageView?.setZoomEnabled(panZoomEnable)
    }

    /**
     * Switches the drawing tool. Open text edits are closed, the undo bar and finish button are
     * reset when leaving a polygon tool, and the tool is stored and passed to the image view. The
     * new tool then decides the bars: RULE_LINE shows the ruler guide, polygon tools swap undo for
     * the finish button, and any other tool in annotation mode shows undo.
     */
    fun setSelectedAnnotation(selectedAnnotation: AnnotationType) {
        clearEditTextForDrawText()

        imageView?.finishEditText()

        // Polygon tools replace the undo bar with the finish button, so leaving one brings undo
        // back unless the new tool is NONE.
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
        // Shows the guide on a transparent window and dismisses it when a 2000 ms fade from full
        // to zero opacity ends; the dialog is cancelable, so the user can also close it earlier.
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_ruler_base_guide, NULL_PARENT)
        builder.setCancelable(true)
        builder.setView(view)
        val dialog = builder.show()
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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

    /**
     * Called by the image view; redo follows the flag while undo is turned on in every case.
     */
    override fun setEnable(isEnable: Boolean) {
        binding.btnRedo.isEnabled = isEnable
        binding.btnUndo.isEnabled = true
    }

    /**
     * Leaves annotation or task-pin mode without saving: endDrawing restores browse controls and
     * clears the change log, drawings are reloaded from Realm so unsaved edits disappear, pins are
     * redrawn, and all tool flags and palette highlights are reset.
     */
    fun cancel() {
        viewPager?.setPagingEnabled(true)
        endDrawing()
        clearEditTextForDrawText()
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
        // The popup closes first whatever was picked.
        popupWindow?.let {
            if (it.isShowing) it.dismiss()
        }
        // Compared by reference, so tapping the entry that is already selected does nothing;
        // otherwise the plan row is read again to build planItem for the version's files.
        if (this.planVersion !== planVersion) {
            // Reload the plan item
            val planRealmUtils = RealmConfigurationUtils(this)
            val plan = planRealmUtils.getInstance()
                .where(RLMPlan::class.java).equalTo("id", planId).findFirst()
            plan?.let {
                planItem = PlanItem().also { planItem ->
                    planItem.setFields(
                        this,
                        it
                    )
                }
            }
            planRealmUtils.closeRealm()
            val manager = AccountManager(this)
            // preparing data
            val imgFile = planItem?.getImageFile(this, manager, planVersion)
            // A missing local image for the version opens SelectVersionDialog to download it,
            // whose answer arrives in onSelectVersionDialog; an existing image is shown right
            // away.
            if (imgFile == null || !imgFile.exists()) {
                // case of no loadData file
                SelectVersionDialog(this, planVersion).show()
            } else {
                // Picking the newest-version placeholder while no version has been chosen yet
                // changes nothing, since the newest image is already shown.
                if (this.planVersion == null && planVersion.id.isEmpty()) {
                    return
                }
                // The label, image and minimap switch to the chosen version; pins and drawings are
                // left as they are.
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
        // Runs on the main thread because it is reached from download callbacks; sharePlan also
        // uses code 3 when a status 2 share has no pin.
        runOnUiThread {
            var messageSrc: Int = R.string.alert_download_task_pdf_failure_connect_message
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
        // Example with four items: position 0 hides Back, 3 hides Next, and 1 and 2 show both.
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

    /**
     * Restores the browse layout after any mode: share, return and title come back, the bottom
     * bar, version button and plan strip are restored, all palettes are hidden, pan and zoom are
     * enabled, the undo log is cleared with both buttons disabled, and the image view leaves
     * drawing and pin modes.
     */
    private fun endDrawing() {
        taskModeFlg = false
        showNavBarItems(listOf(binding.btnShare, binding.returnPlanList))
        setPlanName()
        binding.btnShare.visibility = View.VISIBLE
        binding.bottomLayoutInspection.visibility = View.VISIBLE
        binding.taskModeBottomLayout.visibility = View.GONE
        binding.sheetListBtn.visibility = View.GONE
        binding.btnSelectInspection.visibility = View.GONE
        binding.minimapView.translationY = yMinimap
        binding.toolBar.visibility = View.VISIBLE
        binding.layoutFrameBottom.visibility = View.VISIBLE
        // version button
        binding.btnSelectVersion.visibility = if (isVersion) View.VISIBLE else View.GONE
        // Uses the visibility recorded by setUpSelectPlan, so a single-plan folder keeps its strip
        // hidden.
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
        // With the log cleared, undo and redo cannot reach changes made before this point.
        imageView?.getLogObjectList()?.clear()
        binding.btnUndo.isEnabled = false
        binding.btnRedo.isEnabled = false
        imageView?.drawable = false
        imageView?.setAddTaskPinMode(false)
        imageView?.setDoubleTap(true)
        imageView?.cancel()
    }

    /**
     * Writes the annotation session to Realm as unsent drawing rows and returns to browse mode.
     * Empty text still being edited and unfinished ruler bases are dropped first; new, modified
     * and deleted drawings are then written in one transaction, fetchRLMUser is requested, and the
     * view is reloaded from Realm.
     */
    private fun save() {
        isAnnotationMode = false
        
        // Selecting NONE also finishes any text being edited before the annotations are inspected
        // below.
        setSelectedAnnotation(AnnotationType.NONE)
        
        imageView?.deselectAll()
        
        val realmUtils = RealmConfigurationUtils(this)
        val accountManager = AccountManager(this)
        val dateString = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen)

        // A text annotation still being edited with empty text is removed instead of saved; a
        // ruler base that was never finished is removed as well.
        imageView?.presentingAnnotations?.let {
            for (annotation in it) {
                if (annotation is DrawTextAnnotation) {
                    if (annotation.isEditing) {
                        if (annotation.text.isEmpty()) {
                            imageView?.removeTextAnnotation(annotation)
                            continue
                        }
                    }
                }
                
                if (annotation is DrawRulerBaseAnnotation) {
                    if (!annotation.isFinish) {
                        imageView?.removeAnnotation(annotation, false)
                    }
                }
            }
        }
        
        // If the image view or either list is missing, save stops here, before the HUD or any
        // write.
        val newPaints = imageView?.newPaintObject ?: return
        val modifiedPaints = imageView?.modifiedPaintObject ?: return
        val deletedImageIds = imageView?.deletedDrawings
        
        showHud()
        
        // All inserts, in-place updates and deletions share one transaction;
        // createNewUnsentPlanDrawings runs inside it because it also changes pending rows in
        // place, which Realm allows only in a write transaction.
        realmUtils.instance.executeTransaction { realm ->
            val newDrawingList = createNewUnsentPlanDrawings(realmUtils, accountManager, dateString, newPaints, false)
            
            val modifiedDrawingList = createNewUnsentPlanDrawings(realmUtils, accountManager, dateString, modifiedPaints, true)

            val removeDrawingList = ArrayList<RLMUnsentPlanDrawing>()

            val plan = realm.where(RLMPlan::class.java).equalTo("id", planId).findFirst()

            deletedImageIds?.let {
                for (imageId in it) {
                    // The ruler base line uses the fixed drawing id "ruler_baseline" and is kept
                    // as a string on the plan row rather than as a drawing, so its delete is
                    // handled apart from the other drawings.
                    if (imageId == "ruler_baseline") {
                        // If no new paint object replaces the deleted ruler base line, drop its pending
                        // unsent entries and queue a delete for the plan's ruler base line
                        val newRulerBaseLines: List<PaintObject> = Observable.from(newPaints)
                            .filter { paintObject -> paintObject.id == imageId }
                            .toList()
                            .toBlocking()
                            .single()

                        // Applies only when nothing replaces it and the plan row holds a non-empty
                        // ruler base: pending rows with this category and type that are not
                        // uploading are dropped, and a DELETE row with the same category and type
                        // is queued.
                        if (newRulerBaseLines.isEmpty() && plan?.ruler_baseline != null && plan.ruler_baseline?.isNotEmpty() == true) {
                            realm.where(RLMUnsentPlanDrawing::class.java)
                                .equalTo("category", "5")
                                .equalTo("type", "1")
                                .equalTo("plan_id", planId)
                                .equalTo("uploading", false)
                                .findAll().deleteAllFromRealm()

                            val deleteObj = RLMUnsentPlanDrawing()
                            deleteObj.setOperation(UnsentPlanOperation.DELETE.getValue())
                            deleteObj.setId(UUID.randomUUID().toString())
                            deleteObj.setCreated_at(dateString)
                            deleteObj.setUpdated_at(dateString)
                            deleteObj.setDrawing_id(imageId)
                            deleteObj.setUser_id(accountManager.userId.toString())
                            deleteObj.setPlan_id(planId)
                            deleteObj.setLayer_id(layerId)
                            deleteObj.setCategory("5")
                            deleteObj.setType("1")
                            newDrawingList.add(deleteObj)
                        }

                        continue
                    }

                    // For other drawings: pending ADD rows that are not uploading are removed and
                    // nothing is sent; without such rows a DELETE row is queued, copying the
                    // stored drawing's user, plan, layer, category and type. Example: a drawing
                    // added and deleted before any upload leaves no row at all.
                    val unsentList = realm.where(RLMUnsentPlanDrawing::class.java)
                        .equalTo("drawing_id", imageId)
                        .equalTo("plan_id", planId)
                        .equalTo("uploading", false)
                        .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                        .findAll()

                    if (unsentList.size > 0) {
                        removeDrawingList.addAll(unsentList)
                    } else {
                        val drawing = realmUtils.instance
                            .where(RLMPlanDrawing::class.java)
                            .equalTo("id", imageId)
                            .findFirst()

                        // An id that matches neither a pending ADD nor a stored drawing produces
                        // no row.
                        if (drawing != null) {
                            val deleteObj = RLMUnsentPlanDrawing()
                            deleteObj.setOperation(UnsentPlanOperation.DELETE.getValue())
                            deleteObj.setId(UUID.randomUUID().toString())
                            deleteObj.setCreated_at(dateString)
                            deleteObj.setUpdated_at(dateString)
                            deleteObj.setDrawing_id(imageId)
                            deleteObj.setUser_id(drawing.user_id)
                            deleteObj.setPlan_id(drawing.plan_id)
                            deleteObj.setLayer_id(drawing.layer_id)
                            deleteObj.setCategory(drawing.category)
                            deleteObj.setType(drawing.type)
                            newDrawingList.add(deleteObj)
                        }
                    }
                }
            }
            
            // Deletion waits until after the loop, so every query above still sees the rows.
            for (remove in removeDrawingList) {
                remove.deleteFromRealm()
            }
            
            val list = RealmList<RLMUnsentPlanDrawing>()
            list.addAll(newDrawingList)
            list.addAll(modifiedDrawingList)
            // insertOrUpdate stores the new ADD, EDIT and DELETE rows together; rows changed in
            // place by createNewUnsentPlanDrawings are already managed and need no insert.
            realm.insertOrUpdate(list)
        }
        
        // Requests the Realm user again; the rlmUser observer from onCreate starts the unsent
        // table upload for each value it receives.
        viewModel.fetchRLMUser()
        
        // The transaction above ran synchronously, so the HUD is dismissed as soon as the writes
        // are done, not when any upload ends.
        dismissHud()
        
        endDrawing()
        
        resetFlg(AnnotationType.NONE)
        
        resetLayout()
        resetLayoutFigrueAndMeasurement()
        
        // Reloading from Realm after the write shows the merged state of stored and unsent
        // drawings, the same view cancel would produce.
        reloadPaintDraws(realmUtils)
        realmUtils.closeRealm()
        
        // endDrawing does not touch paging, so save turns it back on here.
        viewPager?.setPagingEnabled(true)
        
        viewTaskPin()
    }
    
    /**
     * Turns paint objects into unsent drawing rows. Objects without an id are skipped. A pending
     * row for the same drawing that is neither DELETE nor uploading gets the new geometry and
     * properties in place; otherwise a new ADD row, or EDIT row when isModify is set, is made.
     * Example: a drawing added and then edited before any upload stays one ADD row with the latest
     * geometry.
     */
    private fun createNewUnsentPlanDrawings(
        realmUtils: RealmConfigurationUtils,
        accountManager: AccountManager,
        dateString: String,
        paintObjects: List<PaintObject>,
        isModify: Boolean
    ): MutableList<RLMUnsentPlanDrawing> {
        val drawingList = ArrayList<RLMUnsentPlanDrawing>()

        if (paintObjects.isNotEmpty()) {
            for (paintObj in paintObjects) {
                if (paintObj.id.isEmpty()) {
                    continue
                }

                val list = realmUtils.instance.where(RLMUnsentPlanDrawing::class.java)
                    .equalTo("drawing_id", paintObj.id)
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .equalTo("uploading", false)
                    .sort("created_at", Sort.DESCENDING)
                    .findAll()

                // Newest pending row first; only that one is updated.
                val unsentPlanDrawing = if (list.size > 0) list.first() else null

                if (unsentPlanDrawing == null) {
                    val drawing = RLMUnsentPlanDrawing()
                    drawing.setOperation(if (isModify) UnsentPlanOperation.EDIT.getValue() else UnsentPlanOperation.ADD.getValue())
                    drawing.setId(UUID.randomUUID().toString())
                    drawing.setDrawing_id(paintObj.id)
                    drawing.setUser_id(accountManager.userId.toString())
                    drawing.setPlan_id(planId)
                    drawing.setLayer_id(layerId)
                    drawing.setCategory(paintObj.category.toString())
                    drawing.setType(paintObj.type.toString())
                    drawing.setProperties(paintObj.properties)
                    drawing.setGeometry(paintObj.geometry)
                    drawing.setCreated_at(dateString)
                    drawing.setUpdated_at(dateString)

                    drawingList.add(drawing)
                } else {
                    unsentPlanDrawing.setProperties(paintObj.properties)
                    unsentPlanDrawing.setGeometry(paintObj.geometry)
                }
            }
        }

        // Only new rows are returned; in-place updates are saved by the surrounding transaction.
        return drawingList
    }
    
    /**
     * Removes an object during undo or redo. Undo of a NEW entry removes it from the newly drawn
     * annotations only. Redo of a DELETE entry removes a newly drawn annotation or, when none
     * matches, one loaded from Realm, whose id then goes into deletedDrawings so save queues its
     * delete.
     */
    private fun removePaintObject(logObject: PaintObject, isClickUndo: Boolean) {
        imageView?.let {
            val removeAnnotation = it.getNewAnnotation(logObject.id)
            
            if (isClickUndo) {
                if (removeAnnotation != null) {
                    it.drawAnnotations.remove(removeAnnotation)
                }
            } else {
                if (removeAnnotation != null) {
                    it.drawAnnotations.remove(removeAnnotation)
                } else {
                    val originAnnotation = it.getOriginAnnotation(logObject.id)
                    
                    if (originAnnotation != null) {
                        it.originAnnotations.remove(originAnnotation)
                        it.deletedDrawings.add(originAnnotation.identifier)
                    }
                }
            }
            
            // When the removed item came from originAnnotations, removeAnnotation is null and only
            // the ruler-dependent measurements are refreshed.
            updateRulerAndResetView(removeAnnotation, false)
            
            it.invalidate()
            
            setEnableButton()
        }
    }
    
    /**
     * Refreshes measurements that depend on the ruler base. When a ruler base is added or removed
     * outside an edit while a measurement tool is active, the tool falls back to STANDBY and the
     * measurement palette is reset, since dimension items are usable only with a ruler base.
     */
    private fun updateRulerAndResetView(annotation: BaseDrawAnnotation?, isEdit: Boolean) {
        imageView?.updateRulerBaseForDimensionMeasureable()
        
        if (annotation is DrawRulerBaseAnnotation) {
            val currentScrachFlag = measurementFlg || measurementSelected()
            
            if (currentScrachFlag && !isEdit) {
                setSelectedAnnotation(AnnotationType.STANDBY)
                resetLayout()
                resetLayoutMeasurement()
                
                resetFlg(AnnotationType.STANDBY)
            }
        }
    }
    
    /**
     * Rebuilds an annotation from a logged paint object and adds it to the newly drawn list. On
     * undo of a delete its id also leaves deletedDrawings, so save no longer queues a delete for
     * it.
     */
    private fun addPaintObject(paintObject: PaintObject, isModified: Boolean, isClickUndo: Boolean) {
        imageView?.let { imgView ->
            val addAnnotation = imgView.createAnnotationView(paintObject)
            addAnnotation?.let {
                it.isModified = isModified
                
                if (isClickUndo) {
                    if (imgView.deletedDrawings.contains(it.identifier)) {
                        imgView.deletedDrawings.remove(it.identifier)
                        imgView.drawAnnotations.add(it)
                    } else {
                        imgView.drawAnnotations.add(it)
                    }
                } else {
                    imgView.drawAnnotations.add(it)
                }
                
                updateRulerAndResetView(it, false)
                
                setEnableButton()
                
                imgView.invalidate()
            }
        }
    }
    
    /**
     * Finds the annotation whose exported id matches the logged object, replaces it at the same
     * index with one rebuilt from the log and marks it modified. Returns true on the first match
     * and false when none matches.
     */
    private fun updateListAnnotation(
        logObject: PaintObject,
        isClickUndo: Boolean,
        annotations: MutableList<BaseDrawAnnotation>,
        colorOld: Int,
        colorNew: Int
    ): Boolean {
        for (index in 0 until annotations.size) {
            val annotation = annotations[index]
            val paintObject = annotation.exportPaintObject()
            
            if (validate(paintObject, logObject) && paintObject.id == logObject.id) {
                val newAnnotation = imageView?.createAnnotationView(logObject)
                
                newAnnotation?.let { newAnnt ->
                    if (colorOld * colorNew != 0 && colorOld != colorNew) {
                        // Recolouring needs two non-zero, different colours; undo uses the old one
                        // and redo the new one. Example: an old colour of 0 makes the product zero
                        // and skips recolouring.
                        newAnnt.updateColor(if (isClickUndo) colorOld else colorNew)
                    }
                    
                    newAnnt.isModified = true
                    annotations[index] = newAnnt
                }
                
                updateRulerAndResetView(newAnnotation, true)
                
                imageView?.invalidate()
                
                setEnableButton()
                
                return true
            }
        }
        
        return false
    }
    
    private fun setEnableButton() {
        binding.btnUndo.isEnabled = true
        binding.btnRedo.isEnabled = true
    }
    
    /**
     * Newly drawn annotations are searched first; only when none matches are the annotations
     * loaded from Realm searched.
     */
    private fun updatePaintObject(
        logObject: PaintObject,
        isClickUndo: Boolean,
        colorOld: Int,
        colorNew: Int
    ) {
        imageView?.let {
            val handled = updateListAnnotation(
                logObject, isClickUndo, it.drawAnnotations,
                colorOld, colorNew
            )
            if (!handled) {
                updateListAnnotation(
                    logObject, isClickUndo, it.originAnnotations,
                    colorOld, colorNew
                )
            }
        }
    }
    
    /**
     * Opens the tapped pin's task; request code 41 makes onActivityResult update the pin colour
     * and leave any mode.
     */
    override fun selectedTaskPin(taskId: String) {
        val intent = Intent(this, TaskDetailActivity::class.java)
        intent.putExtra("task_id", taskId)
        intent.putExtra("plan_id", planId)
        intent.putExtra("extra_is_from_inspection", true)
        intent.putExtra("from_plan_detail", "from_plan_detail")
        startActivityForResult(intent, 41)
    }
    
    // Handles a tap on an annotation palette entry: updates the selected annotation, the figure
    // and measurement flags, and the palette visibility and highlight colours.
    private fun onClickAnnotation(self: ConstraintLayout) {
        // Items are told apart by their label text against string resources, and an empty label is
        // handled as the colour item. Figure and measurement taps toggle their sub-palettes
        // through prevFlg, drawing tools toggle between themselves and STANDBY, and the colour
        // item moves the highlight between itself and the active tool.
        Log.i("clickAnnotation", selectedAnnotation.toString())
        val tool = self.findViewById<TextView>(R.id.annotation_text).text.toString()
        // Selection as it was before the palette gets reset below
        val currentAnnotation = selectedAnnotation
        if (tool == getString(AnnotationTypeMenu.FIGURE.getrString())) {
            // A second tap on the figure item while a shape is active returns to STANDBY, restores
            // the figure icon and stops here.
            if (figureSelected()) {
                resetFlg(AnnotationType.STANDBY)
                resetLayout()
                val imageView = self.findViewById<ImageView>(R.id.annotation_image)
                imageView.setImageResource(AnnotationTypeMenu.FIGURE.getrDrawable())
                return
            } else if (measurementSelected()) {
                // Palette children follow AnnotationTypeMenu order as built in setupLayout: 0
                // arrow, 1 pen, 2 highlighter, 3 text, 4 figure, 5 measurement, 6 colour.
                val temp = (binding.paletteLayout.getChildAt(5) as? ConstraintLayout)
                temp?.findViewById<ImageView>(R.id.annotation_image)?.setImageResource(AnnotationTypeMenu.MEASUREMENT.getrDrawable())
            } else {
                // prevFlg keeps the figure state from before resetFlg below clears it.
                prevFlg = figureFlg
            }
        } else if (tool == getString(AnnotationTypeMenu.MEASUREMENT.getrString())) {
            if (measurementSelected()) {
                resetFlg(AnnotationType.STANDBY)
                resetLayout()
                val imageView = self.findViewById<ImageView>(R.id.annotation_image)
                imageView.setImageResource(AnnotationTypeMenu.MEASUREMENT.getrDrawable())
                return
            } else if (figureSelected()) {
                val temp = (binding.paletteLayout.getChildAt(4) as? ConstraintLayout)
                temp?.findViewById<ImageView>(R.id.annotation_image)?.setImageResource(AnnotationTypeMenu.FIGURE.getrDrawable())
            }
            prevFlg = measurementFlg
        }

        // For the colour item the colour flag survives resetLayout so the else branch below can
        // toggle it; any other item resets every flag and selects STANDBY.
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
                // Tapping the active drawing tool again deselects it; currentAnnotation holds the
                // value from before the resets above. Example: with PEN active, tapping pen
                // selects STANDBY and the item loses its highlight.
                setSelectedAnnotation(if (currentAnnotation == AnnotationType.ARROW) AnnotationType.STANDBY else AnnotationType.ARROW)
                activatePaletteItemLayout(self, selectedAnnotation == AnnotationType.ARROW)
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
                // The figure palette opens when it was closed before this tap and closes when it
                // was open.
                figureFlg = !prevFlg
                activatePaletteItemLayout(self, figureFlg)
                activatePaletteItemLayout2(tool, figureFlg)
            }
            getString(AnnotationTypeMenu.MEASUREMENT.getrString()) -> {
                measurementFlg = !prevFlg
                activatePaletteItemLayout(self, measurementFlg)
                activatePaletteItemLayout2(tool, measurementFlg)
            }
            else -> {
                // Closing the colour rows moves the highlight back to the active tool's item;
                // opening them highlights the colour item and removes the tool's highlight.
                if (tool.isEmpty()) {
                    if (colorFlg) {
                        paletteColor?.visibility = View.GONE
                        paletteColor2?.visibility = View.GONE
                        colorFlg = false

                        self.setBackgroundColor(Color.TRANSPARENT)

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


    /**
     * Selects one shape: the measurement icon is reset, the figure row closes, flags return to
     * STANDBY, and then the shape tool is selected and its icon replaces the figure item's icon at
     * child 4.
     */
    private fun onClickFigureImage(layout: ConstraintLayout) {
        Log.i("clickAnnotation", "clickFigureImage")
        Log.i("clickAnnotation", figureFlg.toString())
        resetLayoutMeasurement()
        paletteFigure?.visibility = View.GONE
        val textViewDetail = layout.findViewById<TextView>(R.id.annotation_text)
        val textDetail = textViewDetail.text.toString()
        // resetFlg selects STANDBY first, so the shape chosen below is the tool left selected; a
        // label that matches no FigureType leaves STANDBY.
        resetFlg(AnnotationType.STANDBY)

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
     * Applies a colour: the colour rows close, the highlight moves from the colour item back to
     * the active tool's item, and the chosen colour's icon is shown on the colour item and sent to
     * the image view.
     */
    private fun onClickColorImage(view: ConstraintLayout) {
        paletteColor?.visibility = View.GONE
        paletteColor2?.visibility = View.GONE
        colorFlg = false
        val viewSelect = binding.paletteLayout.getChildAt(6) as? ConstraintLayout
        val imageSelect = viewSelect?.findViewById<ImageView>(R.id.annotation_image)
        var colorType: ColorType? = null
        viewSelect?.setBackgroundColor(Color.TRANSPARENT)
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

        // setupLayout tagged each item with its ColorType's value; a tag that is not an Int or
        // matches no colour leaves colorType null, and nothing changes.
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
     * Selects a dimension or area tool: the figure icon is reset, both rows close, flags are
     * cleared, then the tool named by the label is selected and shown on the measurement item at
     * child 5. If that item has no image view the method stops before selecting a tool.
     */
    private fun onClickMeasurementImage(layout: ConstraintLayout) {
        resetLayoutFigure()
        paletteDimension?.visibility = View.GONE
        paletteAreaPlus?.visibility = View.GONE
        val textViewDetail = layout.findViewById<TextView>(R.id.annotation_text)
        val textDetail = textViewDetail.text.toString()
        resetFlg(AnnotationType.STANDBY)

        val viewSelect = binding.paletteLayout.getChildAt(5) as? ConstraintLayout
        val imageSelect = viewSelect?.findViewById<ImageView>(R.id.annotation_image) ?: return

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
     * Selects the given tool and clears the figure, measurement and colour flags; callers pass
     * STANDBY to stay in annotation mode or NONE to leave it.
     */
    private fun resetFlg(annotationType: AnnotationType) {
        setSelectedAnnotation(annotationType)
        figureFlg = false
        measurementFlg = false
        colorFlg = false
    }

    /**
     * Clears every palette item highlight and hides all sub-palettes; figureFlg and measurementFlg
     * are left to the caller.
     */
    private fun resetLayout() {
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

        colorFlg = false
    }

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

    /**
     * Shows or hides the sub-palette named by title; for measurement it also enables items
     * according to the ruler base before showing the dimension and area rows.
     */
    private fun activatePaletteItemLayout2(title: String, flg: Boolean) {
        when {
            flg -> {
                when (title) {
                    getString(AnnotationTypeMenu.FIGURE.getrString()) -> {
                        paletteFigure?.visibility = VISIBLE
                    }

                    getString(AnnotationTypeMenu.MEASUREMENT.getrString()) -> {
                        if (paletteAreaPlus != null) {
                            for (i in 0 until paletteAreaPlus!!.childCount) {
                                val paletteItem = paletteAreaPlus?.getChildAt(i)
                                if (paletteItem is ConstraintLayout) {
                                    val image =
                                        (paletteItem.findViewById(R.id.annotation_image) as ImageView)
                                    val text =
                                        (paletteItem.findViewById(R.id.annotation_text) as TextView)

                                    val isBaseLineItem =
                                        text.text == getString(AreaTypePlus.BASE_LINE.getrString())
                                    // An area item is usable exactly when its need matches: the
                                    // base-line item only without a ruler base, every other area
                                    // item only with one; unusable items are greyed and
                                    // unclickable.
                                    if (imageView?.currentRulerBase != null && !isBaseLineItem ||
                                        imageView?.currentRulerBase == null && isBaseLineItem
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

                        val hasRulerBase = imageView?.currentRulerBase != null
                        if (paletteDimension != null) {
                            for (i in 0 until paletteDimension!!.childCount) {
                                val paletteItem = paletteDimension?.getChildAt(i)
                                if (paletteItem is ConstraintLayout) {
                                    val image =
                                        (paletteItem.findViewById(R.id.annotation_image) as ImageView)
                                    val text =
                                        (paletteItem.findViewById(R.id.annotation_text) as TextView)
                                    // Dimension items are usable only while a ruler base exists.
                                    paletteItem.isClickable = hasRulerBase
                                    image.setColorFilter(
                                        ContextCompat.getColor(
                                            this,
                                            if (hasRulerBase) R.color.white else R.color.dark_gray
                                        )
                                    )
                                    text.setTextColor(
                                        ContextCompat.getColor(
                                            this,
                                            if (hasRulerBase) R.color.white else R.color.dark_gray
                                        )
                                    )
                                }
                            }
                        }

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
     * Tool groups used for icons, highlights and palette state; each reads false while
     * selectedAnnotation is null or STANDBY.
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

    private fun measurementSelected() =
        selectedAnnotation == AnnotationType.DIM_FREE ||
                selectedAnnotation == AnnotationType.DIM_POLYGON ||
                selectedAnnotation == AnnotationType.DIM_RECT ||
                selectedAnnotation == AnnotationType.DIM_LINE ||
                selectedAnnotation == AnnotationType.AREA_FREE ||
                selectedAnnotation == AnnotationType.AREA_POLYGON ||
                selectedAnnotation == AnnotationType.AREA_RECT ||
                selectedAnnotation == AnnotationType.RULE_LINE

    private fun resetLayoutFigrueAndMeasurement() {
        resetLayoutFigure()
        resetLayoutMeasurement()
    }

    /**
     * Puts the default figure icon back on child 4 after a shape icon replaced it.
     */
    private fun resetLayoutFigure() {
        val paletteFigureLayout = binding.paletteLayout.getChildAt(4)
        val image = (paletteFigureLayout as? ConstraintLayout)?.findViewById<ImageView>(
            R.id.annotation_image
        )
        image?.setImageResource(AnnotationTypeMenu.FIGURE.getrDrawable())
    }

    /**
     * Puts the default measurement icon back on child 5 after a tool icon replaced it.
     */
    private fun resetLayoutMeasurement() {
        val paletteMeasurementLayout = binding.paletteLayout.getChildAt(5)
        val image = (paletteMeasurementLayout as? ConstraintLayout)?.findViewById<ImageView>(
            R.id.annotation_image
        )
        image?.setImageResource(AnnotationTypeMenu.MEASUREMENT.getrDrawable())
    }

    /**
     * Sets the palette toggle's icon. VISIBLE shows a 15 dp up arrow when no tool is selected and
     * a 30 dp icon of the selected tool otherwise; GONE shows the down arrow; other values change
     * nothing.
     */
    private fun changePaletteDrawLayoutIcon(paletteLayoutVisibility: Int) {
        when (paletteLayoutVisibility) {
            View.VISIBLE -> {
                val selectedDrawingItem =
                    findViewById<ImageView>(R.id.palette_draw_image)
                val selectedDrawingItemLayoutParams = selectedDrawingItem.layoutParams
                if (!drawingSelected() && !figureSelected() && !measurementSelected()) {
                    selectedDrawingItemLayoutParams.width =
                        UnitUtils.getPixelFromDp(this, 15)
                    selectedDrawingItem.layoutParams = selectedDrawingItemLayoutParams
                    selectedDrawingItem.setImageResource(R.drawable.up_arrow)
                } else {
                    selectedDrawingItemLayoutParams.width =
                        UnitUtils.getPixelFromDp(this, 30)
                    selectedDrawingItem.layoutParams = selectedDrawingItemLayoutParams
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
                changePaletteDrawLayoutIconToDownArrow()
            }
        }
    }

    private fun changePaletteDrawLayoutIconToDownArrow() {
        val selectedDrawingItem =
            findViewById<ImageView>(R.id.palette_draw_image)
        val selectedDrawingItemLayoutParams = selectedDrawingItem.layoutParams
        selectedDrawingItemLayoutParams.width =
            UnitUtils.getPixelFromDp(this, 15)
        selectedDrawingItem.layoutParams = selectedDrawingItemLayoutParams
        selectedDrawingItem.setImageResource(R.drawable.down_arrow)
    }

    /**
     * Called when the palette closes: clears the open figure, measurement and colour flags and
     * their highlights, and also clears taskModeFlg; the active tool's highlight stays.
     */
    private fun cancelHighlightWhenPaletteClosed() {
        if (figureFlg) {
            figureFlg = false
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
        taskModeFlg = false
    }

    /**
     * set a plan picture of pager view child view
     * @param planId planId
     */
    private fun setPlan(planId: String) {
        // The adapter is asked for the current page's view; when it has none, a new unattached
        // view is used so later calls still have a target.
        imageView = if (viewPager?.let { adapter?.getImageView(it.currentItem) } == null) {
            DrawAnnotationScaleImageView(this)
        } else {
            viewPager?.let { adapter?.getImageView(it.currentItem) }
        }

        // read RLMPlan (for image setting)
        val realmUtils = RealmConfigurationUtils(this)
        // Without a matching plan row nothing is loaded and the bottom navigation keeps its
        // previous state.
        val rlmPlan = realmUtils.getInstance().where(RLMPlan::class.java)
            .equalTo("id", planId).findFirst()
        if (rlmPlan != null) {
            val planItem = PlanItem()
            planItem.setFields(this, rlmPlan)
            val accountManager = AccountManager(this)
            // Image and thumbnail files are chosen for the current planVersion.
            val idImage: File = planItem.getImageFile(baseContext, accountManager, planVersion)
            // Bottom navigation is enabled only when the plan image exists locally.
            if (idImage.exists()) {
                imageView?.let {
                    it.setImage(ImageSource.uri(planItem.getImageFile(baseContext, accountManager, planVersion).toString()))
                }
                disableBottomNavigation(true)
            } else {
                // disable bottom navigation, because the plan does not have plan image
                disableBottomNavigation(false)
            }

            // when plan image file has thumbnail file of image, read it
            val idImageMinimap: File = planItem.getImageThumbFile(baseContext, accountManager, planVersion)
            if (idImageMinimap.exists()) {
                binding.minimapView.loadImageFile(idImageMinimap)
            }
        }

        realmUtils.closeRealm()
        // Listeners are attached to whichever image view was chosen, including a new unattached
        // one.
        imageView?.let {
            it.setOnStateChangedListener(this)
            it.setDebug(false)
            it.setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
            it.setDoubleTap(true)
            it.setListener(this)
            it.setEnableButtonListener(this)
            it.setSelectTaskPinListener(this)
        }

    }

    /**
     * Disable or enable bottom navigation
     * @param isEnable true/false
     */
    private fun disableBottomNavigation(isEnable: Boolean) {
        // True enables the mode and add buttons, shows the filter button and colours labels and
        // icons blue; false disables them and greys them. The version button needs both this flag
        // and isVersion.
        binding.annotationModeInspection.isEnabled = isEnable
        binding.addTaskModeInspection.isEnabled = isEnable
        binding.taskListModeInspection.isEnabled = isEnable

        binding.btnAddInspection.isEnabled = isEnable
        binding.addSheet.isEnabled = isEnable

        binding.btnFilterPlan.visibility = if (isEnable) View.VISIBLE else View.GONE

        binding.btnSelectVersion.visibility =
            if (isEnable && isVersion) View.VISIBLE else View.GONE

        if (isEnable) {
            binding.tvAnnotationMode.setTextColor(
                ContextCompat.getColor(this, R.color.blue_4)
            )
            binding.tvAddTaskMode.setTextColor(
                ContextCompat.getColor(this, R.color.blue_4)
            )
            binding.tvTaskListMode.setTextColor(
                ContextCompat.getColor(this, R.color.blue_4)
            )
            binding.tvInspectionMode.setTextColor(
                ContextCompat.getColor(this, R.color.blue_4)
            )
            binding.imgAnnotationMode.setColorFilter(ContextCompat.getColor(this, R.color.blue_4))
            binding.imgAddTaskMode.setColorFilter(ContextCompat.getColor(this, R.color.blue_4))
            binding.imgTaskListMode.setColorFilter(ContextCompat.getColor(this, R.color.blue_4))
            binding.imgInspectionMode.setColorFilter(ContextCompat.getColor(this, R.color.blue_4))
        } else {
            binding.tvAnnotationMode.setTextColor(
                ContextCompat.getColor(this, R.color.old_gray)
            )
            binding.tvAddTaskMode.setTextColor(
                ContextCompat.getColor(this, R.color.old_gray)
            )
            binding.tvTaskListMode.setTextColor(
                ContextCompat.getColor(this, R.color.old_gray)
            )
            binding.tvInspectionMode.setTextColor(
                ContextCompat.getColor(this, R.color.old_gray)
            )
            binding.imgAnnotationMode.setColorFilter(ContextCompat.getColor(this, R.color.old_gray))
            binding.imgAddTaskMode.setColorFilter(ContextCompat.getColor(this, R.color.old_gray))
            binding.imgTaskListMode.setColorFilter(ContextCompat.getColor(this, R.color.old_gray))
            binding.imgInspectionMode.setColorFilter(ContextCompat.getColor(this, R.color.old_gray))
        }
    }

    private fun setPlanName() {
        binding.toolbarPlanTitle.text = inspectionName ?: ""
    }

    /**
     * reload paint objects of the held sheet id when it is set
     */
    private fun holdLayerId() {
        val realmConfigurationUtils = RealmConfigurationUtils(this)
        // Drawings are reloaded only when a layer id is set; the Realm instance is closed either
        // way.
        if (!TextUtils.isEmpty(layerId)) {
            reloadPaintDraws(realmConfigurationUtils)
        }
        realmConfigurationUtils.closeRealm()
    }

    /**
     * hold paint objects, it's inspection data
     */
    private fun reloadPaintDraws(realmUtils: RealmConfigurationUtils) {
        // Stored drawings of the layer are read oldest first; those with a pending DELETE row are
        // dropped and the rest take geometry and properties from their newest unsent row. Unsent
        // ADD drawings follow, newest first, and the plan's ruler base string goes first unless an
        // unsent row already carries a ruler base line. Example: stored A and B, B pending delete,
        // C unsent add give [ruler, A, C].
        layerId?.let {
            // read paint data
            val rlmPlanDrawings = realmUtils.getInstance()
                .where(RLMPlanDrawing::class.java)
                .equalTo("layer_id", it)
                .sort("created_at")
                .findAll()
            // read unsent added paint data
            val rlmUnsentPlanDrawings = realmUtils.getInstance()
                .where(RLMUnsentPlanDrawing::class.java)
                .equalTo("layer_id", it)
                .equalTo("operation", UnsentPlanOperation.ADD.value)
                .sort("created_at", Sort.DESCENDING)
                .findAll()

            val planDrawings = PaintObject.convertFrom(rlmPlanDrawings)
            val planDrawingsDelete = mutableListOf<PaintObject>()

            for (planDrawing in planDrawings) {
                val deleteUnsentPlanDrawings = realmUtils.getInstance()
                    .where(RLMUnsentPlanDrawing::class.java)
                    .equalTo("layer_id", it)
                    .equalTo("drawing_id", planDrawing.id)
                    .equalTo("operation", UnsentPlanOperation.DELETE.value)
                    .findAll()
                if (deleteUnsentPlanDrawings.size > 0) {
                    planDrawingsDelete.add(planDrawing)
                } else {
                    // apply the latest unsent change of this drawing
                    val unsentPlanDrawings = realmUtils.getInstance()
                            .where(RLMUnsentPlanDrawing::class.java)
                            .equalTo("layer_id", it)
                            .equalTo("drawing_id", planDrawing.id)
                            .sort("created_at", Sort.DESCENDING)
                            .findAll()
                    if (unsentPlanDrawings.size > 0) {
                        unsentPlanDrawings.first()?.let { unsentPlanDrawing ->
                            planDrawing.geometry = unsentPlanDrawing.geometry
                            planDrawing.properties = unsentPlanDrawing.properties
                        }
                    }
                }
            }

            // remove delete paint objects from paints
            planDrawings.removeAll(planDrawingsDelete)
            // convert paint data of unsent added drawings
            val unsentPlanDrawings = PaintObject.convertFromUnsent(rlmUnsentPlanDrawings)
            val rulerPaints = mutableListOf<PaintObject>()
            if (!PaintObjectRepository.hasUnsentRulerBaseline(rlmUnsentPlanDrawings)) {
                planId?.let { planId ->
                    val rulerBaseStr = realmUtils.getPlanRulerBaseString(planId)
                    if (!TextUtils.isEmpty(rulerBaseStr)) {
                        PaintObject.createInstance(rulerBaseStr)?.let { rulerPaint ->
                            rulerPaints.add(rulerPaint)
                        }
                    }

                }
            }
            rulerPaints.addAll(planDrawings)
            rulerPaints.addAll(unsentPlanDrawings)
            imageView?.setPaintObjects(rulerPaints)
        }
    }

    /**
     * Step of process with category realm object:
     *  ①: hold category_id for selecting pin data
     *  ②: set category to the image view
     */
    private fun holdCategoryIdAndCategoryColor() {
        // Takes the most recently created category among all categories and passes its id and
        // colour to the image view for new pins; both are null when no category exists.
        val realmConfigurationUtils = RealmConfigurationUtils(this)
        // ①
        val rlmTaskCategory = realmConfigurationUtils.getInstance().where(RLMTaskCategory::class.java)
            .findAll()
            .sort("created_at", Sort.DESCENDING)
            .firstOrNull()
        categoryId = rlmTaskCategory?.id
        val categoryColor = rlmTaskCategory?.color
        realmConfigurationUtils.closeRealm()
        // ②
        imageView?.setCategory(categoryId, categoryColor)
    }

    /**
     * Set name of selected sheet
     */
    private fun setSheetName() {
        // Check '#layerId' in the unsent layer table
        //  - YES: get name of layer from the unsent layer table
        //  - NO: get name of layer from the plan layers
        val realmConfigurationUtils = RealmConfigurationUtils(this)
        // Check data if exists in Unsent layer name table
        val unsentLayerName: RLMUnsentPlanLayer? =
            realmConfigurationUtils.getInstance().where(RLMUnsentPlanLayer::class.java)
                .equalTo("layer_id", layerId)
                .sort("updated_at", Sort.DESCENDING)
                .findFirst()
        // The newest unsent layer row by updated_at wins over the stored layer, so a renamed sheet
        // shows its new name before the change is sent.
        if (unsentLayerName != null) {
            // when exists unsent layer(have changed or created), get layer name
            this.layerName = unsentLayerName.name
        } else {
            // otherwise get layer name from the stored plan layer
            val rlmPlanLayers: RLMPlanLayers? =
                realmConfigurationUtils.getRLMPlanLayers("id", layerId)
            rlmPlanLayers?.let{
                this.layerName = rlmPlanLayers.name
            }
        }
        // When neither source matches, the name from the previous call stays on screen.
        binding.sheetName.text = this.layerName //update layer name
        realmConfigurationUtils.closeRealm()
    }

    //======================================================================
    // 3. Custom methods (private fun)
    //======================================================================
    // Builds the palettes of annotation, figure, dimension, area and colour items,
    // and sets up the quick-action menus.
    private fun setupLayout(application: PhotoructionApplication) {
        // The content height is split into eight equal row bands, rounded up. Example: 1000 px
        // gives bands of 125 px, seven bands take 875 px and the draw toggle gets the remaining
        // 125 px; 1001 px gives 126, 882 and 119.
        val screenHeight = application.contentHeight
        val yScreen8Items: Int = ceil(screenHeight.toDouble() / 8).toInt()
        val y7Items = yScreen8Items * 7
        findViewById<LinearLayout>(R.id.palette_draw_layout).layoutParams.height = screenHeight - y7Items
        // setupView runs this on every plan load, so the palette and overlays of the last load go.
        binding.paletteLayout.removeAllViews()
        // Only views created by an earlier call are removed; on the first call all of them are
        // null.
        listOfNotNull(paletteFigure, paletteDimension, paletteAreaPlus, paletteColor, paletteColor2, toolTipRelativeLayout)
            .forEach { binding.rootLayout.removeView(it) }
        val paletteLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            yScreen8Items,
        )
        // One palette item per AnnotationTypeMenu entry, added in enum order; onClickAnnotation,
        // onClickColorImage and the reset helpers address items by these child indexes.
        for (annotationType in AnnotationTypeMenu.values()) {
            val paletteItem = layoutInflater.inflate(R.layout.palette_item, NULL_PARENT)
            val constraintLayout = paletteItem as? ConstraintLayout
            constraintLayout?.layoutParams = paletteLayoutParams
            constraintLayout?.setOnClickListener {
                (it as? ConstraintLayout)?.let { layout -> onClickAnnotation(layout) }
            }
            val imageView =
                constraintLayout?.findViewById<ImageView>(R.id.annotation_image)
            imageView?.setImageResource(annotationType.getrDrawable())
            val textView =
                constraintLayout?.findViewById<TextView>(R.id.annotation_text)
            // Only entries with a string get a label here; onClickAnnotation treats an item with
            // an empty label as the colour item.
            if (annotationType.getrString() != null && textView != null) {
                textView.setText(annotationType.getrString())
            }
            if (annotationType.hasOption) {
                val leftDownArrow =
                    constraintLayout?.findViewById<ImageView>(R.id.left_down_arrow)
                leftDownArrow?.visibility = View.VISIBLE
            }
            // The colour item shows its icon untinted and centred vertically.
            if (annotationType == AnnotationTypeMenu.COLOR) {
                val colorImageView =
                    constraintLayout?.findViewById<ImageView>(R.id.annotation_image)
                colorImageView?.imageTintMode = null
                val constraintSet = ConstraintSet().also {
                    it.clone(constraintLayout)
                    it.setVerticalBias(R.id.annotation_image, 0.5f)
                }
                constraintSet.applyTo(constraintLayout)
            }
            binding.paletteLayout.addView(constraintLayout)
        }
        // Sub-palette icons are 55 dp wide, and the rows end 60 dp from the right edge.
        val iconMarginPx = UnitUtils.getPixelFromDp(this, 60)
        val iconSizePx = UnitUtils.getPixelFromDp(this, 55)
        val xScreen = application.xScreen
        val toolBarHeight = application.toolBarHeight
        val iconLayoutParams = FrameLayout.LayoutParams(iconSizePx, yScreen8Items)
        val palette2Inflater = layoutInflater.inflate(R.layout.palette_layout, NULL_PARENT)
        this.paletteFigure = palette2Inflater as? LinearLayout
        val palette2LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            yScreen8Items,
        )        // Set margins
        // Four icon widths plus the margin are taken from the screen width. Example at density 2.0
        // on 1080 px: 1080 − 4 × 110 − 120 leaves a 520 px left margin.
        val xPaletteMargin = xScreen - iconSizePx*4 - iconMarginPx
        // Figure and dimension rows share band index 4 below the toolbar, e.g. 4 × 125 px plus the
        // toolbar height.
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
        // The area row sits in band 5, directly under the dimension row, so the two appear
        // together.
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
        // The second colour row uses band 7, directly under the first colour row at band 6.
        palette7LayoutParams.setMargins(
            xPaletteMargin,
            toolBarHeight + y7Items,
            0,
            0,
        )
        this.paletteColor2?.layoutParams = palette7LayoutParams

        // Each colour item is tagged with its ColorType value for onClickColorImage; BLANK gets no
        // click listener, and upperRow decides which row it joins.
        for (colorType in ColorType.values()) {
            val paletteItem =
                layoutInflater.inflate(R.layout.palette_item2, NULL_PARENT)
            val constraintLayout = paletteItem as? ConstraintLayout

            val constraintSet = ConstraintSet().also {
                it.clone(constraintLayout)
                it.setVerticalBias(R.id.annotation_image, 0.5f)
            }
            constraintSet.applyTo(constraintLayout)

            constraintLayout?.layoutParams = iconLayoutParams
            constraintLayout?.tag = colorType.getrString()
            if (colorType != ColorType.BLANK) {
                constraintLayout?.setOnClickListener {
                    (it as? ConstraintLayout)?.let { layout -> onClickColorImage(layout) }
                }
            }
            val imageView =
                constraintLayout?.findViewById<ImageView>(R.id.annotation_image)
            imageView?.imageTintMode = null
            if (colorType.getrDrawable() != null) {
                imageView?.setImageResource(colorType.getrDrawable())
            }
            if (colorType.upperRow) {
                paletteColor?.addView(constraintLayout)
            } else {
                paletteColor2?.addView(constraintLayout)
            }
        }
        binding.rootLayout.addView(paletteColor)
        binding.rootLayout.addView(paletteColor2)

        // Overlay for quick-action anchors, added after the palettes so it lies above them.
        toolTipRelativeLayout = RelativeLayout(this).also {
            it.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        binding.rootLayout.addView(toolTipRelativeLayout)

        // The quick-action colours are set through static calls on the class, before the menus
        // below are created.
        QuickAction.setDefaultColor(Color.DKGRAY)
        QuickAction.setDefaultTextColor(Color.WHITE)
        QuickAction.setDefaultDividerColor(Color.WHITE)
        quickAction = QuickAction(this, 0).also {
            val deleteItem = ActionItem(1, getString(R.string.com_delete))
            it.addActionItem(deleteItem)
            it.setOnActionItemClickListener { item ->
                if (item.actionId == 1) {
                    this.imageView?.removeSelectedAnnotation()
                }
            }
        }

        quickActionText = QuickAction(this, 0).also {
            val deleteItem = ActionItem(1, getString(R.string.com_delete))
            val editItem = ActionItem(2, getString(R.string.com_edit))
            it.addActionItem(deleteItem)
            it.addActionItem(editItem)
            // Edit reopens text editing only when the selected annotation is a DrawTextAnnotation.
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

            // Edit is added before delete in this menu; the handler works from action ids, not
            // positions, and does nothing unless a ruler base is selected.
            it.addActionItem(editItem)
            it.addActionItem(deleteItem)
            it.setOnActionItemClickListener { item ->
                val selectedAnnotation =
                    this.imageView?.getSelectedAnnotation() as? DrawRulerBaseAnnotation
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

    private fun showConfirmDeleteRulerBase(annotation: DrawRulerBaseAnnotation) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.alert_delete_ruler_base_title)
        builder.setMessage(R.string.alert_delete_ruler_base_message)
        // Deletes only after confirmation; returning leaves the ruler base unchanged.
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
        // Confirming opens the length input dialog of shouldUpdateRulerBase.
        builder.setPositiveButton(R.string.do_edit) { _, _ ->
            shouldUpdateRulerBase(annotation)
        }
        builder.setNegativeButton(R.string.com_return, null)
        builder.setCancelable(true)
        builder.show()
    }

    /**
     * Each request code has its own branch; any result not matched, such as a cancelled sheet
     * list, filter, history or inspection list, falls to the else branch, which reloads drawings,
     * category and sheet name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A new sheet was chosen: the shared layerId and sheet name change and drawings and
            // pins are reloaded, while the pager stays on the same page.
            requestCode == 11 && resultCode == AppCompatActivity.RESULT_OK -> {
                layerId = data?.getStringExtra("layer_id")
                binding.sheetName.text = data?.getStringExtra("sheet_name")
                var realmUtils = RealmConfigurationUtils(this)
                reloadPaintDraws(realmUtils)
                realmUtils.closeRealm()
                viewTaskPin()
            }
            // Any return from task detail, whatever the result code: the pin colour is updated
            // when the result carries the flag, and cancel leaves task-pin mode.
            requestCode == 41 -> {
                val color = data?.getStringExtra("color")
                val isPinChkVisible = data?.getBooleanExtra("isPinChkVisible", false)
                isPinChkVisible?.let { imageView?.changePinColor(color, it) }
                binding.taskModeBottomLayout.visibility = View.GONE
                cancel()
            }
            // The returned index is used only when it lies inside tmpSelectedAnnotations; -1 or an
            // out-of-range value selects nothing.
            requestCode == REQUEST_CODE_SELECT_ANNOTATIONS -> {
                if (resultCode == AppCompatActivity.RESULT_OK) {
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
            // A different folder restarts this activity for that folder and finishes this one; the
            // same folder with another plan moves the pager, whose page listener then runs
            // setupView.
            requestCode == REQUEST_CODE_BROWSE_PLAN_HISTORY && resultCode == AppCompatActivity.RESULT_OK -> {
                val selectedPlanId = data?.getStringExtra("plan_selected")
                val selectedFolderId = data?.getStringExtra("folder_plan_selected")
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
            requestCode == REQUEST_CODE_ADD_INSPECTION && resultCode == AppCompatActivity.RESULT_OK -> {
                // Set UI for Task mode
                binding.returnPlanList.visibility = View.GONE
                // Enters task-pin mode for the chosen inspection; unlike the bottom-bar entry,
                // btnSelectInspection is shown, so the pin confirm also copies that task's
                // checklists, and the minimap moves 48 dp down.
                binding.cancel.visibility = View.VISIBLE
                binding.toolbarPlanTitle.text = getString(R.string.tap_and_add_task)
                binding.bottomLayoutInspection.visibility = View.GONE
                binding.taskModeBottomLayout.visibility = View.VISIBLE
                binding.sheetListBtn.visibility = View.GONE
                binding.btnSelectInspection.visibility = View.VISIBLE
                binding.minimapView.translationY = pxFromDp(this, 48f)
                binding.btnSelectVersion.visibility = View.GONE
                binding.layoutFrameBottom.visibility = View.GONE
                binding.layoutSelectPlan.visibility = View.GONE
                binding.btnShare.visibility = View.GONE

                val color: String?
                taskModeFlg = true

                imageView?.drawable = true

                // The title is shown and kept as titleTask for the task created at the pin.
                binding.tvNameInspection.text = data?.getStringExtra("title").also { taskName ->
                    this.titleTask = taskName
                }

                color = data?.getStringExtra("color")
                this.categoryId = data?.getStringExtra("categoryId")
                this.taskId = data?.getStringExtra(InspectionListActivity.TASK_ID)

                // The result must carry a colour string that Color.parseColor accepts, such as
                // "#FF0000"; parseColor throws on null or an unknown format.
                binding.imgColorInspection.setBackgroundColor(Color.parseColor(color))
                imageView?.setCategory(categoryId,color)
                imageView?.setAnnotationType(AnnotationType.PIN)
            }
            // The new filter goes to the image view and the pins are redrawn with it.
            requestCode == REQUEST_CODE_FILTER_PLAN && resultCode == AppCompatActivity.RESULT_OK -> {
                // Get List Category Filter From Intent
                listFilterPlan = data?.getSerializableExtra(PlanViewItemFilterActivity.FILTER_PLAN) as? ListFilterPlan
                // Set List Category Filter For ImageView
                imageView?.setFilter(listFilterPlan)
                // Refresh all pin after get category
                viewTaskPin()
            }
            else -> {
                // Reloads layer drawings, the newest category and the sheet name for every other
                // result.
                holdLayerId()
                holdCategoryIdAndCategoryColor()
                setSheetName()
            }
        }
    }

    override fun onBackPressed() {
        Log.i("Draw annotation", "Back press")
        // While the inspection bottom bar is hidden, as in annotation mode, task-pin mode or full
        // mode, back calls cancel instead of leaving the screen.
        if (binding.bottomLayoutInspection.visibility == View.GONE) {
            cancel()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCenterChanged(newCenter: PointF, origin: Int) {
        imageViewChangeCenter(newCenter)
    }

    /**
     * Shows the minimap, moves its viewport to the visible part of the plan, enters full mode and
     * fades the minimap out. The height expression reduces to sWidth × view height / view width ×
     * minScale / scale. Example: sWidth 4000, view 1000 × 2000, minScale 0.25 and scale 0.5 give a
     * viewport of 2000 × 4000 source pixels.
     */
    private fun imageViewChangeCenter(newCenter: PointF) {
        binding.minimapView.apply {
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

            // The top is clamped at 0 and the height fraction at 1; x is passed as computed.
            val topY = max(0.0, (newCenter.y - viewHeight / 2).toDouble()).toFloat()
            val percentHeight = min(1.0, (viewHeight / imageView.sHeight).toDouble()).toFloat()

            val x = newCenter.x - viewWidth / 2
            Log.i("Minimap", "X:$x Y: $topY\n percentHeight: $percentHeight")
            binding.minimapView.onCenterChange(
                x / imageView.sWidth, topY / imageView.sHeight,
                viewWidth / imageView.sWidth, percentHeight
            )
        }

        // Any pan or zoom switches to full mode.
        if (!isFullMode) {
            setFullMode(true)
        }
        // After 500 ms the minimap fades over 300 ms and is hidden when the fade ends; the next
        // centre change clears a running fade first.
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

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // Repeated reports of the same height are ignored.
        if (height.toFloat() != keyboardHeight) {
            keyboardHeight = height.toFloat()
            // A closed keyboard hides the text toolbar and sets its bottom margin to the reported
            // height.
            if (height <= 0) {
                updateKeyboardToolbarBottomMargin(height)
                binding.keyboardToolbar.visibility = View.GONE
            } else {
                // Waits 200 ms for the layout to settle, then places the toolbar above the
                // keyboard. A root pushed above the screen top adds its negative offset minus
                // topOffset, and 16 dp is added, rounded. Example: height 800, root at y 0 and
                // density 2.625 give 800 + 0 + 42 = 842 px.
                Handler().postDelayed(
                    {
                        val location = IntArray(2)
                        binding.rootLayout.getLocationOnScreen(location)
                        var transitionYOffset =
                            min(0.0, location[1].toDouble()).toFloat()
                        if (transitionYOffset < 0) {
                            transitionYOffset -= topOffset
                        }
                        binding.keyboardToolbar.visibility = View.VISIBLE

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

    private fun updateKeyboardToolbarBottomMargin(bottomMargin: Int) {
        val params =
            binding.keyboardToolbar.layoutParams as? FrameLayout.LayoutParams
        params?.setMargins(0, 0, 0, bottomMargin)
        binding.keyboardToolbar.layoutParams = params
    }

    /**
     * Opens an EditText at the touched point for a text annotation, sized from the annotation's
     * text size and tagged with its identifier so updatePaintTextFontSize and
     * clearEditTextForDrawText can find it.
     */
    override fun shouldShowInputText(drawText: DrawTextAnnotation, position: PointF) {
        //add Edit Text
        val params =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(position.x.toInt(), position.y.toInt(), 0, 0)
        params.gravity = Gravity.TOP

        val tag = drawText.identifier

        val v = ViewHelper.createEditTextForDrawText(this, 0)
        v.minHeight = drawText.currentTextSize.toInt()
        v.minWidth = drawText.currentTextSize.toInt()
        v.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.translucent_gray
            )
        )
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, drawText.currentTextSize)
        v.layoutParams = params
        v.tag = tag
        v.setText(drawText.text ?: "")
        // keeps the annotation text in sync with the edit text
        v.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                drawText.text = s?.toString()
            }
        })

        binding.rootLayout.addView(v)

        // Focus moves from the root to the new field before the keyboard opens; the keyboard
        // toolbar is brought to the front so the field does not cover it.
        binding.rootLayout.clearFocus()
        v.requestFocus()

        Utilities.showKeyboard(this)
        binding.keyboardToolbar.bringToFront()
    }

    override fun didEndInputText(drawTextAnnotation: DrawTextAnnotation) {
        clearEditTextForDrawText()
    }

    /**
     * Places a one-pixel anchor at the annotation's point in the tooltip overlay; once the anchor
     * is laid out, the menu matching the annotation type is shown at it and the anchor is removed.
     */
    override fun didSelectAnnotation(annotation: BaseDrawAnnotation, anchor: PointF) {
        toolTipRelativeLayout?.removeAllViews()
        val view = FrameLayout(this)
        val params = RelativeLayout.LayoutParams(1, 1)
        params.setMargins(anchor.x.toInt(), anchor.y.toInt(), 0, 0)
        view.layoutParams = params
        view.setBackgroundColor(Color.RED)
        toolTipRelativeLayout?.addView(view)
        // The menu waits for the layout change because the anchor has no position before it is
        // laid out.
        view.addOnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            when (annotation) {
                is DrawTextAnnotation -> {
                    quickActionText?.show(
                        v
                    )
                }

                is DrawRulerBaseAnnotation -> {
                    quickActionRulerBase?.show(
                        v
                    )
                }

                else -> {
                    quickAction?.show(v)
                }
            }
            toolTipRelativeLayout?.removeView(view)
        }
    }

    /**
     * Several annotations were hit at once: their types go to a chooser screen, and the returned
     * index selects one of them in onActivityResult.
     */
    override fun didSelectAnnotations(annotations: List<BaseDrawAnnotation>) {
        tmpSelectedAnnotations = annotations
        // Converts synchronously with RxJava blocking calls; the list keeps the annotations'
        // order, so indexes match tmpSelectedAnnotations.
        val list = Observable.from(annotations).map { annotation: BaseDrawAnnotation ->
            annotation.annotationType
        }.toList().toBlocking().single()

        // The annotations stay in tmpSelectedAnnotations until the selection comes back.
        startActivityForResult(
            SelectAnnotationActivity.createIntent(this, list),
            REQUEST_CODE_SELECT_ANNOTATIONS
        )
    }

    override fun didSingleTouch() {
        Log.i("Plan_DETAIL", "single touch")
        setFullMode(!isFullMode)
    }

    /**
     * Tells the image view whether the task chosen from the inspection list has subtasks.
     */
    override fun hasSubTask(): Boolean {
        val subTasks = RealmConfigurationUtils(this).getSubTasks(taskId)
        return !subTasks.isNullOrEmpty()
    }

    /**
     * Sizes the minimap to a third of the view width with the plan's aspect ratio, e.g. a 1080 px
     * wide view and a 4000 × 3000 plan give 360 × 270, records its translation and loads group
     * base lines scaled to the image. planId must be set, which setupView does before loading the
     * image.
     */
    override fun didLoadImage(imageView: DrawAnnotationScaleImageView) {
        val lp = binding.minimapView.layoutParams
        lp.width = imageView.width / 3
        lp.height = lp.width * imageView.sHeight / imageView.sWidth
        binding.minimapView.layoutParams = lp
        yMinimap = binding.minimapView.translationY

        val realm = RealmConfigurationUtils(this)
        imageView.setGroupBaseLine(
            realm.getPlanListGroupBaseLine(
                planId!!,
                imageView.sWidth.toFloat(),
                imageView.sHeight.toFloat()
            )
        )
        realm.closeRealm()
    }

    /**
     * Asks for the ruler base's real length in a dialog that cannot be dismissed outside its
     * buttons. Cancel removes a ruler base that never received a number; register parses the text
     * as a Double and on success marks it modified, refreshes dependent measurements, returns to
     * STANDBY and logs the change.
     */
    override fun shouldUpdateRulerBase(annotation: DrawRulerBaseAnnotation) {
        val ab = AlertDialog.Builder(this)
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_input_ruler_base, NULL_PARENT)
        val edittext: EditText = dialogView.findViewById(R.id.edtInput)
        ab.setCancelable(false)
        ab.setView(dialogView)
        val dialog = ab.show()


        edittext.requestFocus()

        Utilities.showKeyboard(this)

        val btnCancel = dialogView.findViewById<View>(R.id.btnCancel)
        btnCancel.setOnClickListener {
            Utilities.closeKeyboard(this@InspectionDetailActivity, dialogView)
            dialogView.clearFocus()
            edittext.clearFocus()
            if (annotation.number == null) {
                imageView?.removeAnnotation(annotation, false)
            }
            dialog.dismiss()
        }

        val btnRegister = dialogView.findViewById<View>(R.id.btnRegister)
        btnRegister.setOnClickListener {
            Utilities.closeKeyboard(this@InspectionDetailActivity, dialogView)
            dialogView.clearFocus()
            edittext.clearFocus()
            val number = edittext.text.toString()
            dialog.dismiss()
            // Text that is not a number, including empty input, throws and reopens the dialog.
            // Example: "2.5" is accepted, "abc" asks again.
            try {
                annotation.number = number.toDouble()
                annotation.isModified = true
                imageView?.updateRulerBaseForDimensionMeasureable()
                setSelectedAnnotation(AnnotationType.STANDBY)
                resetLayout()
                resetLayoutMeasurement()
                imageView?.updateLogRuler(annotation)
            } catch (e: Exception) {
                // invalid input: ask again
                shouldUpdateRulerBase(annotation)
            }
        }
    }

    override fun didDrawIntersectionPolygon(imageView: DrawAnnotationScaleImageView) {
        // show an error alert for an intersecting polygon
        val ab = AlertDialog.Builder(this)
        ab.setTitle(R.string.com_error)
        ab.setMessage(R.string.alert_error_intersection_polygon_message)
        ab.setNegativeButton(R.string.com_return, null)
        ab.show()
    }

    /**
     * Hides the keyboard toolbar and keyboard and removes every EditText child of the root layout.
     */
    private fun clearEditTextForDrawText() {
        binding.keyboardToolbar.visibility = View.GONE
        Utilities.closeKeyboard(this, binding.rootLayout)
        //hide and clear text input edit view
        binding.rootLayout.clearFocus()
        // Fields are collected first and removed afterwards, because removing children while
        // counting through them would shift the indexes.
        val listEdittext = ArrayList<EditText>()
        for (i in 0 until binding.rootLayout.childCount) {
            if (binding.rootLayout.getChildAt(i) is EditText) {
                listEdittext.add(binding.rootLayout.getChildAt(i) as EditText)
            }
        }
        for (i in listEdittext.indices) {
            listEdittext[i].clearFocus()
            binding.rootLayout.removeView(listEdittext[i])
        }
    }

    /**
     * Sets the default size for new text and, when a text annotation is being edited, resizes it
     * and its matching EditText. Nothing happens until the image view is ready.
     */
    private fun updatePaintTextFontSize(paintTextFontSize: Float) {
        val imageView = imageView
        if (imageView == null || !imageView.isReady) return
        imageView.setTextSize(paintTextFontSize)

        val diagramAnnotation = imageView.getEditingTextAnnotation()
            ?: return

        diagramAnnotation.setTextSize(paintTextFontSize)

        //update edittext
        for (i in 0 until binding.rootLayout.childCount) {
            if (binding.rootLayout.getChildAt(i) is EditText) {
                val edt = binding.rootLayout.getChildAt(i) as EditText
                // Fields are matched by the identifier tag set in shouldShowInputText.
                if (edt.tag == diagramAnnotation.identifier) { //update view edittext dynamic TextSize
                    edt.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        diagramAnnotation.currentTextSize
                    )
                }
            }
        }

        //update draw DiagramAnnotation
        imageView.invalidate()
    }

    // Shows only the toolbar buttons whose ids belong to the given views.
    private fun showNavBarItems(visibleItems: List<View>) {
        // Each toolbar button whose id is in the given list is shown and every other one hidden; a
        // lookup error is only logged.
        val visibleIds: MutableList<Int> = ArrayList()
        for (v in visibleItems) {
            visibleIds.add(v.id)
        }
        for (id in toolbarButtonItems) {
            try {
                val v = findViewById<View>(id)
                v?.visibility = if (visibleIds.contains(id)) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                Log.e("Error", Objects.requireNonNull(e.localizedMessage))
            }
        }
    }

    override fun downloadPdfError(taskId: String, errorCode: Int) {
        dismissHud()
        downloadTaskPDFFailure(errorCode)
    }

    /**
     * The HUD is dismissed whether or not the file exists; only an existing file is previewed.
     */
    override fun downloadPdfSuccessfully(taskId: String, pdfFile: File) {
        dismissHud()
        if (pdfFile.exists()) {
            // open to task preview activity
            val intent = TaskSharePreviewActivity.newInstance(this@InspectionDetailActivity, pdfFile)
            startActivity(intent)
        }
    }

    /**
     * Share with status 1: joins the ids of checked categories from filter entry 0, e.g.
     * categories c1 and c3 give "c1,c3", and shares with mTaskId.
     */
    override fun shareTaskPDFView(isShare: Boolean) {
        if (isShare) {
            var taskFilter = ""
            if (null != listFilterPlan) {
                val lstFilterPlanItem = listFilterPlan!!.list[0].list
                for (filterPlan in lstFilterPlanItem) {
                    if (filterPlan.isCheck) {
                        taskFilter = if (taskFilter.isEmpty()) {
                            filterPlan.categoryId ?: ""
                        } else {
                            taskFilter + "," + filterPlan.categoryId
                        }
                    }
                }
            }

            sharePlan(1, mTaskId, taskFilter)
        }
    }

    /**
     * Strip selection loads the plan, then syncs index, buttons, strip highlight and pager; the
     * pager move also fires onPageSelected for that page.
     */
    override fun onItemClick(item: PlanItem, index: Int) {
        setupView(item.id)
        indexPlan = index
        checkShowButton(index)
        selectedPlanAdapter?.setLayerId(item.layerId)
        viewPager?.currentItem = index
    }

    /**
     * Shows the plan when its big image or a local zip exists; otherwise starts the download and
     * shows the HUD until PlanDownloadZipEvent arrives.
     */
    override fun onClickDownload(item: PlanItem) {
        val status = item.getLocalZipState(this)
        val mgr = PlanDownloadManager.getInstance()
        if (item.bigImageFile(this, AccountManager(this)).exists() ||
            status != PlanItem.PlanZipState.LOCAL_ZIP_NOT_EXIST
        ) {
            showPlanDetail(item)
        } else {
            mgr.download(item, 6)
            showHud()
        }
    }

    /**
     * A missing big image is produced by merging tiles on the thread pool, and
     * didFinishMergePlanTileTask calls back here; once the image exists the pager is refreshed and
     * the plan loaded.
     */
    private fun showPlanDetail(planItem: PlanItem) {
        if (!planItem.bigImageFile(this, AccountManager(this)).exists()) {
            if (null == progress) {
                showHud()
            }
            ThreadPoolManager.getInstance().execute(
                PlanMergeTileImageTask(
                    applicationContext, planItem, this
                )
            )
        } else {
            if (null != viewPager) {
                viewPager?.adapter?.notifyDataSetChanged()
                setupView(planItem.id)
                dismissHud()
            }
        }
    }

    /**
     * Share with status 2: lists each drawn pin followed by its child tasks, newest child first.
     * Example: pins a and b where a has child a1 give "a,a1,b".
     */
    override fun shareTaskPDFView2(isShare: Boolean) {
        if (isShare) {
            val taskPinsBuilder = StringBuilder()
            val taskListArr = taskIds?.split(",")?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()
            for (taskId in taskListArr) {
                if (taskPinsBuilder.isNotEmpty()) {
                    taskPinsBuilder.append(",")
                }
                taskPinsBuilder.append(taskId)

                var mRealm = RealmConfigurationUtils(this)

                // The child lookup only reads; it runs in a transaction block on a Realm instance
                // opened and closed for each pin.
                mRealm.getInstance().executeTransaction { realm ->
                    var taskListChild = realm.where(RLMTask::class.java)
                        .equalTo("plan_id", this.planId)
                        .equalTo("layer_id", layerId)
                        .equalTo("parent_id", taskId)
                        .sort("created_at", Sort.DESCENDING).findAll()
                    for (task in taskListChild) {
                        if (taskPinsBuilder.isNotEmpty()) {
                            taskPinsBuilder.append(",")
                        }
                        taskPinsBuilder.append(task.id)
                    }
                }

                mRealm.closeRealm()
            }

            sharePlan(2, mTaskId, taskPinsBuilder.toString())
        }
    }

    /**
     * Blocks sharing while viewModel.hasUnsentTasks reports unsent changes for the drawn pins.
     * Status 2 with no pins reports failure code 3. Otherwise the PDF request runs on the thread
     * pool with filter, plan, layer and version id (empty for the newest); the filter flag is the
     * numeric setting for status 1, true for 2 and false for 3.
     */
    private fun sharePlan(status: Int, mTaskId: String, taskPins: String?) {

        val taskListArr = taskIds?.split(",")?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()
        if (taskListArr.isNotEmpty() && viewModel.hasUnsentTasks(taskListArr)) {
            showDialogSynchronizePlan()
            return
        }

        if (status == 2 && TextUtils.isEmpty(mTaskId)) {
            downloadTaskPDFFailure(3)
        } else {
            var isFilter = false
            if (status == 1) {
                isFilter = FilterPlanUtils.getTaskFilterSettingNumber(this)
            } else if (status == 2) {
                isFilter = true
            }
            showHud()
            val runnable = PlanDetailPdfViewDownloadApi(
                applicationContext,
                mTaskId,
                taskPins,
                status,
                this,
                listFilterPlan,
                planId,
                layerId,
                planVersion?.id ?: "",
                isFilter
            )
            ThreadPoolManager.getInstance().execute(runnable)
        }
    }

    /**
     * Only informs; its single button closes the dialog.
     */
    private fun showDialogSynchronizePlan() {
        val back = getString(R.string.com_return)
        val title = getString(R.string.alert_synchronize_plan)
        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setPositiveButton(back, null)
        builder.show()
    }

    /**
     * Share with status 3 sends an empty pin list.
     */
    override fun shareTaskPDFView3(isShare: Boolean) {
        if (isShare) {
            sharePlan(3, mTaskId, "")
        }
    }

    /**
     * Merge results arrive from a worker thread and are handled on the main thread; a version with
     * a non-empty id takes the version path, anything else showPlanDetail.
     */
    override fun didFinishMergePlanTileTask(planItem: PlanItem, file: File?, error: Error?) {
        this.runOnUiThread {
            // A failed merge wrote no image; showing the plan would only start the merge again.
            if (error != null) {
                dismissHud()
                return@runOnUiThread
            }
            if (null != planVersion) {
                if (planVersion!!.id.isNotEmpty()) {
                    this.showPlanDetailVesion(planItem)
                } else {
                    showPlanDetail(planItem)
                }
            } else {
                showPlanDetail(planItem)
            }
        }
    }

    /**
     * Called by the pager adapter; reloads the current planId.
     */
    override fun onSetUpView() {
        setupView(planId)
    }

    /**
     * Applies full or normal mode: toolbar by shouldShowToolbar, bottom bars and version button
     * hidden and paging off in full mode. The minimap sits 20 dp from the left and 20 dp below the
     * toolbar when it shows, e.g. a 112 px toolbar at density 2.0 gives a top margin of 152 px.
     */
    fun setFullMode(fullMode: Boolean) {
        isFullMode = fullMode

        binding.toolBar.visibility = if (shouldShowToolbar()) View.VISIBLE else View.GONE
        binding.layoutFrameBottom.visibility = if (isFullMode) View.GONE else View.VISIBLE
        binding.btnSelectVersion.visibility = if (!isFullMode && isVersion) View.VISIBLE else View.GONE
        binding.bottomLayoutInspection.visibility = if (isFullMode) View.GONE else View.VISIBLE
        viewPager?.setPagingEnabled(!isFullMode)

        val barOffset: Int = if (binding.toolBar.visibility == View.VISIBLE) {
            binding.toolBar.layoutParams.height
        } else {
            0
        }

        val lpMinimap = binding.minimapView.layoutParams
        if (lpMinimap is ViewGroup.MarginLayoutParams) {
            val px = UnitUtils.getPixelFromDp(baseContext, 20)
            lpMinimap.setMargins(px, barOffset + px, 0, 0)
        }
        binding.minimapView.layoutParams = lpMinimap
        // Leaving full mode hides the minimap at once.
        if (!isFullMode) {
            binding.minimapView.clearAnimation()
            binding.minimapView.visibility = View.GONE
        }
    }

    /**
     * Needs an image view; then visible outside full mode, or in full mode while drawing or
     * placing a pin.
     */
    private fun shouldShowToolbar(): Boolean {
        return imageView != null && (!isFullMode || imageView!!.drawable || taskModeFlg)
    }

    /**
     * The image view swaps the annotation's local identifier for the new one, so later edits and
     * deletes use the new id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlanDrawingAddedEvent) {
        imageView?.updateAnnotationIdentifier(event.newId, event.localId)
    }

    /**
     * Only for the current plan: ends the HUD shown when the pin was confirmed and opens the new
     * task; returning from it with request 41 calls cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TaskCreateEvent) {
        if (event.planId == planId) {
            dismissHud()
            val intent = Intent(this, TaskDetailActivity::class.java)
            intent.putExtra("task_id", event.taskId)
            intent.putExtra("plan_id", planId)
            intent.putExtra("extra_is_from_inspection", true)
            intent.putExtra("from_plan_detail", "from_plan_detail")
            startActivityForResult(intent, 41)
        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread; only a finished download of the current
     * plan is handled. On success the plan row is read again and shown, which may start a tile
     * merge; a missing row or an error only dismisses the HUD.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(event: PlanDownloadEvent.PlanDownloadZipEvent) {
        if (event.isFinish && event.planId == planId) {
            if (event.error == null) {
                val utils = RealmConfigurationUtils(this)
                val rlmPlan = utils.getRLMPlan("id", event.planId)
                if (rlmPlan != null) {
                    val item = PlanItem()
                    item.setFields(this, rlmPlan)
                    utils.closeRealm()
                    showPlanDetail(item)
                } else {
                    utils.closeRealm()
                    dismissHud()
                }
            } else {
                dismissHud()
            }
        }

    }

    /**
     * EventBus matches subscribers by event type, so any String posted while this activity is
     * registered reloads the versioned image of planItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        showPlanDetailVesion(planItem)
    }

    /**
     * Shows planItem's image for planVersion, first merging tiles on the thread pool when the file
     * is missing; that merge result comes back through didFinishMergePlanTileTask to this method.
     * A null planItem does nothing.
     */
    private fun showPlanDetailVesion(planItem: PlanItem?) {
        val acnManager = AccountManager(this)
        if (null != planItem) {
            if(!planItem.getImageFile(this, acnManager, planVersion).exists()) {
                ThreadPoolManager.getInstance().execute(
                    PlanMergeTileImageTask(applicationContext, planItem, this, planVersion)
                )
            }else {
                binding.btnSelectVersion.text = planVersion?.name
                imageView?.let {
                    it.setImage(ImageSource.uri(planItem.getImageFile(this, acnManager,planVersion).toString()))
                }
                val thumbImage = planItem.getImageThumbFile(this, acnManager, planVersion)
                if (thumbImage.exists()) binding.minimapView.loadImageFile(thumbImage)
                dismissHud()
            }
        }

    }

    /**
     * Answer of the version download dialog: keeps the version and downloads it for planItem,
     * which onClick built before opening the dialog; the HUD stays until the download or merge
     * path dismisses it.
     */
    override fun onSelectVersionDialog(versionItem: VersionItem) {
        showHud()
        planVersion = versionItem
        PlanDownloadManager.getInstance().download(planItem, planVersion)
    }

    /**
     * Posts to the main thread; any HUD already showing is dismissed first, so only one is
     * tracked.
     */
    private fun showHud() {
        runOnUiThread {
            dismissHud()
            progress = KProgressHUD.create(this@InspectionDetailActivity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()
        }
    }

    /**
     * Also posts to the main thread, so worker callbacks can call it.
     */
    private fun dismissHud() {
        runOnUiThread {
            progress?.dismiss()
            progress = null
        }
    }

    /**
     * Looks up the project user keyed as project id, hyphen, user id, e.g. "12-34"; external apps
     * count as blocked only when its flag equals 1, so a missing row means not blocked.
     */
    private fun setProjectUserFlg() {
        val dataManager = RealmDefaultUtils(this)
        val accountManager = AccountManager(this)
        val defaultRealm = dataManager.getDefaultInstance()
        val projectUser = defaultRealm
            .where(RLMProjectUser::class.java)
            .equalTo(
                "project_user_id", "${accountManager.getUserProjectId()}-${accountManager.getUserId()}"
            )
            .findFirst()

        val externalAppBlocked = projectUser?.isExternalAppBlocked == 1
        defaultRealm.close()
        viewModel.setExternalAppBlocked(externalAppBlocked)
    }

    /**
     * Blocked accounts get no share button; the click listener is attached only when sharing is
     * allowed.
     */
    private fun setShareBtn() {
        val externalAppBlocked = viewModel.isExternalAppBlocked.value == true

        if(!externalAppBlocked){
            binding.btnShare.visibility = View.VISIBLE
            binding.btnShare.setOnClickListener {
                val sheet = ShareBottomSheetFragment(this, true)
                sheet.show(supportFragmentManager, sheet.tag)

            }
        }else{
            binding.btnShare.visibility = View.GONE
        }
    }

    /**
     * True when both objects are non-null; checked before ids are compared in
     * updateListAnnotation.
     */
    private fun validate(paintObject: PaintObject?, paintObject1: PaintObject?): Boolean {
        return paintObject != null && paintObject1 != null
    }

    /**
     * Scale changes get no handling here; the minimap follows onCenterChanged.
     */
    override fun onScaleChanged(newScale: Float, origin: Int) {

    }

    override fun didDrawPinAnnotation(imageView: DrawAnnotationScaleImageView, annotation: DrawTaskPinAnnotation) {
    }

    override fun didBeginMergePlanTileImage(planItem: PlanItem) {
    }
}

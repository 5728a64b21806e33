package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.UnsentAddTaskAPI
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.item.ListFilterPlan
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.item.VersionItem
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.LogObject
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.ui.history_plan_dialog.HistoryPlanDialogActivity
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity
import com.syravik.gs.photoruction_android.ui.plan_detail.AddSheetDialog
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.plan_view_item_filter.PlanViewItemFilterActivity
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.ui.sheet_list.SheetListActivity
import com.syravik.gs.photoruction_android.ui.task_list.TaskListActivity
import com.syravik.gs.photoruction_android.utils.FilterPlanUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.UnitUtils
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightProvider
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.Serializable
import java.util.concurrent.CountDownLatch

class InspectionDetailActivity : AppCompatActivity(), SubsamplingScaleImageView.OnStateChangedListener,
    SelectTaskPinListener, DrawAnnotationScaleImageView.DrawTextAnnotationListener, KeyboardHeightObserver,
    SharePlanListener, DrawAnnotationScaleImageView.EnableButtonListener,
    PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener, SelectedPlanAdapter.OnItemClickListener,
    PlanPagerAdapter.OnSetupViewListener, PlanPagerAdapter.OnItemClickDownloadListener,
    PlanMergeTileImageTask.PlanMergeTileImageTaskListener, VersionAdapter.ClickVersionListener,
    SelectVersionDialog.SelectVersionListenner {

    companion object {
        /**
         * layerId lives in the companion object, so it is shared by every instance. Each onCreate
         * overwrites it from the intent, possibly with null.
         */
        var layerId: String? = null
        /**
         * Converts dp to pixels with the display density. Example: 48dp at density 3.0 gives
         * 144px.
         */
        fun pxFromDp(context: Context, dp: Float): Float {
            return dp * context.getResources().displayMetrics.density
        }
    }

    private lateinit var binding: ActivityInspectionDetailBinding
    private var planId: String? = null
    private var inspectionName: String? = null
    private var taskModeFlg: Boolean = false
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var popupWindow: PopupWindow? = null
    private var yMinimap: Float = 0f

    private val itemList = mutableListOf<PlanItem>()

    private var adapter: PlanPagerAdapter? = null

    private var folderId: String? = null

    private var titleTask: String? = null
    private var taskId: String? = null
    private var categoryId: String? = null
    private var topOffset = 0f

    private var indexPlan = 0
    private var isAnnotationMode: Boolean = false

    private lateinit var viewModel: InspectionDetailViewModel

    private var viewPager: InspectionDetailViewPager? = null
    private var imageView: com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView? =
        null

    private val listVersion: MutableList<VersionItem> = ArrayList<VersionItem>()

    private var selectedPlanAdapter: SelectedPlanAdapter? = null

    private var listFilterPlan: ListFilterPlan? = null

    // Palette drawing layout
    private var paletteFigure: LinearLayout? = null
    private var paletteDimension: LinearLayout? = null
    private var paletteAreaPlus: LinearLayout? = null
    private var paletteColor: LinearLayout? = null
    private var paletteColor2: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app = application as PhotoructionApplication
        // While xScreen is still 0 the screen cannot be laid out, so it restarts at
        // LoginJudgeActivity in a fresh task. It returns before binding is inflated, because
        // binding is lateinit and every later step depends on it.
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

        // This only hides controls. Nothing here shows them again if a later value is not
        // archived.
        viewModel.projectUser.observe(this@InspectionDetailActivity) { projectUser ->
            // hide add task button if project is archived
            if (projectUser.isArchived) {
                binding.btnAddInspection.visibility = View.GONE
                binding.addTaskModeInspection.visibility = View.GONE
                binding.annotationModeInspection.visibility = View.GONE  // Hide add annotation mode layout
            }
        }
        viewModel.rlmUser.observe(this@InspectionDetailActivity) { rlmUser ->
            val accountManager = AccountManager(this@InspectionDetailActivity)
            (getApplication() as PhotoructionApplication).setLatch3(CountDownLatch(1))
            val apiu = UnsentTableAPI(
                this@InspectionDetailActivity,
                accountManager.userEmail,
                accountManager.userPassword,
                accountManager.userProjectId.toString() + "",
                rlmUser.companyId.toString() + "",
                accountManager.userId.toString() + "", findViewById<View?>(android.R.id.content)
                    .getRootView()
            )
            Thread(apiu).start()
        }

        setProjectUserFlg()

        // The edit log starts empty, so undo and redo begin disabled.
        binding.btnRedo.setEnabled(false)
        binding.btnUndo.setEnabled(false)

        // Hide history plan layout for inspection mode
        binding.btnAddInspection.visibility = View.VISIBLE
        binding.btnHistory.visibility = View.GONE
        binding.addSheet.visibility = View.GONE
        binding.btnSelectVersion.visibility = View.GONE
        // The version button is hidden and also moved up by 48dp, e.g. -96px at density 2.0.
        binding.btnSelectVersion.translationY = -pxFromDp(this@InspectionDetailActivity, 48f)
        binding.sheetListBtn.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE

        // Show inspection bottom layout instead
        binding.bottomLayoutInspection.visibility = View.VISIBLE

        planId = getIntent().getStringExtra("planId")
        folderId = getIntent().getStringExtra("folderId")
        layerId = getIntent().getStringExtra("layerId")
        inspectionName = getIntent().getStringExtra("inspectionName")

        this.listFilterPlan = FilterPlanUtils.getListFilterPlan(this)


        // Layers are requested only when a folderId was passed. Without one, nothing here triggers
        // planLayers.
        folderId?.let {
            viewModel.fetchLayer(it)
        }
        // initialize plan layer/page
        viewModel.planLayers.observe(this@InspectionDetailActivity) { inspectionDataModels: List<InspectionDataModel> ->
            Log.d("InspectionDetailActivity", "inspectionDataModels: $inspectionDataModels")
            setUpSelectPlan(inspectionDataModels)
        }

        // setup segmented font size control
        binding.segmentedFontSize.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbtFontLarge -> updatePaintTextFontSize(300f) // Large
                R.id.rbtFontMedium -> updatePaintTextFontSize(100f) // Medium
                R.id.rbtFontSmall -> updatePaintTextFontSize(50f) // Small
            }
        }

        // The font-size listener is attached first, so checking Large here fires it and applies
        // 300f as the starting size.
        binding.rbtFontLarge.isChecked = true  // Default to large font size
        binding.keyboardToolbar.visibility = View.GONE   // Hide keyboard toolbar

        keyboardHeightProvider = KeyboardHeightProvider(this@InspectionDetailActivity)
        // Posting defers start until the root layout has been attached and laid out.
        binding.rootLayout.post(Runnable {
            keyboardHeightProvider?.start()
        })
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener {
                // topOffset is captured once, on the first layout pass where the root has a
                // positive on-screen y. While y is 0 it stays 0 and is retried on each layout; the
                // listener is never removed.
                if (topOffset == 0f) {
                    val location = IntArray(2)
                    binding.rootLayout.getLocationOnScreen(location)
                    if (location[1] > 0) {
                        topOffset = location[1].toFloat()
                    }
                }
            })

        binding.btnFinishPolygon.setOnClickListener(View.OnClickListener {
            setSelectedAnnotation(AnnotationType.STANDBY) // unselect all tools
            resetLayout()
            resetLayoutMeasurement()
        })

        binding.btnFilterPlan.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@InspectionDetailActivity, PlanViewItemFilterActivity::class.java)
            val currentFilterPlan = imageView?.listFilterPlan
            currentFilterPlan?.let {
                intent.putExtra(PlanViewItemFilterActivity.FILTER_PLAN, it as Serializable)
            }
            // Request code 102 identifies the filter result. The current filter is sent only when
            // the image view has one.
            startActivityForResult(intent, 102)
        })

        binding.returnPlanList.setOnClickListener(View.OnClickListener { view: View? -> finish() })

        binding.cancel.setOnClickListener(View.OnClickListener { view -> this.cancel() })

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

            // The popup is half the xScreen width, e.g. 1080 → 540px.
            popupWindow?.width = (this.application as PhotoructionApplication).xScreen / 2
            popupWindow?.isFocusable = true
            popupWindow?.elevation = UnitUtils.getPixelFromDp(this, 4)

            popupView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )

            popupWindow?.showAsDropDown(binding.btnSelectVersion, 0, 0)
        })

        setShareBtn()

        binding.btnBackPlan.setOnClickListener(View.OnClickListener {
            // indexPlan only moves while it stays a valid itemList index. The sheet view, the
            // selected-layer highlight, the nav buttons and the pager are then updated together,
            // so they stay on the same plan.
            if (indexPlan > 0) {
                indexPlan--
                setupView(itemList[indexPlan].id)
                selectedPlanAdapter?.setLayerId(itemList[indexPlan].layerId)
                checkShowButton(indexPlan)
                viewPager?.setCurrentItem(indexPlan)
            }
        })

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

        binding.sheetListBtn.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@InspectionDetailActivity, SheetListActivity::class.java)
            intent.putExtra("plan_id", planId)
            intent.putExtra("layer_id", layerId)
            // Request code 11 identifies the sheet-list result.
            startActivityForResult(intent, 11)
        })

        binding.btnSelectInspection.setOnClickListener(View.OnClickListener { onClickAddInspection() })

        // show AddSheetDialog to add more sheets
        binding.addSheet.setOnClickListener(View.OnClickListener {
            val dialog = AddSheetDialog.newInstance(planId, layerId)
            dialog.show(supportFragmentManager, "AddSheetDialog")
        })

        binding.btnUpDown.setOnClickListener(View.OnClickListener {
            binding.recyclerPlan.setVisibility(if (binding.recyclerPlan.getVisibility() == View.GONE) View.VISIBLE else View.GONE)
            // The icon is chosen after toggling, so it shows the new state: arrow_down while the
            // list is shown, arrow_up while it is hidden.
            binding.btnUpDown.setImageResource(
                if (binding.recyclerPlan.getVisibility() == View.GONE) R.drawable.arrow_up else R.drawable.arrow_down
            )
        })

        // Inspection bottom layout listeners
        binding.annotationModeInspection.setOnClickListener(View.OnClickListener {
            // Annotation mode locks the pager so drags draw on the sheet instead of changing
            // pages. Double-tap is also turned off in this mode.
            this.isAnnotationMode = true
            setSelectedAnnotation(AnnotationType.STANDBY)
            showNavBarItems(
                listOf<View?>(
                    binding.cancel, binding.save
                )
            )
            // Paging stays disabled until another handler re-enables it.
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

            imageView?.drawable = true
            imageView?.setPanEnabled(true)
            imageView?.invalidate()
            imageView?.setDoubleTap(false)
        })

        binding.btnAddInspection.setOnClickListener(View.OnClickListener { onClickAddInspection() })

        binding.addTaskModeInspection.setOnClickListener(View.OnClickListener {
            // Each entry into task mode starts with an empty title.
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
            // taskModeFlg marks that pin-placement mode is active.
            taskModeFlg = true
            imageView?.drawable = true
            // The image view is switched to add-pin mode with the PIN tool, so the next tap places
            // the task pin.
            imageView?.setAddTaskPinMode(true)
            imageView?.setAnnotationType(AnnotationType.PIN)
            imageView?.invalidate()
        })

        binding.taskListModeInspection.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@InspectionDetailActivity, TaskListActivity::class.java)
            // The source tag is "PlanDetailActivity"; isInspection marks that the list is opened
            // from an inspection.
            intent.putExtra("arg_from_activity", "PlanDetailActivity")
            intent.putExtra("plan_id", planId)
            intent.putExtra("layer_id", layerId)
            intent.putExtra("isInspection", true)
            startActivity(intent)
        })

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

        binding.taskModeBottomLayout.setOnClickListener {
            // With no image view there is nothing to save. A pin coordinate of -1 on either axis
            // counts as "no pin placed" and leaves task mode.
            val pinPoint: PointF = imageView?.taskPinPointF ?: return@setOnClickListener
            if (pinPoint.x == -1f || pinPoint.y == -1f) {
                this.cancel()
            } else {
                val realmConfigurationUtils = RealmConfigurationUtils(this)
                val task: RLMTask
                // If no stored task matches taskId, a new RLMTask is built. Otherwise
                // copyFromRealm gives an unmanaged copy, so the edits below do not touch the
                // stored source task.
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
                // sTaskID is the id returned by addInspection. It becomes parent_id for the copied
                // subtasks and the owner of the copied checklist items.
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
                        // Each subtask is re-pointed to this plan, layer and pin point, and is
                        // attached under the new task.
                        subTask.parent_id = sTaskID
                        val childID = realmConfigurationUtils.addInspection(subTask)
                        //add Check List Item
                        realmConfigurationUtils.getCurrentChecklists(
                            realmConfigurationUtils.getInstance(),
                            objectTemp.id
                        ).let {
                            for (objectChecklistTemp in it) {
                                // Checklist positions are 1-based: the first item gets 1, the
                                // second 2.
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
                // Realm is closed before the upload thread starts; the thread receives only ids
                // and account values.
                realmConfigurationUtils.closeRealm()
                val accountManager = AccountManager(this)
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
                // The upload runs off the main thread, after showHud has been shown.
                Thread(apiu).start()
            }
        }

        // undo click
        binding.btnUndo.setOnClickListener(View.OnClickListener {
            val listLog: MutableList<LogObject> = imageView?.getLogObjectList() ?: return@OnClickListener
            var index: Int = imageView?.getIndex() ?: 0
            // index points at the last applied log entry, and -1 means nothing is left to undo.
            // Undo reverses the entry at index: an EDIT restores the old object and colors, a
            // DELETE re-adds the old object, and a NEW removes the new one.
            if (index >= 0 && listLog.size != 0) {
                val logObject = listLog[index]
                when (logObject.status) {
                    "EDIT" -> updatePaintObject(
                        logObject.paintObjectOld,
                        true,
                        logObject.colorOld,
                        logObject.colorNew
                    )

                    "DELETE" -> addPainObject(
                        logObject.paintObjectOld,
                        logObject.isModified,
                        true
                    )

                    "NEW" -> removePainObject(logObject.paintObjectNew, true)
                }

                // Example: with 3 entries and index 2, undo reverses entry 2 and index becomes 1.
                // Undo turns off once index reaches -1.
                index--
                imageView?.setIndex(index)
                binding.btnUndo.setEnabled(index >= 0)
            }
        })

        // redo click
        binding.btnRedo.setOnClickListener(View.OnClickListener {
            var index: Int = imageView?.getIndex() ?: 0
            val listLog = imageView?.logObjectList ?: return@OnClickListener
            // Redo is possible only while index is below the last entry. It re-applies entry index
            // + 1 in the forward direction. Example: 3 entries and index -1 → entry 0 is applied
            // and index becomes 0. Redo stays enabled until index is 2.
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

                    "NEW" -> addPainObject(logObject.paintObjectNew, false, false)
                    "DELETE" -> removePainObject(logObject.paintObjectOld, false)
                }
                imageView?.setIndex(index)
                binding.btnRedo.setEnabled(index != listLog.size - 1)
            }
        })

        binding.btnHistory.setOnClickListener(View.OnClickListener {
            // Request code 101 identifies the history-plan result.
            startActivityForResult(HistoryPlanDialogActivity.createIntent(this@InspectionDetailActivity), 101)
        })
    }
}

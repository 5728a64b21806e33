package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent
import com.syravik.gs.photoruction_android.eventBus.PlanDrawingAddedEvent
import com.syravik.gs.photoruction_android.eventBus.TaskCreateEvent
import com.syravik.gs.photoruction_android.item.ListFilterPlan
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.item.VersionItem
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import com.syravik.gs.photoruction_android.utils.FilterPlanUtils
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.UnitUtils
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.kaopiz.kprogresshud.KProgressHUD
import io.realm.Sort
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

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

    private var adapter: PlanPagerAdapter? = null
    private lateinit var binding: ActivityInspectionDetailBinding
    private var categoryId: String? = null
    private var imageView: DrawAnnotationScaleImageView? = null
    private var indexPlan: Int = 0
    private var isFullMode: Boolean = false
    private var isVersion: Boolean = false
    private var listFilterPlan: ListFilterPlan? = null
    private var planId: String? = null
    private var planItem: PlanItem? = null
    private var progress: KProgressHUD? = null
    private var selectedPlanAdapter: SelectedPlanAdapter? = null
    private var taskIds: String? = null
    private var taskModeFlg: Boolean = false
    private lateinit var viewModel: InspectionDetailViewModel
    private var viewPager: InspectionDetailViewPager? = null
    private var mTaskId: String = ""

    override fun shareTaskPDFView(isShare: Boolean) {
        if (isShare) {
            var taskFilter = ""
            if (null != listFilterPlan) {
                // Only the first filter group is read; checked category ids are joined with
                // commas.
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

    override fun onItemClick(item: PlanItem, index: Int) {
        setupView(item.id)
        indexPlan = index
        checkShowButton(index)
        selectedPlanAdapter?.setLayerId(item.layerId)
        viewPager?.currentItem = index
    }

    override fun onClickDownload(item: PlanItem) {
        // A plan is shown straight away if its merged image exists or its zip is already local;
        // otherwise the download finishes through PlanDownloadZipEvent.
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

    private fun showPlanDetail(planItem: PlanItem) {
        // Without the merged image, tiles are merged on the pool thread and the result comes back
        // through didFinishMergePlanTileTask.
        if (!planItem.bigImageFile(this, AccountManager(this)).exists()) {
            // The HUD is shown only when none exists, so a HUD already shown for a download is
            // reused.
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

    override fun shareTaskPDFView2(isShare: Boolean) {
        if (isShare) {
            val taskPinsBuilder = StringBuilder()
            // dropLastWhile strips only trailing empty entries, so "a,b," gives ["a","b"] and a
            // null or empty taskIds gives no entries at all.
            val taskListArr = taskIds?.split(",")?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()
            val this1 = this
            for (taskId in taskListArr) {
                if (taskPinsBuilder.isNotEmpty()) {
                    taskPinsBuilder.append(",")
                }
                taskPinsBuilder.append(taskId)

                // A Realm is opened and closed for each listed task, so no instance stays open
                // across loop iterations.
                var mRealm = RealmConfigurationUtils(this1)

                // After each parent id come its children for the same plan and layer, newest
                // first, so "t1,t2" can become "t1,c3,c1,t2,c2".
                mRealm.getInstance().executeTransaction { realm ->
                    var taskListChild = realm.where(RLMTask::class.java)
                        .equalTo("plan_id", this1.planId)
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

    private fun sharePlan(status: Int, mTaskId: String, taskPins: String?) {

        val taskListArr = taskIds?.split(",")?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()
        // Sharing is refused while any listed task is unsent, and this check runs before every
        // status branch, so no request starts and no HUD is shown.
        if (taskListArr.isNotEmpty() && viewModel.hasUnsentTasks(taskListArr)) {
            showDialogSynchronizePlan()
            return
        }

        // Status 2 cannot be sent without a task id and is reported as failure code 3 instead.
        if (status == 2 && TextUtils.isEmpty(mTaskId)) {
            downloadTaskPDFFailure(3)
        } else {
            // Status 1 takes the filter flag from the saved setting, status 2 always filters, and
            // status 3 never does.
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

    private fun showDialogSynchronizePlan() {
        val back = getString(R.string.com_return)
        val title = getString(R.string.alert_synchronize_plan)
        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setPositiveButton(back, null)
        builder.show()
    }

    override fun shareTaskPDFView3(isShare: Boolean) {
        if (isShare) {
            sharePlan(3, mTaskId, "")
        }
    }

    override fun didFinishMergePlanTileTask(planItem: PlanItem, file: File?, error: Error?) {
        // The merge callback arrives on a pool thread, so view work is moved to the UI thread.
        this.runOnUiThread {
            if (null != planVersion) {
                // A non-empty version id sends the plan down the versioned image path; otherwise
                // the base image is used.
                if (planVersion!!.id.isNotEmpty()) {
                    val this1 = this
                    this1.showPlanDetailVesion(planItem)
                } else {
                    showPlanDetail(planItem)
                }
            } else {
                showPlanDetail(planItem)
            }
        }
    }

    override fun onSetUpView() {
        setupView(planId)
    }

    fun setFullMode(fullMode: Boolean) {
        isFullMode = fullMode

        // Toolbar visibility must be set before barOffset is read from it below.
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
            // The minimap sits 20dp from the left and 20dp below the toolbar, e.g. at density 2
            // with a 112px toolbar the top margin is 112 + 40 = 152px.
            val px = UnitUtils.getPixelFromDp(baseContext, 20)
            lpMinimap.setMargins(px, barOffset + px, 0, 0)
        }
        binding.minimapView.layoutParams = lpMinimap
        // Leaving full mode always hides the minimap and stops its animation.
        if (!isFullMode) {
            binding.minimapView.clearAnimation()
            binding.minimapView.visibility = View.GONE
        }
    }

    private fun shouldShowToolbar(): Boolean {
        // Without an image view the toolbar is never shown; in full mode it stays only while
        // drawing or in task mode.
        return imageView != null && (!isFullMode || imageView!!.drawable || taskModeFlg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlanDrawingAddedEvent) {
        imageView?.updateAnnotationIdentifier(event.newId, event.localId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TaskCreateEvent) {
        // Tasks created for other plans are ignored here.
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

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(event: PlanDownloadEvent.PlanDownloadZipEvent) {
        // Only a finished download for this plan is handled, and the HUD is dismissed when it
        // failed or the plan record is missing.
        if (event.isFinish && event.planId == planId) {
            if (event.error == null) {
                val rlmPlan = RealmConfigurationUtils(this).getRLMPlan("id", event.planId)
                if (rlmPlan != null) {
                    // The PlanItem is rebuilt from the stored plan record rather than reusing the
                    // item that started the download.
                    val item = PlanItem()
                    item.setFields(this, rlmPlan)
                    showPlanDetail(item)
                } else {
                    dismissHud()
                }
            } else {
                dismissHud()
            }
        }

    }

    private var planVersion: VersionItem? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent() {
        showPlanDetailVesion(planItem)
    }

    private fun showPlanDetailVesion(planItem: PlanItem?) {
        val acnManager = AccountManager(this)
        if (null != planItem) {
            // Without the image for this version, tiles are merged first and the callback comes
            // back here while the version id is non-empty.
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
                // The minimap is updated only when a thumbnail exists for this version.
                if (thumbImage.exists()) binding.minimapView.loadImageFile(thumbImage)
                dismissHud()
            }
        }

    }

    companion object {
        /**
         * Held in the companion object, so every instance of this activity shares one layer id.
         */
        private var layerId: String? = null
    }

}

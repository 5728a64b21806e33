package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.item.FilterPlanItem
import com.syravik.gs.photoruction_android.item.ListFilterPlan
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.item.PlanTaskItem
import com.syravik.gs.photoruction_android.item.VersionItem
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.ui.inspection_list.InspectionListActivity
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.utils.FilterPlanUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightProvider
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import org.greenrobot.eventbus.EventBus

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
    private lateinit var binding: ActivityInspectionDetailBinding
    private var listFilterPlan: ListFilterPlan? = null
    private var selectedPlanAdapter: SelectedPlanAdapter? = null
    private var adapter: PlanPagerAdapter? = null

    private var indexPlan = 0
    private var planId: String? = null
    private var inspectionName: String? = null
    private var taskIds: String? = null
    private val itemList : MutableList<PlanItem> = mutableListOf()
    private var showHideTabSelectPlan = View.GONE
    private var viewPager: InspectionDetailViewPager? = null
    private var isVersion: Boolean = false
    private var imageView: DrawAnnotationScaleImageView? = null

    // keyboard
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    override fun onStart() {
        super.onStart()
        // Registration in onStart is paired with unregistration in onStop, so events are received
        // only while the activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private val listVersion: MutableList<VersionItem> = mutableListOf()

    fun setupView(sentPlanId: String?) {
        val application: PhotoructionApplication =
            getApplication() as PhotoructionApplication
        val realmConfigurationUtils = RealmConfigurationUtils(this)

        val listVersionRlm = realmConfigurationUtils.getInstance()
            .where(RLMPlanVersion::class.java).equalTo("plan_id", sentPlanId).findAll()
        // With no stored versions for this plan there is nothing to choose, so the version button
        // is hidden.
        if (listVersionRlm == null || listVersionRlm.size == 0) {
            isVersion = false
            binding.btnSelectVersion.visibility = View.GONE
        } else {
            // The first entry stands for the newest version and has an empty id and zipfile.
            // Stored versions follow it.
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
        // fxA and fyA are fractions of the source image size. For example, 0.5 and 0.25 on a
        // 4000x2000 image center at (2000, 500). The current scale is kept, so only the center
        // moves.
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
        // Version fields are copied into VersionItem before the realm is closed, so listVersion
        // stays usable afterwards.
        realmConfigurationUtils.closeRealm()

        setPlan(planId)
        setPlanName()
        holdLayerId()
        holdCategoryIdAndCategoryColor()
        setSheetName()
        setupLayout(application)
        viewTaskPin()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setUpSelectPlan(inspectionDataList: MutableList<InspectionDataModel?>) {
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
            // indexPlan points at the plan whose layer matches the shared layerId. If several
            // match, the last one wins. If none match, it keeps its earlier value, which starts at
            // 0.
            if (layerId == itemPlan.layerId) {
                indexPlan = i
            }
            itemList.add(itemPlan)
        }

        checkShowButton(indexPlan)
        if (itemList.size > 0) {
            // The plan selector strip is shown only when there is more than one plan to switch
            // between.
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

            viewPager =
                InspectionDetailViewPager(this).apply {
                    this.layoutParams = RelativeLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
            // Inserting at child index 2 places the pager above the first two children of
            // rootLayout and below any later ones.
            binding.rootLayout.addView(viewPager, 2)

            adapter = PlanPagerAdapter(itemList, this)
            viewPager?.adapter = adapter
            // The page listener is attached after currentItem is set, so this first selection does
            // not fire onPageSelected and does not call setupView a second time.
            viewPager?.currentItem = indexPlan
            adapter?.notifyDataSetChanged()
            viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    indexPlan = position
                    // The shared layerId must be updated before setupView, because the pin rebuild
                    // it triggers queries tasks by plan_id and layer_id.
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

    override fun onPause() {
        super.onPause()
        // The keyboard observer is detached while paused and reattached in onResume, so height
        // callbacks only arrive while the screen is in front.
        keyboardHeightProvider?.setKeyboardHeightObserver(null)
    }

    override fun onResume() {
        super.onResume()
        setShareBtn()
        // start listening keyboard height change
        keyboardHeightProvider?.setKeyboardHeightObserver(this)
        // Pins are rebuilt on every resume so that task changes made in other screens show up
        // here.
        if (imageView != null) {
            imageView!!.taskPinCancel()
            viewTaskPin()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardHeightProvider?.close()
    }

    private fun onClickAddInspection() {
        val intent = Intent(this, InspectionListActivity::class.java)
        // Request code 103 identifies this result when it comes back to the activity.
        startActivityForResult(intent, 103)
    }

    private fun createTaskItem(): ArrayList<PlanTaskItem> {
        val items = ArrayList<PlanTaskItem>()

        val realmConfigurationUtils = RealmConfigurationUtils(this)

        val realm: Realm? =
            realmConfigurationUtils.getInstance()

        // Only top-level tasks (no parent_id) on the current plan and layer are shown, newest
        // first.
        val taskRLM: RealmResults<RLMTask> = realmConfigurationUtils.getInstance()
            .where(RLMTask::class.java).equalTo("plan_id", planId)
            .equalTo("layer_id", layerId).isNull("parent_id")
            .sort("created_at", Sort.DESCENDING).findAll()
        for (task in taskRLM) {
            val rlmUnsentTaskDelete: List<RLMUnsentTask> =
                realm?.where(RLMUnsentTask::class.java)!!.equalTo("task_id", task.id)
                    .equalTo("operation", UnsentPlanOperation.DELETE.value)
                    .findAll()
            // A task with a pending DELETE operation is hidden even though it still exists in the
            // server copy.
            if (rlmUnsentTaskDelete.isNotEmpty()) {
                continue
            }

            val item = PlanTaskItem()
            item.id = task.id
            item.commentNum = if (task.comments != null) task.comments!!.size else 0
            item.checklistNum = if (task.checklists != null) task.checklists!!.size else 0
            item.categoryId = task.category_id
            // The newest unsent record for a task overrides the server copy, including its
            // category, so pending local edits show on the plan before they are sent. The color
            // lookup below uses that same category.
            var rlmUnsentTask: RLMUnsentTask? =
                realmConfigurationUtils.getInstance()
                    .where(RLMUnsentTask::class.java)
                    .equalTo("task_id", item.id)
                    .sort("created_at", Sort.DESCENDING).findFirst()
            if (rlmUnsentTask !== null) {
                item.categoryId = rlmUnsentTask.category_id
                item.status = rlmUnsentTask.status
                item.title = rlmUnsentTask.title
                item.xPoint = rlmUnsentTask.x_point
                item.yPoint = rlmUnsentTask.y_point
                item.numericLabel = rlmUnsentTask.numericLabel
            } else {
                item.status = task.status
                item.title = task.title
                item.xPoint = task.x_point
                item.yPoint = task.y_point
                item.numericLabel = task.numericLabel
            }

            // can refactor to 1 query
            val taskCategory: RLMTaskCategory? = realmConfigurationUtils.getRLMTaskCategory(
                "id",
                if (rlmUnsentTask !== null) rlmUnsentTask.category_id else task.category_id
            )
            // Without a matching category the item keeps its default color.
            if (taskCategory != null) item.color =
                taskCategory.color

            item.setPinType(this)
            items.add(item)
        }

        // Locally added tasks that have not been sent yet are appended after the server tasks.
        // Numeric label, comment count and checklist count are not set for them.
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
            item.xPoint = unsentTask.x_point
            item.yPoint = unsentTask.y_point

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

        // One close after all queries; the realm stays open while the RealmResults above are being
        // iterated.
        realmConfigurationUtils.closeRealm()

        return items
    }

    private var mTaskId = ""
    private fun viewTaskPin() {
        // When the numeric setting is off, pins get an empty label instead of their numeric label.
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
                                taskItem.xPoint,
                                taskItem.yPoint
                            )
                            imageView?.addTaskPin(
                                taskItem.id,
                                taskItem.status,
                                point,
                                taskItem.color,
                                taskItem.pinType,
                                if (isNumeric) taskItem.numericLabel else ""
                            )

                            // mTaskId keeps the id of the first pin added. taskIds becomes a
                            // comma-joined list, e.g. three pins give "a,b,c". Both are reset at
                            // the start of each rebuild.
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
            for (taskItem: PlanTaskItem in items) {
                val point = PointF(
                    taskItem.xPoint,
                    taskItem.yPoint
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

    companion object {
        /**
         * layerId lives in the companion object, so it is shared by every instance of this
         * activity and outlives any single one.
         */
        var layerId: String? = null
        /**
         * Converts dp to pixels with the screen density, e.g. 16 dp at density 2.0 gives 32 px.
         */
        fun pxFromDp(context: Context, dp: Float): Float {
            return dp * context.resources.displayMetrics.density
        }
    }
}

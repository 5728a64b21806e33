/*
 * Shows one folder's plans in a two-column grid inside a bottom sheet, and lets the user open a
 * plan, update an outdated zip or download every missing plan. The host calls searchPlanData to
 * load the folder's plans from Realm into the adapter, and taps come back through the adapter
 * listener methods. Those taps lead to dialogs, downloads, the host's own selection or
 * showPlanDetail. showPlanDetail may first run a tile-merge task on the thread pool, whose
 * listener callbacks toggle the HUD and call showPlanDetail again. Download progress arrives over
 * EventBus and updates single rows.
 */
package com.syravik.gs.photoruction_android.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.camera.ThreadPoolManager
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.utils.AccountManager
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import com.syravik.gs.photoruction_android.view.activity.MainActivity
import com.syravik.gs.photoruction_android.view.activity.PlanDetailActivity
import com.syravik.gs.photoruction_android.view.activity.PlanSelectActivity
import com.syravik.gs.photoruction_android.view.adapter.PlanGridAdapter
import com.syravik.gs.photoruction_android.view.decoration.GridSpaceItemDecoration

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlanGridFragment : Fragment(), PlanGridAdapter.PlanGridAdapterListener,
        PlanMergeTileImageTask.PlanMergeTileImageTaskListener {

    /**
     * Assigned only in onViewCreated, and only when a context is present. searchPlanData,
     * downloadAllPlan and both event handlers read it, so calling them before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var planGridAdapter: PlanGridAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration lasts from attach to detach, which is longer than the view's lifetime.
        // Events can therefore reach handlers that use requireView and planGridAdapter before
        // onViewCreated or after the view is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_plan_grid_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            // 8dp spacing converted to pixels
            val spaceItem = (resources.displayMetrics.density * 8 + 0.5f).toInt()
            val layoutManager = GridLayoutManager(it, 2)

            planGridAdapter = PlanGridAdapter(it).apply {
                planGridAdapterListener = this@PlanGridFragment
            }

            requireView().findViewById<RecyclerView>(R.id.bottom_sheet_plan_list).apply {

                setHasFixedSize(true)
                this.layoutManager = layoutManager
                // Adds the decoration only when none is present, so the list never holds stacked
                // copies that would widen the gaps.
                if(itemDecorationCount == 0){
                    addItemDecoration(GridSpaceItemDecoration(spaceItem))
                }
                adapter = planGridAdapter
            }

            requireView().findViewById<ImageView>(R.id.bottom_sheet_plan_download).setOnClickListener {
               downloadAllPlan()
            }

            requireView().findViewById<ImageView>(R.id.bottom_sheet_plan_close).setOnClickListener {

                // Only these two host types react; under any other host the close button does
                // nothing.
                when(activity){
                    is MainActivity -> (activity as MainActivity).hiddenPlanList()
                    is PlanSelectActivity -> (activity as PlanSelectActivity).hiddenPlanList()
                }

            }
        }
    }

    fun searchPlanData(planItem: PlanItem) {
        requireView().findViewById<TextView>(R.id.bottom_sheet_plan_name).text = planItem.name
        RealmConfigurationUtils(requireContext()).run {
            // Picks the Realm plans whose folder_id equals the given item's id, sorted by id_int.
            // Each one becomes a PlanItem before closeRealm runs, so the Realm results are read
            // only while the Realm is still open.
            planGridAdapter.setPlanItem(getRLMPlans("folder_id", planItem.id).sort("id_int").map {
                PlanItem().apply { setFields(this@PlanGridFragment.context, it) }
            }
                    .toTypedArray()
                    .toMutableList())
            closeRealm()
        }
    }

    override fun didSelectPlan(item: PlanItem) {
        val activity = context ?: return
        // A plan that is still syncing only gets an informational dialog, and the method returns
        // without opening or selecting anything.
        if (item.getLocalZipState(context) == PlanItem.PlanZipState.SYNCING) {
            val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.alert_optimize_plan_title)
                setMessage(R.string.alert_plan_syncing_message)
                setPositiveButton(R.string.com_dialog_yes, null)
                setCancelable(true)
            }
            dialogBuilder.show()
            return
        }

        // A MainActivity host opens the detail screen, possibly after a tile merge, while a
        // PlanSelectActivity host takes the item as its selection.
        when (activity) {
            is MainActivity -> showPlanDetail(item)
            is PlanSelectActivity -> activity.selectPlanItem(item)
        }
    }

    override fun didSelectPlanHasOldZip(item: PlanItem, position: Int) {
        showAlertLocalZopDeprecated(item, position)
    }

    private fun showAlertLocalZopDeprecated(planItem: PlanItem, indexOfItem: Int) {
        context?.run {
            val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.alert_new_plan_on_the_server_title)
                setMessage(R.string.alert_update_new_zip_message)
                // Update deletes the plan's thumbnails, queues a new zip download and rebinds only
                // that row. Cancel opens the plan with the zip already on the device.
                setPositiveButton(R.string.com_update) { _, _ ->
                    planItem.removeThumbnails(this@run)
                    downloadNewZip(planItem)
                    planGridAdapter.notifyItemChanged(indexOfItem)
                }
                setNegativeButton(R.string.com_cancel) { _, _ ->
                    showPlanDetail(planItem)
                }
                setCancelable(true)
            }
            dialogBuilder.show()
        }
    }

    private fun downloadNewZip(planItem: PlanItem) {
        PlanDownloadManager.getInstance().download(planItem, 6)
    }

    private fun showPlanDetail(planItem: PlanItem) {
        val activity = context
        activity?.let { context ->

            AccountManager(context).run {

                // Merge the plan tiles into one image first if only the zip is present
                if (planItem.hasLocalZip(context, this) && !planItem.bigImageFile(context, this).exists()) {
                    // The merge runs off the main thread with this fragment as listener. After a
                    // successful merge, didFinishMergePlanTileTask calls showPlanDetail again. The
                    // merged image then exists, so that second call takes the else branch and
                    // starts the detail screen.
                    ThreadPoolManager.getInstance()
                            .execute(PlanMergeTileImageTask(context, planItem, this@PlanGridFragment))

                } else {
                    val intent = Intent(context, PlanDetailActivity::class.java)
                    // PlanDetailActivity receives both identifiers as extras under the keys
                    // "planId" and "folderId".
                    intent.putExtra("planId", planItem.id)
                    intent.putExtra("folderId", planItem.folderId)
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun didBeginMergePlanTileImage(planItem: PlanItem?) {
        val activity = context
        // The HUD is shown only when the host is a BaseActivity; under any other host the merge
        // runs with no visible indicator.
        if (activity != null && activity is BaseActivity) {
            activity.showHud()
        }
    }

    override fun didFinishMergePlanTileTask(planItem: PlanItem?, file: File?, error: Error?) {
        val activity = context
        if (activity != null && activity is BaseActivity) {
            if (error == null) {
                // The callback may arrive off the main thread, so reopening the plan is posted to
                // the UI thread. On error nothing opens, but the HUD is still dismissed.
                activity.runOnUiThread {
                    planItem?.let {
                        showPlanDetail(it)
                    }
                }
            }
            activity.dismissHud()
        }
    }

    private fun downloadAllPlan() {

        val accountManager = AccountManager(requireContext())
        val planDownloadManager = PlanDownloadManager.getInstance()

        planGridAdapter.run {

            // Queues only plans without a local file. If every plan is already present, nothing is
            // queued and the grid is not redrawn. Otherwise notifyDataSetChanged rebinds every row
            // so the queued plans can show their new state.
            planItems.filter {
                !it.hasLocalFile(requireContext(), accountManager)
            }.also { list ->

                when {
                    list.isNotEmpty() -> {
                        list.forEach {
                            planDownloadManager.download(it, 6)
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * MAIN_ORDERED always queues delivery on the main thread, even when the event is posted from
     * the main thread, so the adapter is touched only there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(event: PlanDownloadEvent.PlanDownloadImageEvent) {

        event.run {
            // Failed image downloads are ignored and leave the row as it was.
            if(error == null){
                planGridAdapter.didLoadImage(planId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(event: PlanDownloadEvent.PlanDownloadZipEvent?) {
        event?.let { event ->

            for ((index, value) in planGridAdapter.planItems.withIndex()) {

                // The loop does not stop at the first match, so every row carrying this plan id is
                // updated.
                if (value.id == event.planId) {

                    // A finished download rebinds the whole row. Progress ticks instead write
                    // straight into the visible holder and skip a rebind; rows that are off screen
                    // have no holder and are skipped.
                    if(event.isFinish){
                        planGridAdapter.notifyItemChanged(index)
                    }else{

                        requireView().findViewById<RecyclerView>(R.id.bottom_sheet_plan_list).run {
                            findViewHolderForAdapterPosition(index)?.let { holder ->
                                if(holder is PlanGridAdapter.PlanGridItemViewHolder){

                                    holder.downloadStatus.visibility = View.VISIBLE
                                    holder.downloadProgress.visibility = View.VISIBLE
                                    holder.downloadProgressBar.progress = event.progress
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Matches the registration made in onAttach, so the fragment stops receiving download
        // events once it leaves its host.
        EventBus.getDefault().unregister(this)
    }
}

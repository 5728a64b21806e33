/*
 * Shows plans in a two-column grid inside a bottom sheet and opens the chosen one. searchPlanData
 * sets the title and asks the view model to fetch; each rlmPlans emission is turned into PlanItem
 * objects and given to the adapter. The fragment is registered on EventBus from attach to detach,
 * so download progress and finish events update the grid rows. A plan that has a local zip but no
 * merged big image is first merged on a pool thread, and the detail screen opens from the merge
 * callback.
 */
package com.syravik.gs.photoruction_android.ui.main.plan_grid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.FragmentPlanGridBottomSheetBinding
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanDetailActivity
import com.syravik.gs.photoruction_android.ui.plan_select.PlanSelectActivity
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager
import com.syravik.gs.photoruction_android.view.activity.BaseActivity

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives grid taps through the adapter listener and merge start and finish callbacks through the
 * merge-task listener.
 */
class PlanGridFragment : Fragment(), PlanGridAdapter.PlanGridAdapterListener, PlanMergeTileImageTask.PlanMergeTileImageTaskListener{

    private var _binding: FragmentPlanGridBottomSheetBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private val viewModel: PlanGridViewModel by viewModels()

    private lateinit var planGridAdapter: PlanGridAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here, not in onStart, means events keep arriving while the view is gone,
        // which is why the zip handler reads _binding with a safe call.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentPlanGridBottomSheetBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.also {
            val scale = resources.displayMetrics.density
            // Converts 8dp to pixels, rounding to nearest: at density 2.0 this is 8*2+0.5 = 16.5,
            // truncated to 16 px.
            val space = (8f * scale + 0.5f).toInt()
            val linearLayoutManager = GridLayoutManager(it, 2)
            planGridAdapter = PlanGridAdapter(it)
            planGridAdapter.setPlanGridAdapterListener(this)

            binding.bottomSheetPlanList.setHasFixedSize(true)
            binding.bottomSheetPlanList.layoutManager = linearLayoutManager
            // Adds the spacing decoration only once, so the gaps are not doubled by a second
            // decoration.
            if (binding.bottomSheetPlanList.itemDecorationCount == 0) {
                binding.bottomSheetPlanList.addItemDecoration(GridSpaceItemDecoration(space))
            }
            binding.bottomSheetPlanList.adapter = planGridAdapter

            binding.bottomSheetPlanDownload.setOnClickListener {
                downloadAllPlan()
            }

            binding.bottomSheetPlanClose.setOnClickListener {
                // Hiding is delegated to whichever of the two known host activities is present;
                // any other host ignores the close tap.
                activity?.let {
                    if (it is MainActivity) {
                        it.hiddenPlanList()
                    }
                    else if (it is PlanSelectActivity) {
                        it.hiddenPlanList()
                    }
                }
            }
        }

        // Bound to the view lifecycle so updates stop after onDestroyView; every emission rebuilds
        // the whole list rather than patching it.
        viewModel.rlmPlans.observe(viewLifecycleOwner) { plans ->
            val arrPlan = arrayListOf<PlanItem>()
            plans.forEach {
                val planItem = PlanItem()
                planItem.setFields(context, it)
                arrPlan.add(planItem)
            }
            planGridAdapter.setPlanItem(arrPlan)
        }

    }

    override fun onDestroyView() {
        // Detaches the adapter before the binding is dropped, so the RecyclerView no longer holds
        // the adapter after the view is destroyed.
        binding.bottomSheetPlanList.adapter = null
        _binding = null
        super.onDestroyView()

    }

    /**
     * Must be called while the view exists, since it writes through binding.
     */
    fun searchPlanData(planItem: PlanItem) {
        binding.bottomSheetPlanName.text = planItem.getName()
        viewModel.fetchPlan(planItem.id)
    }

    override fun didSelectPlan(item: PlanItem) {
        context?.also {
            // A plan whose zip is still syncing cannot be opened; the user only gets an alert.
            // Otherwise MainActivity opens the detail and PlanSelectActivity receives the
            // selection.
            if (item.getLocalZipState(context) == PlanItem.PlanZipState.SYNCING) {
                val alert = AlertDialog.Builder(requireContext())
                alert.setTitle(R.string.alert_optimize_plan_title)
                alert.setMessage(R.string.alert_plan_syncing_message)
                alert.setPositiveButton(R.string.com_dialog_yes, null)
                alert.setCancelable(true)
                alert.show()
            }
            else if (it is MainActivity) {
                showPlanDetail(item)
            }
            else if (it is PlanSelectActivity) {
                it.selectPlanItem(item)
            }
        }
    }

    override fun didSelectPlanHasOldZip(item: PlanItem, position : Int) {
        showAlertLocalZipDeprecated(item, position)
    }

    private fun showAlertLocalZipDeprecated(item: PlanItem, position : Int){
        context?.let {
            val alert = AlertDialog.Builder(requireContext())
            alert.setTitle(R.string.alert_new_plan_on_the_server_title)
            alert.setMessage(R.string.alert_update_new_zip_message)
            // Update clears thumbnails, queues a fresh download and redraws only that row; cancel
            // opens the plan with its existing zip.
            alert.setPositiveButton(R.string.com_update) { _, _ ->
                item.removeThumbnails(it)
                downloadNewZip(item)
                planGridAdapter.notifyItemChanged(position)
            }
            alert.setNegativeButton(R.string.com_cancel) { _, _ ->
                showPlanDetail(item)
            }
            alert.setCancelable(true)
            alert.show()
        }
    }

    private fun downloadNewZip(planItem: PlanItem) {
        PlanDownloadManager.getInstance().download(planItem, 6)
    }

    private fun showPlanDetail(planItem: PlanItem) {
        context?.also {
            val accountManager = AccountManager(it)
            // Merges only when the zip is local but the merged image is missing. After a
            // successful merge, didFinishMergePlanTileTask calls this again, the file now exists,
            // and the intent branch runs.
            if (planItem.hasLocalZip(it, accountManager) && !planItem.bigImageFile(it, accountManager).exists()) {
                ThreadPoolManager.getInstance().execute(PlanMergeTileImageTask(it, planItem, this))
            } else {
                val intent = Intent(it, PlanDetailActivity::class.java)
                // The detail screen reads these two extras by key, so the keys must match on both
                // sides.
                intent.putExtra("planId", planItem.id)
                intent.putExtra("folderId", planItem.folderId)
                it.startActivity(intent)
            }
        }
    }

    override fun didBeginMergePlanTileImage(planItem: PlanItem?) {
        context?.let { context ->
            if (context is BaseActivity) {
                context.showHud()
            }
        }
    }

    /**
     * The merge runs on a thread-pool thread, so navigation is posted with runOnUiThread. The HUD
     * is dismissed whether or not the merge failed, and on failure nothing opens.
     */
    override fun didFinishMergePlanTileTask(planItem: PlanItem?, file: File?, error: Error?) {
        context?.let { context ->
            if (context is BaseActivity) {
                if (error == null) {
                    context.runOnUiThread {
                        planItem?.let {
                            showPlanDetail(it)
                        }
                    }
                }
                context.dismissHud()
            }
        }
    }

    private fun downloadAllPlan() {
        val accountManager = AccountManager(requireContext())
        val planDownload = PlanDownloadManager.getInstance()
        // Queues only plans without a local file. With 5 plans of which 2 are local, 3 downloads
        // start, and the grid is refreshed once so those rows show their new state.
        val planList = planGridAdapter.getPlanItems().filter { !it.hasLocalFile(requireContext(), accountManager) }
        if (planList.isNotEmpty()) {
            for (plan in planList) {
                planDownload.download(plan, 6)
            }
            planGridAdapter.notifyDataSetChanged()
        }
    }

    /**
     * MAIN_ORDERED delivers on the main thread in post order, so the adapter is touched only
     * there. Image events that carry an error are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(event: PlanDownloadEvent.PlanDownloadImageEvent) {
        if (event.error == null) {
            planGridAdapter.didLoadImage(event.planId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(event: PlanDownloadEvent.PlanDownloadZipEvent?) {
        // Progress updates change the visible row's views directly, without rebinding it. Rows
        // that are off screen have no view holder and are skipped until the finish event rebinds
        // them through notifyItemChanged.
        event?.let { event ->
            planGridAdapter.getPlanItems().forEachIndexed { index, item ->
                if (item.id == event.planId) {
                    if (event.isFinish) {
                        planGridAdapter.notifyItemChanged(index)
                    } else {
                        val planView = _binding?.bottomSheetPlanList?.findViewHolderForAdapterPosition(index)
                        if (planView is PlanGridAdapter.PlanGridItemViewHolder) {
                            planView.downloadStatus.visibility = View.VISIBLE
                            planView.downloadProgress.visibility = View.VISIBLE
                            planView.downloadProgressBar.progress = event.progress
                        }
                    }
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Balances the register call in onAttach so the detached fragment stops receiving events.
        EventBus.getDefault().unregister(this)
    }
}

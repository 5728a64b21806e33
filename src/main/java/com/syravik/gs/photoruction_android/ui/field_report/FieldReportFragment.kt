/*
 * Shows the field report list in a tab and keeps it in step with view-model LiveData: the adapter
 * contents, the empty-state label, the refresh spinner and the condition text. Each refresh,
 * whether from resume, pull-to-refresh or finishUnsent, asks the view model for the rlm user. When
 * the user arrives, an IO coroutine runs UnsentTableAPI on a thread and joins it, then a second
 * thread waits on application.latch3 before reloading the list. Tapping a row downloads its file
 * or opens it through pdfActivityCustom, createActivateIntent and activateIntent to startActivity.
 * Swiping a row with a file offers a dialog to delete it.
 */
package com.syravik.gs.photoruction_android.ui.field_report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.repository.Const
import com.syravik.gs.photoruction_android.data.repository.fieldreport.FieldReportCondition
import com.syravik.gs.photoruction_android.databinding.FragmentFieldReportBinding
import com.syravik.gs.photoruction_android.fieldreport.thread.FieldReportUpdatePdfRunnable
import com.syravik.gs.photoruction_android.ui.field_report_select_dialog.FieldReportSelectDialogFragment
import com.syravik.gs.photoruction_android.ui.main.TabBarFragment
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FieldReportFragment : TabBarFragment(), SwipeRefreshLayout.OnRefreshListener,
    ScreenTransition {

    companion object {
        const val TAG_FRAGMENT_OTHERS_FIELDREPORT: String = "tag_frag_others_fieldreport"

        @JvmStatic
        fun newInstance(): FieldReportFragment {
            return FieldReportFragment()
        }
    }

    private var _binding: FragmentFieldReportBinding? = null
    /**
     * Non-null view of _binding that throws if read before onCreateView or after onDestroyView
     * clears it.
     */
    internal val binding get() = _binding!!
    private val viewModel: FieldReportViewModel by viewModels()

    /**
     * Resolved on first access, so it must first be read while the fragment is attached to an
     * activity.
     */
    val application: PhotoructionApplication by lazy {
        activity?.application as PhotoructionApplication
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFieldReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val fieldReportAdapter = FieldReportAdapter(context)
        binding.reportList.adapter = fieldReportAdapter

        viewModel.fieldReportList.observe(viewLifecycleOwner) { fieldReportList ->
            fieldReportAdapter.submitList(fieldReportList)
            // Forces every visible row to rebind, even when the new list has the same contents as
            // the old one.
            fieldReportAdapter.notifyDataSetChanged()

            // isInvisible keeps the label's layout space, so the list position does not shift when
            // the label appears for an empty list.
            binding.wordNoFieldreport.isInvisible = fieldReportList.isNotEmpty()
        }

        // swipeRefresh
        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.reportListRefresh.isRefreshing = it
        }

        viewModel.conditionText.observe(viewLifecycleOwner) {
            binding.modeSelect.text = it
        }

        viewModel.finishUnsent.observe(viewLifecycleOwner) {
            // Finishing the unsent work starts a refresh without the spinner, which fetches the
            // rlm user again.
            refreshApi(false)
        }

        viewModel.rlmUser.observe(viewLifecycleOwner) { response ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                try {
                    val pref = AccountManager(requireContext())
                    // Gives each pass a fresh latch with count 1, and the waiting thread below
                    // blocks on it until it is counted down.
                    application.latch3 = CountDownLatch(1)

                    val unsent = UnsentTableAPI(
                        requireContext(),
                        pref.userEmail,
                        pref.userPassword,
                        pref.userProjectId.toString(),
                        response.companyId.toString(),
                        pref.userId.toString(),
                        this@FieldReportFragment.view
                    )
                    val thread = Thread(unsent)
                    thread.start()
                    // join keeps this IO coroutine blocked until the unsent runnable ends, so the
                    // reload thread below starts only after it.
                    thread.join()
                } catch (e: Exception) {
                    // A failure is only printed, and the reload thread below still starts.
                    e.printStackTrace()
                }

                Thread {
                    // latch3 の解放を待ってから再読込
                    try {
                        // Reads latch3 again, which is null-checked because the application field
                        // is nullable.
                        if (application.latch3 != null) {
                            application.latch3!!.await()
                        }
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    // Runs on this background thread; reload returns early if the fragment has no
                    // context.
                    reload()
                }.start()
            }
        }

        viewModel.pdfActivityCustom.observe(viewLifecycleOwner) { pdfCustom ->
            pdfCustom.setFinishPspdf(object : FieldReportUpdatePdfRunnable.FrProcessEnd {
                // Both callbacks are empty, so the PDF process ending does not change this list.
                override fun Success(registId: String, fieldReportIdNew: String) {
                }

                override fun Fail() {
                    // なにもなし
                }
            })
            viewModel.createActivateIntent(pdfCustom)
        }

        viewModel.activateIntent.observe(viewLifecycleOwner) { intent ->
            startActivity(intent)
        }

        fieldReportAdapter.onClickListItem = onClickListItem@{ fieldReportUiModel ->
            if (fieldReportUiModel.isUnsent) return@onClickListItem

            // For example, a downloaded row with isNeedUpdate false opens directly, while a row
            // that is not downloaded or is outdated is downloaded first.
            if (!fieldReportUiModel.isDownload || fieldReportUiModel.isNeedUpdate) {
                viewModel.downloadFile(fieldReportUiModel, requireContext())
            } else {
                moveToFieldReport(fieldReportUiModel)
            }
        }

        // pull to refresh
        binding.reportListRefresh.setColorSchemeResources(R.color.blue_4)
        // The fragment itself is the listener, so a pull calls onRefresh.
        binding.reportListRefresh.setOnRefreshListener(this)

        // スワイプ処理
        val itemTouchHelper = createItemTouchHelper(fieldReportAdapter)
        itemTouchHelper.attachToRecyclerView(binding.reportList)
    }

    override fun getTabBarFragmentTag(): String = TAG_FRAGMENT_OTHERS_FIELDREPORT

    override fun getTabBarItem(): AHBottomNavigationItem {
        // Label, icon and colour of this fragment's bottom-navigation tab.
        return AHBottomNavigationItem(R.string.com_other, R.drawable.others, R.color.blue_4)
    }

    override fun onRefresh() {
        // true shows the spinner at once instead of waiting for the refreshing LiveData.
        refreshApi(true)
    }

    override fun moveToFieldReport(fieldReportUiModel: FieldReportUiModel) {
        viewModel.createPdfActivityCustom(
            application,
            requireContext(),
            FieldReportItemConverter.convert(fieldReportUiModel),
            Const.PDF_STATUS.UPDATE
        )
    }

    fun reload() {
        val ctx = context ?: return
        // Reloads through the view model with whatever context is still attached.
        viewModel.onRefresh(ctx)
    }

    fun setFilter(
        templateNum: String,
        fromDate: String,
        toDate: String,
        createName: String,
    ) {
        // Bundles the four filter strings in this order before they are handed to the view model,
        // together with a context.
        val condition = FieldReportCondition(
            templateNum,
            fromDate,
            toDate,
            createName
        )
        viewModel.filter(condition, requireContext())
    }

    private fun refreshApi(isTouchSwipe: Boolean) {
        if (isTouchSwipe) {
            binding.reportListRefresh.isRefreshing = true
        }
        // The rlmUser observer above continues the refresh chain when the result is posted.
        viewModel.fetchRLMUser()
    }

    override fun onResume() {
        super.onResume()
        refreshApi(false)
    }

    override fun onDestroyView() {
        // Detaches the adapter before dropping the binding, so the RecyclerView no longer
        // references it once the view is destroyed.
        binding.reportList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun createItemTouchHelper(fieldReportAdapter: FieldReportAdapter): ItemTouchHelper {
        // Drag is nominally START, but onMove returns false so rows are never reordered, and only
        // LEFT swipes are handled.
        val callback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.START, ItemTouchHelper.LEFT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // May be NO_POSITION (-1), in which case getOrNull yields null and no dialog is
                // shown.
                val position = viewHolder.adapterPosition
                val fieldReportUiModel =
                    fieldReportAdapter.currentList.getOrNull(position)

                // A row without a file is swiped back with nothing else done.
                if (fieldReportUiModel != null && fieldReportUiModel.hasFile()) {
                    buildFieldReportSelectDialog(fieldReportUiModel)
                        .show(childFragmentManager, null)
                }

                // スワイプを戻す
                if (position != RecyclerView.NO_POSITION) {
                    // Rebinding the swiped row slides it back into place, because the item is
                    // never actually removed.
                    fieldReportAdapter.notifyItemChanged(position)
                } else {
                    fieldReportAdapter.notifyDataSetChanged()
                }
            }
        }

        return ItemTouchHelper(callback)
    }

    private fun buildFieldReportSelectDialog(fieldReportUiModel: FieldReportUiModel): FieldReportSelectDialogFragment {
        val dialog = FieldReportSelectDialogFragment().apply {
            setMessage(R.string.alert_delete_cache_message2)
            setSubMessage(R.string.alert_delete_download_document_message)
            setConfirmText(R.string.do_delete)

            setSelectDialogResultInterface(object : FieldReportSelectDialogFragment.selectDialogResultInterface {
                override fun selectDialogConfirm() {
                    // The file is deleted only on confirm, and cancel leaves the row unchanged.
                    viewModel.deleteFile(fieldReportUiModel, requireContext())
                }

                override fun selectDialogCancel() { }
            })
        }

        return dialog
    }
}

/*
 * Shows the task list of a plan and lets the user open a task, or switch to a select mode to
 * delete or share the chosen tasks as a PDF. The view model holds all list, selection and PDF
 * state as LiveData, and the fragment only observes it and forwards clicks back. onViewCreated
 * registers every observer and listener first, then checks the launch argument and starts loading.
 * Sharing shows a progress indicator that is hidden again when either a PDF file or a download
 * error arrives.
 */
package com.syravik.gs.photoruction_android.ui.plan_task_list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentPlanTaskListBinding
import com.syravik.gs.photoruction_android.sync.pdf.DeletedTasks
import com.syravik.gs.photoruction_android.sync.pdf.FailedSharePdf
import com.syravik.gs.photoruction_android.sync.pdf.OverSizePdf
import com.syravik.gs.photoruction_android.sync.pdf.PdfDownloadError
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import com.syravik.gs.photoruction_android.ui.task_share_preview.TaskSharePreviewActivity
import com.google.android.material.snackbar.Snackbar
import java.io.File

class PlanTaskListFragment : Fragment(), ScreenTransition {
    private var _binding: FragmentPlanTaskListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so it is only touched while the
     * view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: PlanTaskListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPlanTaskListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = PlanTaskListAdapter(requireContext())
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.layoutManager as LinearLayoutManager).apply {
            binding.recyclerView.addItemDecoration(
                DividerItemDecoration(requireContext(), orientation)
            )
        }

        // LiveData監視
        viewModel.planTaskListUiModel.observe(viewLifecycleOwner) { list ->
            binding.wordNoTask.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            // An empty list shows the no-task message and hides nothing else; the adapter still
            // receives the empty list.
            adapter.submitList(list)
        }
        // Select mode hides the close button, turns the select button into cancel and shows the
        // footer with the delete and share buttons.
        viewModel.isSelectMode.observe(viewLifecycleOwner) { enableSelectMode ->
            binding.close.visibility = if (enableSelectMode) View.GONE else View.VISIBLE
            binding.select.text =
                if (enableSelectMode) getString(R.string.com_cancel) else getString(R.string.com_select)
            binding.footer.visibility = if (enableSelectMode) View.VISIBLE else View.GONE
            adapter.switchSelectMode(enableSelectMode)
        }
        // The adapter gets the whole selection each time, not single changes.
        viewModel.selectedItems.observe(viewLifecycleOwner) { selectedItems ->
            adapter.selectedItems = selectedItems
        }
        viewModel.isDeleteEnabled.observe(viewLifecycleOwner) { enableDelete ->
            binding.delete.isEnabled = enableDelete
        }
        viewModel.isShareEnabled.observe(viewLifecycleOwner) { enableShare ->
            binding.share.isEnabled = enableShare
        }
        // Any error ends the share attempt, so the progress indicator started in the share dialog
        // is hidden before the message is shown.
        viewModel.pdfDownloadError.observe(viewLifecycleOwner) { error: PdfDownloadError ->
            binding.circularProgress.hide()
            when (error) {
                is OverSizePdf -> showErrorPdfDownloadDialog(error.messageResourceId)
                is FailedSharePdf -> showErrorPdfDownloadDialog(error.messageResourceId)
                is DeletedTasks -> showErrorPdfDownloadDialog(error.messageResourceId)
            }
        }
        viewModel.pdfFilePath.observe(viewLifecycleOwner) { pdfFile ->
            binding.circularProgress.hide()
            // If the file is missing, the progress is hidden and nothing else happens.
            if (pdfFile.exists()) {
                moveToPdfPreview(pdfFile)
            }
        }

        // Adapterイベント設定
        adapter.onClickItem = { item ->
            moveToTaskDetail(item.id)
        }
        adapter.onCheckItem = { id, isChecked ->
            viewModel.selectItem(id, isChecked)
        }

        // ボタン処理設定
        binding.close.setOnClickListener {
            requireActivity().finish()
        }
        binding.select.setOnClickListener {
            viewModel.toggleSelectMode()
        }
        // When external apps are blocked the share button is hidden and never gets a listener.
        if (viewModel.isExternalAppBlocked()) {
            binding.share.visibility = View.GONE
        } else {
            binding.share.setOnClickListener {
                // Tasks not yet synced block sharing; the user only sees a short snackbar.
                if (viewModel.hasUnsentTasks()) {
                    Snackbar.make(
                        binding.recyclerView,
                        getString(R.string.alert_not_sync_share),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.create()
                    builder.setTitle(R.string.alert_share_task_pdf_title)
                        .setMessage("")
                        .setPositiveButton(R.string.do_share) { _, _ ->
                            binding.circularProgress.show()
                            // The progress stays visible until pdfFilePath or pdfDownloadError
                            // emits.
                            viewModel.shareTasks(requireContext())
                        }
                        .setNegativeButton(R.string.com_cancel, null)
                        .setCancelable(true)
                        .show()
                }
            }
        }
        binding.delete.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.create()
            builder.setTitle(R.string.alert_task_delete_title)
                .setMessage("")
                .setPositiveButton(R.string.do_delete) { _, _ ->
                    viewModel.deleteTasks()
                }
                .setNegativeButton(R.string.com_cancel, null)
                .setCancelable(true)
                .show()
        }

        // 引数エラー時は画面を閉じる
        viewModel.errorArgument.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        // 引数チェック
        val argument = requireActivity().intent
            .getParcelableExtra<PlanTaskListArgument>("argument")
        if (argument == null) {
            requireActivity().finish()
            // Returning here skips loading; the activity is already finishing.
            return
        }

        // データ読み込み
        viewModel.loadTaskList(argument)
    }

    /**
     * The adapter is detached before the binding is cleared, because the binding getter throws
     * once _binding is null.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Builds a dialog with only a return button; the message comes from the error subtype.
     */
    private fun showErrorPdfDownloadDialog(messageResourceId: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.create()
        builder.setTitle(R.string.shared_failure)
            .setMessage(messageResourceId)
            .setNegativeButton(R.string.com_return, null)
            .setCancelable(true)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 909 is the request code used by moveToTaskDetail, so the list is reloaded after a task
        // detail screen closes, whatever its result.
        if (requestCode == 909) {
            viewModel.loadTaskList()
        }
    }

    override fun moveToTaskDetail(taskId: String) {
        val intent = Intent(requireActivity(), TaskDetailActivity::class.java).apply {
            putExtra("task_id", taskId)
            // The plan id is null if the view model has no argument set yet.
            putExtra("plan_id", viewModel.argument.value?.planId)
            // The chart extras are passed empty.
            putExtra("CHART_ID", "")
            putExtra("chartContentId", "")
            putExtra("from_plan_detail", "from_plan_detail")
            putExtra("extra_is_from_inspection", false)
        }
        // Started for a result so that onActivityResult can reload the list.
        startActivityForResult(intent, 909)
    }

    override fun moveToPdfPreview(filePath: File) {
        // The intent comes from the preview activity's factory, which takes the PDF file.
        val intent = TaskSharePreviewActivity.newInstance(requireContext(), filePath)
        startActivity(intent)
    }
}

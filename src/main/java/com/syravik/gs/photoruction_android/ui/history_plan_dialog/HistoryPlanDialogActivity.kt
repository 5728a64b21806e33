/*
 * Shows a dialog-style list of recently browsed plans and returns the chosen one to its caller.
 * The view model's historyPlanList drives the adapter and the empty message; tapping a row puts
 * the plan id and folder id into the result intent under ARG_PLAN_SELECTED and
 * ARG_FOLDER_PLAN_SELECTED and closes. Tapping the shadow or pressing back closes without a
 * result.
 */
package com.syravik.gs.photoruction_android.ui.history_plan_dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.syravik.gs.photoruction_android.databinding.ActivityHistoryPlanDialogBinding

class HistoryPlanDialogActivity : ComponentActivity() {

    private lateinit var binding: ActivityHistoryPlanDialogBinding
    private val viewModel by viewModels<HistoryPlanViewModel>()

    private val listener = object : HistoryPlanViewHolder.Listener {
        override fun didSelect(uiModel: HistoryPlanUiModel) {
            val intent = Intent().apply {
                putExtra(ARG_PLAN_SELECTED, uiModel.planId)
                putExtra(ARG_FOLDER_PLAN_SELECTED, uiModel.planFolderId)
            }
            // The result must be set before dismiss finishes the activity; the other exits never
            // call setResult, so the caller sees RESULT_CANCELED.
            setResult(RESULT_OK, intent)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryPlanDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val context = this
        val adapter = HistoryPlanAdapter(context, listener)
        val layoutManager = LinearLayoutManager(context)
        val itemDecoration = DividerItemDecoration(context, layoutManager.orientation)

        binding.recyclerView.run {
            this.layoutManager = layoutManager
            addItemDecoration(itemDecoration)
            this.adapter = adapter
        }

        binding.shadowLayout.setOnClickListener {
            dismiss()
        }

        // An empty list shows the notification text and is still submitted, so any earlier rows
        // are cleared.
        viewModel.historyPlanList.observe(this) { list ->
            binding.txvEmptyNotification.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(list)
        }
        viewModel.fetchHistoryPlanList()

        // Back press goes through dismiss too, so it also skips the closing animation.
        onBackPressedDispatcher.addCallback {
            dismiss()
        }
    }

    fun dismiss() {
        finish()
        // Passing 0 for both animations closes without a transition.
        overridePendingTransition(0, 0)
    }

    companion object {
        const val ARG_PLAN_SELECTED = "plan_selected"
        const val ARG_FOLDER_PLAN_SELECTED = "folder_plan_selected"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, HistoryPlanDialogActivity::class.java)
        }
    }
}

/*
 * Binds one history row's title and date and reports taps to a Listener.
 */
package com.syravik.gs.photoruction_android.ui.history_plan_dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.ViewHolderPlanHistoryBinding

class HistoryPlanViewHolder private constructor(
    private val binding: ViewHolderPlanHistoryBinding,
    private val listener: Listener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiModel: HistoryPlanUiModel) {
        // The click listener is replaced on each bind so a recycled row reports the model it now
        // shows, not an earlier one.
        binding.contentView.setOnClickListener {
            listener.didSelect(uiModel)
        }

        binding.txvTitle.text = uiModel.planName
        binding.txvDate.text = uiModel.planDate
    }

    interface Listener {
        fun didSelect(uiModel: HistoryPlanUiModel)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: Listener): HistoryPlanViewHolder {
            // attachToRoot is false because RecyclerView adds the row view itself.
            val binding = ViewHolderPlanHistoryBinding.inflate(inflater, parent, false)
            return HistoryPlanViewHolder(binding = binding, listener = listener)
        }
    }
}

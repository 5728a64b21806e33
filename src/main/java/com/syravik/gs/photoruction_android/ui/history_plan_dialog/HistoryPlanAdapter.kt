/*
 * Feeds a RecyclerView of browsed plans from lists given to submitList, with DiffUtil finding the
 * changed rows; each row is built by HistoryPlanViewHolder.create with the shared inflater and
 * listener, then filled by bind.
 */
package com.syravik.gs.photoruction_android.ui.history_plan_dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class HistoryPlanAdapter(
    context: Context,
    private val listener: HistoryPlanViewHolder.Listener
) : ListAdapter<HistoryPlanUiModel, HistoryPlanViewHolder>(ITEM_CALLBACK) {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryPlanViewHolder {
        return HistoryPlanViewHolder.create(inflater, parent, listener)
    }

    override fun onBindViewHolder(holder: HistoryPlanViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        private val ITEM_CALLBACK: DiffUtil.ItemCallback<HistoryPlanUiModel> = object : DiffUtil.ItemCallback<HistoryPlanUiModel>() {
            // Rows match by planId while contents compare all four data class fields, so a plan
            // whose planDate changes keeps its row and is only rebound.
            override fun areItemsTheSame(oldItem: HistoryPlanUiModel, newItem: HistoryPlanUiModel): Boolean = oldItem.planId == newItem.planId

            override fun areContentsTheSame(oldItem: HistoryPlanUiModel, newItem: HistoryPlanUiModel): Boolean = oldItem == newItem
        }
    }
}

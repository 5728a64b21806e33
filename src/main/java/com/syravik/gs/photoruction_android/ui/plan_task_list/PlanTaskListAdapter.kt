/*
 * Feeds PlanTaskListUiModel rows into a RecyclerView and lets the list switch between plain
 * browsing and a select mode with checkboxes. Submitted lists are diffed by task id and by full
 * field equality. Each bind passes the click callbacks, the current mode, and whether the row's id
 * is in selectedItems down to the view holder.
 */
package com.syravik.gs.photoruction_android.ui.plan_task_list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class PlanTaskListAdapter(
    context: Context
) : ListAdapter<PlanTaskListUiModel, PlanTaskListViewHolder>(ITEM_CALLBACK) {

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<PlanTaskListUiModel>() {
            override fun areItemsTheSame(
                oldItem: PlanTaskListUiModel,
                newItem: PlanTaskListUiModel
            ): Boolean {
                // Rows with the same task id count as the same row, so a changed title or count
                // updates that row in place.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PlanTaskListUiModel,
                newItem: PlanTaskListUiModel
            ): Boolean {
                // Data class equality compares every field, so a change to any field rebinds the
                // row.
                return oldItem == newItem
            }
        }
    }

    private val inflater = LayoutInflater.from(context)
    var onClickItem: ((PlanTaskListUiModel) -> Unit)? = null
    var onCheckItem: ((String, Boolean) -> Unit)? = null
    var isSelectMode: Boolean = false
    /**
     * This is read only at bind time, so assigning a new set does not refresh rows already on
     * screen.
     */
    var selectedItems: Set<String> = setOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlanTaskListViewHolder {
        return PlanTaskListViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(
        holder: PlanTaskListViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(
            item,
            onClickItem,
            onCheckItem,
            isSelectMode,
            selectedItems.contains(item.id)
        )
    }

    fun switchSelectMode(selectMode: Boolean) {
        isSelectMode = selectMode
        // Every row must rebind because the mode sets checkbox and chevron visibility and is
        // captured by each row's click listener.
        notifyDataSetChanged()
    }
}

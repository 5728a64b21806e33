/*
 * Backs the category RecyclerView. Every row holder is created with the initially selected
 * category id and the shared click listener. submitList diffs the new list in two stages: rows
 * match by id, then match by full equality.
 */
package com.syravik.gs.photoruction_android.ui.task_category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class TaskCategoryListAdapter(
    context: Context,
    private val initCategoryId: String,
    private val listener: Listener
) : ListAdapter<TaskCategoryUiModel, TaskCategoryViewHolder>(
    ITEM_CALLBACK
) {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TaskCategoryViewHolder {
        return TaskCategoryViewHolder.create(initCategoryId, inflater, parent, listener)
    }

    override fun onBindViewHolder(
        holder: TaskCategoryViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    interface Listener {
        fun onCategoryItemClick(item: TaskCategoryUiModel)
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<TaskCategoryUiModel>() {
            override fun areItemsTheSame(
                oldItem: TaskCategoryUiModel,
                newItem: TaskCategoryUiModel
            ): Boolean {
                // Rows with the same id are treated as the same item, so an item whose text or
                // color changed is updated in place.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TaskCategoryUiModel,
                newItem: TaskCategoryUiModel
            ): Boolean {
                // Relies on the model's equals; if it returns false, the matched row is rebound.
                return oldItem == newItem
            }
        }
    }
}

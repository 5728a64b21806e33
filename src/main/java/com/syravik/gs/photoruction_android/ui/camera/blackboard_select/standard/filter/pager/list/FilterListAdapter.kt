/*
 * Feeds FilterItemUiModel rows to a RecyclerView and diffs each submitted list so only changed
 * rows are rebound. Rows are inflated through FilterListViewHolder.create and bound with the two
 * callbacks that callers assign here.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class FilterListAdapter(private val context: Context): ListAdapter<FilterItemUiModel, FilterListViewHolder>(
    ITEM_CALLBACK) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<FilterItemUiModel>() {
            // Rows match by value alone, so items with equal values but different ids count as one
            // changed item and are rebound in place.
            override fun areItemsTheSame(oldItem: FilterItemUiModel, newItem: FilterItemUiModel): Boolean {
                return oldItem.value == newItem.value
            }

            override fun areContentsTheSame(oldItem: FilterItemUiModel, newItem: FilterItemUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    var onFilterNext: ((String, String) -> Unit)? = null
    var onSelectItem: ((String, String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterListViewHolder {
        return FilterListViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: FilterListViewHolder, position: Int) {
        val item = getItem(position)
        // Passes the callbacks as they are now, so assigning them later affects only rows bound
        // afterwards.
        holder.bind(item, onFilterNext, onSelectItem, context)
    }
}

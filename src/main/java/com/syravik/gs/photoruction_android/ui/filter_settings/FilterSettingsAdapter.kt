/*
 * Shows the selectable filter labels in a RecyclerView. Rows are created through
 * FilterItemViewHolder, and each row gets the current touch callback when it is bound. Submitted
 * lists are diffed by id to match items and by full data-class equality to compare content, so a
 * label whose status changes is rebound in place.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class FilterSettingsAdapter(context: Context) :
    ListAdapter<FilterItemUiModel, FilterItemViewHolder>(ITEM_CALLBACK) {

    private val inflater = LayoutInflater.from(context)

    /**
     * Read at bind time, so rows bound before this is set keep a null callback until they are
     * rebound.
     */
    var onTouchFilterItem: ((View, MotionEvent, FilterItemUiModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        return FilterItemViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onTouchFilterItem)
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<FilterItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: FilterItemUiModel,
                newItem: FilterItemUiModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: FilterItemUiModel,
                newItem: FilterItemUiModel
            ): Boolean = oldItem == newItem
        }
    }
}

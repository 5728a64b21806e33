/*
 * Displays inspection rows in a RecyclerView: submitted lists are diffed with ITEM_CALLBACK, each
 * row gets a view holder from InspectionListViewHolder.create, and binding hands the item and both
 * click callbacks to the holder.
 */
package com.syravik.gs.photoruction_android.ui.inspection_list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class InspectionListAdapter(
    private val context: Context
) : ListAdapter<InspectionListUiModel, InspectionListViewHolder>(ITEM_CALLBACK) {
    private val inflater = LayoutInflater.from(context)
    /**
     * These are read at bind time, so a callback assigned after rows are bound reaches only rows
     * bound afterwards, and null makes taps do nothing.
     */
    var onClickItemInspection: ((InspectionListUiModel) -> Unit)? = null
    var onClickInfoInspection: ((InspectionListUiModel) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspectionListViewHolder {
        return InspectionListViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: InspectionListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClickItemInspection, onClickInfoInspection)
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<InspectionListUiModel>() {
            override fun areItemsTheSame(
                oldItem: InspectionListUiModel,
                newItem: InspectionListUiModel
            ): Boolean {
                // Rows are matched by name alone, so two entries with the same name count as one
                // item for move and change animations.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: InspectionListUiModel,
                newItem: InspectionListUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}

/*
 * Shows field report rows in a RecyclerView, letting ListAdapter diff each submitted list and
 * passing row taps on through onClickListItem.
 */
package com.syravik.gs.photoruction_android.ui.field_report

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class FieldReportAdapter(
    context: Context,
) : ListAdapter<FieldReportUiModel, FieldReportViewHolder>(ITEM_CALLBACK) {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * The value is handed to the holder at bind time, so assigning it after rows are bound reaches
     * them only when they are bound again.
     */
    var onClickListItem: ((FieldReportUiModel) -> Unit)? = null

    companion object {
        /**
         * Rows count as the same item when their ids match, and they are redrawn only when the old
         * and new models are not equal.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<FieldReportUiModel>() {
            override fun areItemsTheSame(oldItem: FieldReportUiModel, newItem: FieldReportUiModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FieldReportUiModel, newItem: FieldReportUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldReportViewHolder {
        return FieldReportViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: FieldReportViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClickListItem)
    }

}

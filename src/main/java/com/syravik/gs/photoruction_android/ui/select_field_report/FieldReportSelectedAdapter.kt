/*
 * Shows field reports as rows with check boxes in a RecyclerView. Each list handed to the
 * ListAdapter is diffed on a background thread, using report id and model equality. The view
 * holder's create builds each row, and its bind fills it and sends taps to the onClick given here.
 */
package com.syravik.gs.photoruction_android.ui.select_field_report

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class FieldReportSelectedAdapter(
    context: Context,
    private val onClick: (fieldReportId: String) -> Unit,
) : ListAdapter<FieldReportSelectedUiModel, FieldReportSelectedViewHolder>(ITEM_CALLBACK) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldReportSelectedViewHolder {
        return FieldReportSelectedViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: FieldReportSelectedViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<FieldReportSelectedUiModel>() {
            override fun areItemsTheSame(
                oldItem: FieldReportSelectedUiModel,
                newItem: FieldReportSelectedUiModel
            ): Boolean {
                // Rows with the same report id count as one item, so a change to isChecked alone
                // updates the row instead of removing and inserting it.
                return oldItem.fieldReport.id == newItem.fieldReport.id
            }

            override fun areContentsTheSame(
                oldItem: FieldReportSelectedUiModel,
                newItem: FieldReportSelectedUiModel
            ): Boolean {
                // Uses data class equality, which compares isChecked and fieldReport through their
                // equals.
                return oldItem == newItem
            }
        }
    }
}

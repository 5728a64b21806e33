/*
 * Holds the bound views of one selectable field report row and fills them from a
 * FieldReportSelectedUiModel.
 */
package com.syravik.gs.photoruction_android.ui.select_field_report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.GridItemFieldreportSelectedListBinding

class FieldReportSelectedViewHolder(
    val binding: GridItemFieldreportSelectedListBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        uiModel: FieldReportSelectedUiModel,
        onClick: (fieldReportId: String) -> Unit,
    ) {
        val fieldReport = uiModel.fieldReport

        binding.cbDocument.isChecked = uiModel.isChecked
        // Views are recycled, so check box and sync layout visibility are set again on every bind,
        // not left from a row shown earlier.
        binding.cbDocument.visibility = View.VISIBLE
        binding.layoutSync.visibility = View.GONE
        binding.reportName.text = fieldReport.name
        binding.reportCategory.text = fieldReport.template_name
        binding.reportCreater.text = fieldReport.user_name
        binding.reportUpdate.text = fieldReport.updated_at
        // The listener is replaced on each bind, so a recycled row reports only the id of the item
        // it now shows. The check box is not toggled here; the tap is only passed on through
        // onClick.
        itemView.setOnClickListener {
            onClick(fieldReport.id)
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): FieldReportSelectedViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself.
            val binding = GridItemFieldreportSelectedListBinding.inflate(inflater, parent, false)
            return FieldReportSelectedViewHolder(binding)
        }
    }
}

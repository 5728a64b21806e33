/*
 * Fills one list cell from a FieldReportUiModel by copying its name, template name, user name and
 * update time into text views. It then shows exactly one of three status icons and attaches the
 * click callback. The private icon rule checks the flags in priority order: downloading, then not
 * downloaded, then unsent. Holders are built through create, which inflates the layout without
 * attaching it, leaving that to RecyclerView.
 */
package com.syravik.gs.photoruction_android.ui.field_report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.GridItemFieldreportListBinding

class FieldReportViewHolder private constructor( private val binding: GridItemFieldreportListBinding) : RecyclerView.ViewHolder(binding.root) {

    enum class ReportIcon {DOWNLOAD, ARROW, UNSENT}

    fun bind(uiModel: FieldReportUiModel, onClickFieldReport: ((FieldReportUiModel)->Unit)?)
    {
        binding.reportName.text = uiModel.name
        binding.reportCategory.text = uiModel.templateName
        binding.reportCreater.text = uiModel.userName

        binding.reportUpdate.text = uiModel.updatedAt

        val icon = icon(uiModel)
        // Each branch sets all three views, so a recycled holder never keeps an icon from a
        // previous row.
        when(icon) {
            ReportIcon.ARROW -> {
                binding.reportArrow.visibility = View.VISIBLE
                binding.reportDownload.visibility = View.GONE
                binding.reportUnsent.visibility = View.GONE
            }
            ReportIcon.DOWNLOAD -> {
                binding.reportArrow.visibility = View.GONE
                binding.reportDownload.visibility = View.VISIBLE
                binding.reportUnsent.visibility = View.GONE
            }
            ReportIcon.UNSENT -> {
                binding.reportArrow.visibility = View.GONE
                binding.reportDownload.visibility = View.GONE
                binding.reportUnsent.visibility = View.VISIBLE
            }
        }

        // The listener is replaced on every bind so it captures the current model, and a null
        // callback makes clicks do nothing.
        binding.root.setOnClickListener{
            onClickFieldReport?.let { it(uiModel) }
        }
    }

    // A report still being downloaded shows the same icon as an unsent one
    private fun icon(uiModel: FieldReportUiModel):ReportIcon
    {
        // Checked first, so downloading true with isDownload false shows UNSENT, not DOWNLOAD.
        if (uiModel.downloading)
            return ReportIcon.UNSENT

        if (!uiModel.isDownload)
            return ReportIcon.DOWNLOAD

        return if (uiModel.isUnsent)
            ReportIcon.UNSENT
        else
            ReportIcon.ARROW
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): FieldReportViewHolder {
            val binding = GridItemFieldreportListBinding.inflate(inflater, parent, false)
            return FieldReportViewHolder(binding)
        }
    }
}

/*
 * Renders one search-history row. create inflates the row layout without attaching it to the
 * parent, so that RecyclerView can attach it later. bind shows the entry's name and wires two tap
 * targets, the name and the delete button. Both callbacks are nullable, so a missing listener
 * turns a tap into a no-op.
 */
package com.syravik.gs.photoruction_android.ui.project_list.name_search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ViewSearchHistoryBinding

class ProjectNameSearchHistoryViewHolder(
    private val binding: ViewSearchHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ProjectNameSearchHistoryViewHolder {
            val binding = ViewSearchHistoryBinding.inflate(inflater, parent, false)
            return ProjectNameSearchHistoryViewHolder(binding)
        }
    }

    /**
     * uiModel is passed to callbacks that take ProjectInfoSearchUiModel, so the history model must
     * be a subtype of it. Each call replaces the earlier listeners, so a recycled holder never
     * reports the model it showed before.
     */
    fun bind(
        uiModel: ProjectInfoSearchHistoryProjectInfoSearchUiModel,
        onClickName: ((ProjectInfoSearchUiModel) -> Unit)?,
        onClickDelete: ((ProjectInfoSearchUiModel) -> Unit)?
    ) {
        binding.projectName.text = uiModel.name
        binding.projectName.setOnClickListener {
            onClickName?.invoke(uiModel)
        }
        binding.deleteButton.setOnClickListener {
            onClickDelete?.invoke(uiModel)
        }
    }
}

/*
 * Renders one search-suggestion row. create inflates the layout without attaching it, and bind
 * shows the suggestion's name and makes only that name tappable. Unlike the history row, this row
 * has no delete action.
 */
package com.syravik.gs.photoruction_android.ui.project_list.name_search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ViewSearchSuggestionBinding

class ProjectNameSearchSuggestionViewHolder(
    private val binding: ViewSearchSuggestionBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ProjectNameSearchSuggestionViewHolder {
            val binding = ViewSearchSuggestionBinding.inflate(inflater, parent, false)
            return ProjectNameSearchSuggestionViewHolder(binding)
        }
    }

    fun bind(
        uiModel: ProjectInfoSearchSuggestionProjectInfoSearchUiModel,
        onClickName: ((ProjectInfoSearchUiModel) -> Unit)?
    ) {
        binding.projectName.text = uiModel.name
        // Set again on every bind so a recycled holder reports its current model. A null callback
        // makes the tap do nothing.
        binding.projectName.setOnClickListener {
            onClickName?.invoke(uiModel)
        }
    }
}

/*
 * Shows one ProjectUiModel as a list row: create inflates the row layout, and bind fills its texts
 * and flags and attaches the click callbacks, so bind runs again whenever a recycled holder gets
 * another project.
 */
package com.syravik.gs.photoruction_android.ui.project_list.project_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ProjectItemBinding

class ProjectViewHolder private constructor(private val binding: ProjectItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        uiModel: ProjectUiModel,
        onClickProject: ((project: ProjectUiModel) -> Unit)?,
        onClickProjectInfo: ((project: ProjectUiModel) -> Unit)?,
        onChangeRoodColor: ((root: View, isSynced: Boolean) -> Unit)?
    ) {

        binding.projectName.text = uiModel.name
        binding.numPhotoPrj.text =
            itemView.context.getString(R.string.number_count_format, uiModel.imageCount)
        // An authority of 1 shows the administrator label; any other value shows the general
        // label.
        binding.authority.text =
            if (uiModel.authority == 1) itemView.context.getString(
                R.string.authority_format, itemView.context.getString(R.string.com_administrator)
            ) else itemView.context.getString(
                R.string.authority_format, itemView.context.getString(R.string.com_general)
            )
        binding.entry.text = itemView.context.getString(
            R.string.person_count_format, uiModel.personCount
        )
        binding.syunkouMode.isVisible = uiModel.isArchived

        // The trial-expired badge is hidden on every bind, whatever isTrial holds.
        binding.trialExpired.isVisible = false
        // Lets the caller restyle the root by sync state; a null callback leaves it unchanged.
        onChangeRoodColor?.invoke(binding.rootLayout, uiModel.isSynced)

        // Listeners are reset on each bind so a recycled row reports its current project; null
        // callbacks make the click do nothing.
        binding.projectInformation.setOnClickListener{
            onClickProjectInfo?.invoke(uiModel)
        }

        binding.rootLayout.setOnClickListener {
            onClickProject?.invoke(uiModel)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ProjectViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val binding = ProjectItemBinding.inflate(inflater, parent, false)
            return ProjectViewHolder(binding)
        }
    }
}

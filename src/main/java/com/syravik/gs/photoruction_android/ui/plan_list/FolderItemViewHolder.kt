/*
 * View holder for a folder row in the plan list. It is inflated without being attached to its
 * parent and shows only the folder name.
 */
package com.syravik.gs.photoruction_android.ui.plan_list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syravik.gs.photoruction_android.databinding.AdapterPlanFolderItemBinding

class FolderItemViewHolder(
    val binding: AdapterPlanFolderItemBinding
) : PlanListViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): FolderItemViewHolder {
            val binding = AdapterPlanFolderItemBinding.inflate(inflater, parent, false)
            return FolderItemViewHolder(binding)
        }
    }

    /**
     * planNum is ignored here; only the plan row shows the count.
     */
    override fun bind(uiModel: PlanItemUiModel) {
        binding.labelFolderName.text = uiModel.name
    }
}

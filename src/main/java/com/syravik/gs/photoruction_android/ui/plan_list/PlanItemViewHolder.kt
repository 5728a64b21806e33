/*
 * View holder for a plan row in the plan list, inflated without being attached to its parent.
 * Unlike the folder row, it shows the plan count next to the name.
 */
package com.syravik.gs.photoruction_android.ui.plan_list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syravik.gs.photoruction_android.databinding.AdapterPlanPlanItemBinding

class PlanItemViewHolder(
    val binding: AdapterPlanPlanItemBinding
) : PlanListViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): PlanItemViewHolder {
            val binding = AdapterPlanPlanItemBinding.inflate(inflater, parent, false)
            return PlanItemViewHolder(binding)
        }
    }

    override fun bind(uiModel: PlanItemUiModel) {
        binding.labelFolderName.text = uiModel.name
        // The count is shown as a plain integer, so 12 becomes "12".
        binding.labelPlanSize.text = uiModel.planNum.toString()
    }
}

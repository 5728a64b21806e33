/*
 * Binds one organization row to a radio button, taking its checked state from the view model's
 * selected id. Clicks report the row's id through the callback.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.ViewSingleSelectBinding
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

class OrganizationSelectViewHolder private constructor(
    private val binding: ViewSingleSelectBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Passing false lets RecyclerView attach the view itself. The private constructor makes
         * this the only way to build a holder.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): OrganizationSelectViewHolder {
            val binding = ViewSingleSelectBinding.inflate(inflater, parent, false)

            return OrganizationSelectViewHolder(binding)
        }
    }


    fun bind(uiModel: SelectItemUiModel, viewModel: OrganizationSelectFieldViewModel, onSelectOrganization: ((Int) -> Unit)?) {
        binding.radio.text = uiModel.title
        // A selected id of 0 checks every row. toInt requires value to be numeric, while the click
        // path below falls back to 0.
        binding.radio.isChecked =
            viewModel.uiState.value.selectedOrganizationId==uiModel.value.toInt() ||
                    viewModel.uiState.value.selectedOrganizationId == 0

        binding.radio.setOnClickListener {
            onSelectOrganization?.invoke(uiModel.value.toIntOrNull() ?: 0)
        }
    }

}

/*
 * Shows selectable organizations in a RecyclerView list. DiffUtil compares submitted
 * SelectItemUiModel lists, and each bound row gets the view model, for the current selection, and
 * the click callback. The selection logic itself lives in the view holder.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

/**
 * 絞り込み機能の組織選択画面アダプタクラス
 *
 * @property viewModel 選択画面用のViewModel
 */
class OrganizationSelectAdapter(
    context: Context,
    private val viewModel: OrganizationSelectFieldViewModel
) : ListAdapter<SelectItemUiModel, OrganizationSelectViewHolder>(ITEM_CALLBACK) {
    companion object {
        /**
         * Rows count as the same item when their value matches. Their contents count as unchanged
         * only when equals holds, and only then does DiffUtil skip rebinding.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<SelectItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: SelectItemUiModel,
                newItem: SelectItemUiModel
            ): Boolean {
                return oldItem.value == newItem.value
            }

            override fun areContentsTheSame(
                oldItem: SelectItemUiModel,
                newItem: SelectItemUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Passed to each row when it binds, so a new callback reaches only rows bound after it is
     * assigned.
     */
    var onSelectOrganization: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrganizationSelectViewHolder {
        return OrganizationSelectViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: OrganizationSelectViewHolder, position: Int) {
        val item = getItem(position)
        // The holder reads the current selection from the view model at bind time.
        holder.bind(item, viewModel, onSelectOrganization)
    }
}

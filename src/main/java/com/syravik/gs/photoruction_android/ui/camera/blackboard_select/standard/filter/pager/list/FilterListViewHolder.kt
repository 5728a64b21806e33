/*
 * Binds one filter row. Tapping the row sends its id and value to the select callback. The next
 * control sends the same pair to the filter-next callback and is hidden on last items. The title
 * formats value and count through a string resource.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ViewFilterItemBinding

class FilterListViewHolder private constructor(private val binding: ViewFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(uiModel: FilterItemUiModel, onFilterNext: ((String, String) -> Unit)?, onSelectItem: ((String, String) -> Unit)?, context: Context) {
        // Listeners are replaced on every bind, so a recycled view never reports its previous
        // item's id.
        binding.filterNext.setOnClickListener { onFilterNext?.invoke(uiModel.id, uiModel.value) }
        binding.root.setOnClickListener { onSelectItem?.invoke(uiModel.id, uiModel.value) }
        // Both states are set because recycled views keep the previous item's visibility.
        binding.filterNext.visibility = if (uiModel.isLast) View.GONE else View.VISIBLE
        binding.title.text = context.getString(R.string.bb_item_with_num, uiModel.value, uiModel.count)
    }
    companion object {
        /**
         * `ViewHolder` を生成します。
         *
         * @param inflater `LayoutInflater`
         * @param parent [ViewGroup]
         * @return [FilterListViewHolder]
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): FilterListViewHolder {
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            val binding = ViewFilterItemBinding.inflate(inflater, parent, false)
            return FilterListViewHolder(binding)
        }
    }
}

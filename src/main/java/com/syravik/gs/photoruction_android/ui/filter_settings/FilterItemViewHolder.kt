/*
 * Binds one selectable filter label to its row view. Rows for labels already in use are disabled,
 * and touches are passed to a callback the caller supplies, together with the row's model.
 * Instances come only from create, which inflates the row layout without attaching it to the
 * parent.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.AdapterFilterSettingItemBinding

class FilterItemViewHolder private constructor(
    private val binding: AdapterFilterSettingItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        uiModel: FilterItemUiModel,
        onTouchFilterItem: ((View, MotionEvent, FilterItemUiModel) -> Unit)?
    ) {
        binding.name.text = uiModel.name
        binding.root.isEnabled = uiModel.filterItemStatus == FilterItemStatus.UNUSED
        binding.root.setOnTouchListener { view, motionEvent ->
            onTouchFilterItem?.let {
                it(view, motionEvent, uiModel)
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs after the callback.
            false
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): FilterItemViewHolder {
            val binding = AdapterFilterSettingItemBinding.inflate(inflater, parent, false)
            return FilterItemViewHolder(binding)
        }
    }
}

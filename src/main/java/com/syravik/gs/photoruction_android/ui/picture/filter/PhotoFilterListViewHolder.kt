/*
 * Binds one filter row of a RecyclerView list: a label, a count, a selected state and a next
 * button. A tap on the row or on the button reports the row's id to an optional callback.
 */
package com.syravik.gs.photoruction_android.ui.picture.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ViewPhotoFilterItemBinding

class PhotoFilterListViewHolder private constructor(private val binding: ViewPhotoFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): PhotoFilterListViewHolder {
            val binding = ViewPhotoFilterItemBinding.inflate(inflater, parent, false)
            return PhotoFilterListViewHolder(binding)
        }
    }

    /**
     * Listeners are replaced on every bind, so a recycled holder reports only the id of the model
     * it was last bound to. A null callback makes that tap do nothing.
     */
    fun bind(uiModel: PhotoFilterItemUiModel, onFilterNext: ((String) -> Unit)?, onSelectItem: ((String) -> Unit)?) {
        binding.filterNext.setOnClickListener {
            onFilterNext?.invoke(uiModel.id)
        }

        binding.root.setOnClickListener {
            onSelectItem?.invoke(uiModel.id)
        }

        // INVISIBLE keeps the button's space, so the last row lines up with the others.
        binding.filterNext.visibility = if (uiModel.isLast) View.INVISIBLE else View.VISIBLE
        binding.title.text = uiModel.label
        binding.count.text = uiModel.countLabel
        binding.root.isSelected = uiModel.isSelected
    }
}

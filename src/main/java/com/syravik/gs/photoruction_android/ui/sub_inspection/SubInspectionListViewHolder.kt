/*
 * Wraps one inflated row and fills it from a SubInspectionUiModel. The constructor is private, so
 * instances come only from create. create inflates the row without attaching it to the parent, so
 * RecyclerView can add the view itself.
 */
package com.syravik.gs.photoruction_android.ui.sub_inspection

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.AdapterSubInspectionBinding

class SubInspectionListViewHolder private constructor(private val binding: AdapterSubInspectionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SubInspectionListViewHolder =
            AdapterSubInspectionBinding.inflate(inflater, parent, false).let {
                SubInspectionListViewHolder(it)
            }
    }

    fun bind(uiModel: SubInspectionUiModel, onClickItem: ((SubInspectionUiModel) -> Unit)?) {
        binding.title.text = uiModel.name
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // categoryColor must be a color string such as "#FF0000".
        binding.categoryColor.setBackgroundColor(Color.parseColor(uiModel.categoryColor))
        binding.categoryName.text = uiModel.categoryName
        binding.checklistSize.text = uiModel.checklistSize.toString()
        binding.hasBlackboard.visibility = if (uiModel.hasBlackboard) View.VISIBLE else View.GONE
        // The listener is set again on every bind, so a recycled row reports the model it now
        // shows. A null callback makes taps do nothing.
        binding.root.setOnClickListener {
            onClickItem?.invoke(uiModel)
        }
    }
}

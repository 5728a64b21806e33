/*
 * Holds one inflated inspection row and fills it from an InspectionListUiModel, wiring row and
 * info-button taps to the callbacks passed in on each bind.
 */
package com.syravik.gs.photoruction_android.ui.inspection_list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ItemInspectionBinding

class InspectionListViewHolder(
    private val binding: ItemInspectionBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        uiModel: InspectionListUiModel,
        onClickItemInspection: ((InspectionListUiModel) -> Unit)?,
        onClickInfoInspection: ((InspectionListUiModel) -> Unit)?
    ) {
        binding.tvName.text = uiModel.name
        binding.tvNameCategory.text = uiModel.categoryName ?: ""
        // A null color paints the swatch transparent, while a non-null string goes through
        // Color.parseColor, which throws IllegalArgumentException if it cannot parse it.
        binding.imgColor.setBackgroundColor(uiModel.color?.let { Color.parseColor(it) } ?: Color.TRANSPARENT)
        binding.tvNumCheck.text = uiModel.numCheck
        binding.imgBlackBoard.visibility = if (uiModel.blackboardVisibility) View.VISIBLE else View.GONE
        // Listeners are replaced on every bind, so a recycled view always reports the item it
        // currently shows.
        binding.root.setOnClickListener {
            onClickItemInspection?.invoke(uiModel)
        }
        binding.btnInfo.setOnClickListener {
            onClickInfoInspection?.invoke(uiModel)
        }
    }


    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): InspectionListViewHolder {
            // attachToParent is false because RecyclerView adds the view itself.
            return InspectionListViewHolder(
                binding = ItemInspectionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }
}

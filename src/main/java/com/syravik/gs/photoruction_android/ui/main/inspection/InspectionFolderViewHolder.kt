/*
 * Creates and fills a folder row in the inspection grid. create inflates the row without attaching
 * it, and bind writes the folder's name, fixed icon, open-state arrow and sheet count, then
 * reports clicks as the folder's id. bind may run again on a recycled view, so every field is set
 * on each call.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.GridItemFolderBinding

internal class InspectionFolderViewHolder
private constructor(
    private val binding: GridItemFolderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiModel: FolderUiModel, onClickFolderItem: ((String) -> Unit)?) {
        // The listener is replaced on each bind, so a recycled view reports the id of the folder
        // it now shows; with a null callback the click does nothing.
        binding.gridItemFolder.setOnClickListener {
            onClickFolderItem?.invoke(uiModel.id)
        }
        binding.folderName.text = uiModel.name
        binding.folderImage.setImageResource(R.drawable.inspection)

        // Both branches set an image, so a recycled view never keeps the previous folder's arrow.
        if (uiModel.isOpenedFolder) {
            binding.arrowDownOrUp.setImageResource(R.drawable.arrow_up)
        } else {
            binding.arrowDownOrUp.setImageResource(R.drawable.arrow_down)
        }

        binding.planNum.text = uiModel.sheetSize
    }

    companion object {
        /**
         * attachToParent is false because RecyclerView adds the item view to the parent itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): InspectionFolderViewHolder =
            InspectionFolderViewHolder(
                binding = GridItemFolderBinding.inflate(
                    /* inflater = */ inflater,
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )
            )
    }
}

/*
 * Shows one suggestion row. create inflates the layout without attaching it to the parent. bind
 * writes the model's item text and routes row taps back with that model.
 */
package com.syravik.gs.photoruction_android.ui.camera.info_input

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ViewPhotoInfoInputSuggestItemBinding

class PhotoInfoInputViewHolder(private val binding: ViewPhotoInfoInputSuggestItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        uiModel: SuggestItmUiModel,
        onClickItem: ((SuggestItmUiModel) -> Unit)?,
    ) {
        binding.item.text = uiModel.item
        binding.rootView.setOnClickListener {
            // A null callback makes the tap do nothing. Each bind replaces the listener, so a
            // recycled row never reports its earlier model.
            onClickItem?.invoke(uiModel)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): PhotoInfoInputViewHolder {
            val binding = ViewPhotoInfoInputSuggestItemBinding.inflate(inflater, parent, false)
            return PhotoInfoInputViewHolder(binding)
        }
    }
}

/*
 * Binds one selection-style row of the refine-search list: a title plus a value view that the row
 * either fills itself or hands to a callback. Instances come from create, and bind runs for each
 * row with the two optional callbacks from the adapter.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.ViewRefineSelectSearchBinding
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchItem
import com.syravik.gs.photoruction_android.ui.project_list.SelectItem

class RefineSelectSearchViewHolder(private val binding: ViewRefineSelectSearchBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object{
        fun create(inflater: LayoutInflater, parent: ViewGroup): RefineSelectSearchViewHolder {
            val binding = ViewRefineSelectSearchBinding.inflate(inflater,parent,false)
            return RefineSelectSearchViewHolder(binding)
        }
    }

    fun bind(uiModel: RefineSearchUiModel, onClickSelectType:((RefineSearchItem)->Unit)?, onSelectItem:((Int?, TextView)->Unit)?){
        // For SelectItem rows the holder sets nothing on the value view itself; convertToWord's
        // result and the view go to onSelectItem.
        if(uiModel.refineSearchItem is SelectItem){
            onSelectItem?.invoke((uiModel.refineSearchItem as SelectItem).convertToWord(uiModel.value), binding.value)
        }else{
            // Other item kinds show the stored value only as a hint.
            binding.value.hint = uiModel.value
        }
        binding.title.text = uiModel.title
        // The listener is replaced on every bind, so a recycled row reports only its current item.
        binding.rootView.setOnClickListener {
            onClickSelectType?.invoke(uiModel.refineSearchItem)
        }
    }
}

/*
 * Binds one free-text row of the refine-search list and reports each edit with the row position
 * given at bind time. The holder keeps the one watcher it attached so that the next bind can
 * detach it before reusing the EditText.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.ViewRefineTextSearchBinding

class RefineTextSearchViewHolder(private val binding: ViewRefineTextSearchBinding) : RecyclerView.ViewHolder(binding.root) {
    private var textWatcher: TextWatcher? = null

    companion object{
        fun create(inflater: LayoutInflater, parent: ViewGroup): RefineTextSearchViewHolder {
            val binding = ViewRefineTextSearchBinding.inflate(inflater,parent,false)
            return RefineTextSearchViewHolder(binding)
        }
    }

    fun bind(uiModel: RefineSearchUiModel, onChangeInput:((Int,String)->Unit)?, position:Int){
        binding.title.text = uiModel.title
        binding.value.hint = uiModel.title
        // Detaching first stops the previous watcher from firing on the setText below and from
        // reporting edits under an old position.
        textWatcher?.let { binding.value.removeTextChangedListener(it) }
        binding.value.setText(uiModel.value, TextView.BufferType.EDITABLE)
        // Attached after setText, so loading the stored value does not itself call onChangeInput.
        binding.value.addTextChangedListener(object :TextWatcher{
            //変化検知
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text, not just the changed span.
                onChangeInput?.invoke(position,s.toString())
            }
        }.also { textWatcher = it })
    }
}

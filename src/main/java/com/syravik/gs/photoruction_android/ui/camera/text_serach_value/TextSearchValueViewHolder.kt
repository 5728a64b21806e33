/*
 * Displays one search value string as a list row and reports taps on it: create inflates the row
 * layout without attaching it to the parent, since RecyclerView attaches rows itself, and bind
 * fills in the text and wires the click.
 */
package com.syravik.gs.photoruction_android.ui.camera.text_serach_value

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.ViewSimpleStringListBlackboardSearchValueBinding
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueUiModel

class TextSearchValueViewHolder(private val binding: ViewSimpleStringListBlackboardSearchValueBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TextSearchValueViewHolder {
            return TextSearchValueViewHolder(
                ViewSimpleStringListBlackboardSearchValueBinding.inflate(inflater, parent, false)
            )
        }
    }

    fun bind(uiModel: SearchValueUiModel, onSelectValue: ((String) -> Unit)?) {
        binding.textview.text = uiModel.text
        // A fresh listener is set on every bind, so a recycled holder reports the text of the item
        // it now shows. With a null callback a tap does nothing.
        binding.rootLayout.setOnClickListener {
            onSelectValue?.invoke(uiModel.text)
        }
    }
}

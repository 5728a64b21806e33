/*
 * Shows one search value as a tappable text row in a RecyclerView: create inflates and wraps the
 * row layout, then bind sets its text and click handler.
 */
package com.syravik.gs.photoruction_android.ui.search_value

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.ViewSimpleStringListBinding

class SearchValueViewHolder(
    private val binding: ViewSimpleStringListBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiModel: SearchValueUiModel, onSelectValue: ((value: String) -> Unit)?) {

        binding.textview.text = uiModel.text

        binding.rootLayout.setOnClickListener {
            // A null callback makes taps do nothing.
            onSelectValue?.invoke(uiModel.text)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SearchValueViewHolder  {
            // False leaves attaching the row to the RecyclerView.
            val binding = ViewSimpleStringListBinding.inflate(inflater, parent, false)
            return SearchValueViewHolder(binding)
        }
    }
}

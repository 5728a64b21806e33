/*
 * Shows one tag as a checkbox row. create inflates the row layout, and bind sets the label and
 * checked state and reports clicks to the given callback with the box and the row's value.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.tag_select

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ViewMultiSelectBinding
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

class TagSelectViewHolder private constructor(private val binding: ViewMultiSelectBinding):
    RecyclerView.ViewHolder(binding.root) {
    fun bind(uiModel: SelectItemUiModel, selectItems: List<String>?,
             onSelectTag: ((CheckBox, String) -> Unit)?
    ) {
        binding.checkbox.text= uiModel.title
        // A null selection list leaves the box unchecked. Otherwise it is checked when the row's
        // value is in the list, as text.
        binding.checkbox.isChecked= selectItems?.contains(uiModel.value) ?: false
        // The listener is set again on each bind, so a reused holder reports the value of the row
        // it now shows.
        binding.checkbox.setOnClickListener {
            onSelectTag?.invoke(it as CheckBox, uiModel.value)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TagSelectViewHolder {
            val binding= ViewMultiSelectBinding.inflate(inflater, parent, false)
            return TagSelectViewHolder(binding)
        }
    }
}

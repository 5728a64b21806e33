/*
 * Builds and binds one checkbox row: the label comes from the model title, the checked state from
 * whether the model's value is among the selected IDs, and a click hands the checkbox and value to
 * the caller's callback.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.team_select

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ViewMultiSelectBinding
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

class TeamSelectViewHolder private constructor(private val binding: ViewMultiSelectBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiModel: SelectItemUiModel,
             selectItems: List<String>?,
             onSelectTag: ((CheckBox, String) -> Unit)?) {
        binding.checkbox.text = uiModel.title
        // 選択済みのチームIDが含まれているかどうか.
        binding.checkbox.isChecked = selectItems?.contains(uiModel.value) ?: false
        // Set again on every bind so a recycled row reports its current item's value.
        binding.checkbox.setOnClickListener { view ->
            onSelectTag?.let {
                it(view as CheckBox, uiModel.value)
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) : TeamSelectViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = ViewMultiSelectBinding.inflate(inflater, parent, false)
            return TeamSelectViewHolder(binding)
        }
    }

}

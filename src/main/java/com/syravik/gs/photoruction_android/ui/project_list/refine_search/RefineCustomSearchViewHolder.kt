/*
 * Shows one free-text refine field whose title is also the input hint, and reports every edit to
 * the caller. bind fills the views, then attaches a new TextWatcher kept in the watcher field. The
 * adapter calls detach when the holder is recycled, which removes that watcher.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ViewRefineTextSearchBinding

class RefineCustomSearchViewHolder(
    private val binding: ViewRefineTextSearchBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): RefineCustomSearchViewHolder {
            return RefineCustomSearchViewHolder(
                ViewRefineTextSearchBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * Set by each bind. detach needs bind to have run first, because reading an unset lateinit
     * property throws.
     */
    private lateinit var watcher: TextWatcher

    fun bind(
        uiModel: RefineSearchUiModel,
        onChangeText: ((String, String, RefineSearchUiModel) -> Unit)?
    ) {
        binding.title.text = uiModel.title
        binding.value.hint = uiModel.title
        // The text is set before the watcher is attached, so loading the stored value does not
        // fire onChangeText.
        binding.value.setText(uiModel.value, TextView.BufferType.EDITABLE)
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Sends the title as the key, the whole current text rather than only the changed
                // span, and the model that was bound at that time.
                onChangeText?.invoke(uiModel.title, binding.value.text.toString(), uiModel)
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        binding.value.addTextChangedListener(watcher)
    }

    fun detach() {
        binding.value.removeTextChangedListener(watcher)
    }
}

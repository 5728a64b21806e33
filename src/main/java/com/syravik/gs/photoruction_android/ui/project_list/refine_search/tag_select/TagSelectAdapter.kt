/*
 * Shows tag choices as checkbox rows in a RecyclerView, with ListAdapter diffing each submitted
 * list and binding every row with the same selection list and callback.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.tag_select

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

class TagSelectAdapter(
    context: Context,
    private val selectItems: List<String>?
) : ListAdapter<SelectItemUiModel, TagSelectViewHolder>(
    ITEM_CALLBACK
) {
    private val inflater = LayoutInflater.from(context)
    /**
     * Passed to the holder on each bind rather than set per row, so rows bound before it is
     * assigned get null.
     */
    var onSelectTag: ((CheckBox, String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagSelectViewHolder = TagSelectViewHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: TagSelectViewHolder, position: Int) {
        val item = getItem(position)
        // selectItems is set once when the adapter is built and may be null.
        holder.bind(item, selectItems, onSelectTag)
    }

    // ================================================================
    // static
    // ================================================================
    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<SelectItemUiModel>() {
            override fun areItemsTheSame(oldItem: SelectItemUiModel, newItem: SelectItemUiModel): Boolean {
                // Rows match by value alone, so items sharing a value but differing elsewhere
                // count as one updated row.
                return oldItem.value == newItem.value
            }

            override fun areContentsTheSame(oldItem: SelectItemUiModel, newItem: SelectItemUiModel): Boolean {
                // Compared with equals, so a matched row is rebound only when the models are not
                // equal.
                return oldItem == newItem
            }
        }
    }
}

/*
 * Shows a filterable list of search values in a RecyclerView and reports a tapped value through
 * onSelectValue. Callers set fullList first. filter then submits either the case-insensitive
 * substring matches or the whole list.
 */
package com.syravik.gs.photoruction_android.ui.camera.text_serach_value

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueUiModel
import java.util.Locale

class TextSearchValueAdapter(
    context: Context
) : ListAdapter<SearchValueUiModel, TextSearchValueViewHolder>(ITEM_CALLBACK) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Source list that filter draws from. Assigning it does not refresh what is shown until filter
     * runs.
     */
    var fullList: List<SearchValueUiModel> = listOf()
    var onSelectValue: ((String) -> Unit)? = null

    companion object {
        private val ITEM_CALLBACK = object: DiffUtil.ItemCallback<SearchValueUiModel>() {
            // Rows with equal text count as the same item when diffing.
            override fun areItemsTheSame(oldItem: SearchValueUiModel, newItem: SearchValueUiModel)
                = oldItem.text == newItem.text
            override fun areContentsTheSame(oldItem: SearchValueUiModel, newItem: SearchValueUiModel)
                = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
        = TextSearchValueViewHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: TextSearchValueViewHolder, position: Int) {
        holder.bind(getItem(position), onSelectValue)
    }

    fun filter(newText: String) {
        // Both sides are lowercased with the default locale, so the query "bC" matches "Abc". An
        // empty query shows fullList unchanged.
        val searchText = newText.lowercase(Locale.getDefault())
        if (newText.isNotEmpty()){
            submitList(fullList.filter { it.text.lowercase(Locale.getDefault()).contains(searchText) })
        } else{
            submitList(fullList)
        }
        // Forces a full rebind on top of the diff that submitList computes.
        notifyDataSetChanged()
    }

}

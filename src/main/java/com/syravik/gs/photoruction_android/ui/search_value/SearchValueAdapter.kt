/*
 * Shows SearchValueUiModel rows in a RecyclerView and narrows them by typed text. Callers set
 * fullList, and filter submits either the matching subset or the whole list to the ListAdapter,
 * which diffs rows by their text. onSelectValue is passed to each view holder when it is bound.
 */
package com.syravik.gs.photoruction_android.ui.search_value

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.util.Locale

class SearchValueAdapter(context: Context) :
    ListAdapter<SearchValueUiModel, SearchValueViewHolder>(ITEM_CALLBACK) {

    private val inflater = LayoutInflater.from(context)
    var onSelectValue: ((String) -> Unit)? = null
    /**
     * Source list for filter; setting it does not change what is shown until filter or submitList
     * is called.
     */
    var fullList: List<SearchValueUiModel> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchValueViewHolder =
        SearchValueViewHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: SearchValueViewHolder, position: Int) =
        holder.bind(getItem(position), onSelectValue)

    // 入力文字を含む項目だけを表示する（大文字小文字は区別しない）
    fun filter(newText: String) {
        // The query and each row's text are both lowercased with the default locale, so "Ab"
        // matches "cab", while an empty query shows fullList.
        val fullValue = newText.lowercase(Locale.getDefault())

        if (newText.isNotEmpty()) {
            val filterList: MutableList<SearchValueUiModel> = ArrayList()
            for (data in fullList) {
                if (data.text.lowercase(Locale.getDefault())
                    .contains(fullValue)
                ) {
                    filterList.add(data)
                }
            }
            submitList(filterList)
        } else {
            submitList(fullList)
        }

        notifyDataSetChanged()
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<SearchValueUiModel>() {
            override fun areItemsTheSame(
                oldItem: SearchValueUiModel,
                newItem: SearchValueUiModel
            ): Boolean {
                // Rows with the same text count as the same item, even if their ids differ.
                return oldItem.text == newItem.text
            }

            override fun areContentsTheSame(
                oldItem: SearchValueUiModel,
                newItem: SearchValueUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}

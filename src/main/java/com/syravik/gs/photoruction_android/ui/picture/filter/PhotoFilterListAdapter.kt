/*
 * Shows filter rows in a RecyclerView, diffs submitted lists by id and passes row actions to two
 * optional callbacks.
 */
package com.syravik.gs.photoruction_android.ui.picture.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class PhotoFilterListAdapter(
    context: Context,
) : ListAdapter<PhotoFilterItemUiModel, PhotoFilterListViewHolder>(ITEM_CALLBACK) {

    private val inflater = LayoutInflater.from(context)

    /**
     * Read at each bind rather than at construction, so set both before rows bind; a null value is
     * passed to the holder unchanged.
     */
    var onFilterNext: ((String) -> Unit)? = null
    var onSelectItem: ((String) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoFilterListViewHolder = PhotoFilterListViewHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: PhotoFilterListViewHolder, position: Int) {
        holder.bind(getItem(position), onFilterNext, onSelectItem)
    }

    companion object {
        /**
         * Rows match by id and count as unchanged only when all five fields are equal, so a new
         * instance that differs only in isSelected rebinds that row.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<PhotoFilterItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: PhotoFilterItemUiModel,
                newItem: PhotoFilterItemUiModel
            ): Boolean = oldItem.id == newItem.id // same id

            override fun areContentsTheSame(
                oldItem: PhotoFilterItemUiModel,
                newItem: PhotoFilterItemUiModel
            ): Boolean = oldItem == newItem
        }
    }
}

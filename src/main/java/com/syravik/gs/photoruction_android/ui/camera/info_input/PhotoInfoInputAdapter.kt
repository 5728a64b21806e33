/*
 * Feeds a RecyclerView with SuggestItmUiModel rows. ListAdapter diffs each submitted list off the
 * main thread using ITEM_CALLBACK. Rows are built through PhotoInfoInputViewHolder.create, and
 * every bind receives the adapter's current onClickItem.
 */
package com.syravik.gs.photoruction_android.ui.camera.info_input

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class PhotoInfoInputAdapter(context: Context) : ListAdapter<SuggestItmUiModel, PhotoInfoInputViewHolder>(ITEM_CALLBACK) {
    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<SuggestItmUiModel>() {
            override fun areItemsTheSame(
                oldItem: SuggestItmUiModel,
                newItem: SuggestItmUiModel,
            ): Boolean {
                // Rows are matched by id alone, so a row that keeps its id is updated in place
                // rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SuggestItmUiModel,
                newItem: SuggestItmUiModel,
            ): Boolean {
                // Uses equals, so a row with an unchanged id is rebound only when equals reports a
                // difference.
                return oldItem == newItem
            }
        }
    }
    /**
     * Built once from the constructor context and shared by every holder this adapter creates.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * Each bind copies the current value into the row's listener, so assigning it later reaches
     * only rows bound afterwards.
     */
    var onClickItem: ((SuggestItmUiModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoInfoInputViewHolder {
        return PhotoInfoInputViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: PhotoInfoInputViewHolder, position: Int) {
        holder.bind(
            getItem(position),
            onClickItem
        )
    }
}

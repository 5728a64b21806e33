/*
 * Feeds PhotoUiModel rows into a RecyclerView through ListAdapter, which diffs each submitted list
 * against the previous one using ITEM_CALLBACK. Every bind passes the adapter's current callbacks
 * to PhotoSelectViewHolder, which wires up clicks and then resolves the image. updatePhotoItem
 * reruns only the image step for a holder that is already bound.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import java.io.File

class PhotoSelectAdapter(
    context: Context,
) : ListAdapter<PhotoUiModel, PhotoSelectViewHolder>(
    ITEM_CALLBACK
) {

    var onItemSelected: ((Int) -> Unit)? = null

    var onItemLongTouch: (() -> Unit)? = null

    /**
     * Called with a photo id, a position and a completion callback when neither local file exists.
     * The holder expects the completion to receive the same id along with the file.
     */
    var onThumbnailDownload: ((String, Int, onDownloadCompleted: (String, File) -> Unit) -> Unit)? =
        null

    private val context = context

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoSelectViewHolder {
        return PhotoSelectViewHolder.create(inflater, parent)

    }

    override fun onBindViewHolder(holder: PhotoSelectViewHolder, position: Int) {
        val item = getItem(position)
        // The callbacks are read at bind time, so replacing one later affects only rows bound
        // after that point.
        holder.bind(item, position, onItemSelected, onItemLongTouch,context)
        holder.setImage(onThumbnailDownload, position,context)
    }

    fun updatePhotoItem(holder: PhotoSelectViewHolder, position: Int) {
        holder.setImage(onThumbnailDownload, position, context)
    }

    companion object {
        /**
         * Two rows are the same item when their photoIds match. Contents are compared with ==, so
         * any field that differs makes the row rebind.
         */
        private val ITEM_CALLBACK =
            object : DiffUtil.ItemCallback<PhotoUiModel>() {
                override fun areItemsTheSame(oldItem: PhotoUiModel, newItem: PhotoUiModel): Boolean {
                    return oldItem.photoId == newItem.photoId
                }

                override fun areContentsTheSame(
                    oldItem: PhotoUiModel,
                    newItem: PhotoUiModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}

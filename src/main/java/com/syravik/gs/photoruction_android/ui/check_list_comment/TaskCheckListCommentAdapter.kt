/*
 * Shows the comments of one check list item in a RecyclerView as two kinds of row: text comments
 * and photo comments. getItemViewType picks the kind from which field of the item is filled,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder hands it the item,
 * archiveFlg and the callbacks. Assigning itemList redraws every row. The callbacks are read at
 * bind time, so they should be set before the list is assigned.
 */
package com.syravik.gs.photoruction_android.ui.check_list_comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

class TaskCheckListCommentAdapter(
    private val context: Context,
    private val archiveFlg: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val CHAR_COMMENT_FLG = 0
        const val PHOTO_COMMENT_FLG = 1
    }

    /**
     * The setter calls notifyDataSetChanged, so each assignment rebinds all rows with no diffing.
     */
    var itemList: List<CheckListCommentModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onDelete: ((CheckListCommentModel) -> Unit)? = null
    var onMovePhotoDetail: ((photoId: String, natLatTest: Int) -> Unit)? = null
    var onDownloadPhoto: ((photoId: String, imageView: ImageView) -> Unit)? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]
        return when {
            // The comment text wins: an item with both a comment and a photo is shown as a text
            // row. An item with neither throws, so the list must never hold such an item.
            item.comment.isNotEmpty() -> CHAR_COMMENT_FLG
            item.photo.isNotEmpty() -> PHOTO_COMMENT_FLG
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CHAR_COMMENT_FLG -> TaskCheckListCharCommentViewHolder.create(
                    LayoutInflater.from(parent.context),
                    parent
                )
            PHOTO_COMMENT_FLG -> TaskCheckListPhotoCommentViewHolder.create(
                    LayoutInflater.from(parent.context),
                    parent
                )
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Dispatch here is by holder class rather than viewType. A holder of any other class is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TaskCheckListCharCommentViewHolder) {
            holder.bind(
                uiModel = itemList[position],
                archiveVisibility = archiveFlg,
                onDelete = onDelete
            )
        } else if (holder is TaskCheckListPhotoCommentViewHolder) {
            // Only the photo row gets the context, which it needs to find the cached thumbnail and
            // to load it.
            holder.bind(
                context = context,
                uiModel = itemList[position],
                archiveFlg = archiveFlg,
                onDelete = onDelete,
                onMovePhotoDetail = onMovePhotoDetail,
                onDownloadPhoto = onDownloadPhoto
            )
        }
    }
}

/*
 * Drives the checklist comment RecyclerView. For each item it picks a text row or a photo row,
 * inflates the matching holder, and binds it with the current user id, the archive flag and the
 * callbacks held in its properties. Assigning itemList redraws the whole list.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class TaskCheckListCommentAdapter(private val currentUserId: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These view type ids are returned by getItemViewType and matched again in
         * onCreateViewHolder.
         */
        const val CHAR_COMMENT_FLG = 0
        const val PHOTO_COMMENT_FLG = 1
    }

    var itemList: List<CheckListCommentModel> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, with no per-item diff.
            notifyDataSetChanged()
        }

    /**
     * archiveFlg and the callbacks are read only while binding, and changing them does not redraw.
     * Set them before assigning itemList, or rows already on screen keep the old values.
     */
    var archiveFlg: Boolean = false
    var onDelete: ((CheckListCommentModel) -> Unit)? = null
    var onEdit: ((CheckListCommentModel) -> Unit)? = null
    var onMovePhotoDetail: ((String,Int) -> Unit)? = null
    var onDownloadPhoto: ((String,ImageView) -> Unit)? = null

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        // Text takes priority, so an item with both a comment and a photo is shown as a text row.
        // An item with neither throws IllegalArgumentException.
        return if (itemList[position].comment.isNotEmpty()) {
            CHAR_COMMENT_FLG
        } else if (itemList[position].photo.isNotEmpty()) {
            PHOTO_COMMENT_FLG
        } else {
            throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            CHAR_COMMENT_FLG -> {
                val inflater = LayoutInflater.from(parent.context)
                TaskCheckListCharCommentViewHolder.create(inflater, parent)
            }
            PHOTO_COMMENT_FLG -> {
                val inflater = LayoutInflater.from(parent.context)
                TaskCheckListPhotoCommentViewHolder.create(inflater, parent)
            }
            else -> {
                // This branch is reached only by view types that getItemViewType never returns.
                throw IllegalArgumentException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)  {
        if (holder is TaskCheckListCharCommentViewHolder) {
                holder.bind(itemList[position],currentUserId,archiveFlg,onDelete,onEdit)
        } else if (holder is TaskCheckListPhotoCommentViewHolder) {
            // Photo rows get a Context taken from the row's root view. They also receive
            // onMovePhotoDetail and onDownloadPhoto but not onEdit.
            val context = holder.itemView.rootView.context
            holder.bind(context,itemList[position],currentUserId,archiveFlg,onDelete,onMovePhotoDetail,onDownloadPhoto)
        }
    }

}

/*
 * Renders one comment row, either a text comment or a photo thumbnail, from the item and callbacks
 * that bind receives. Shared header fields are set first, then the branch for the item type
 * overrides visibility and click handlers, because a recycled view keeps whatever the previous
 * item set. Missing thumbnails are requested through onNotExistFile, and boundPhotoId lets a late
 * completion tell whether the row still shows that photo.
 */
package com.syravik.gs.photoruction_android.ui.task.memo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syravik.gs.photoruction_android.databinding.GridItemTaskCommentBinding
import java.io.File

class TaskCommentViewHolder private constructor(
    private val binding: GridItemTaskCommentBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null while a text comment is bound. It is set on every bind so stale thumbnail completions
     * can be dropped.
     */
    private var boundPhotoId: String? = null

    fun bind(
        uiModel: TaskCommentUiInterface,
        position: Int,
        onNotExistFile: ((String, (String, File)-> Unit) -> Unit)?,
        onClickPhotoComment: ((String, Int) -> Unit)?,
        onDeleteComment: ((String, Int) -> Unit)?,
        onEditComment: ((Int, String) -> Unit)?,
        currentUserId: String,
    ) {
        binding.userName.text = uiModel.userName
        binding.createdAt.text = uiModel.createdAt
        // This value is provisional, because both branches below recompute it with the authorship
        // check.
        binding.deleteComment.visibility = if (uiModel.isArchived) View.GONE else View.VISIBLE
        binding.deleteComment.setOnClickListener {
            // The position is captured at bind time, so it goes stale if items move without a
            // rebind.
            onDeleteComment?.invoke(uiModel.id, position)
        }
        val isMyComment = uiModel.userId == currentUserId
        boundPhotoId = (uiModel as? TaskPhotoUiModel)?.photoId
        when (uiModel) {
            is TaskCommentUiModel -> {
                binding.apply {
                    comment.visibility = View.VISIBLE
                    commentPhoto.visibility = View.GONE
                    // Cleared because a recycled holder may still carry the photo click handler
                    // and foreground.
                    container.setOnClickListener(null)
                    container.foreground = null
                    comment.text = uiModel.comment
                    deleteComment.visibility =
                        if (!uiModel.isArchived && isMyComment) View.VISIBLE else View.GONE
                    editComment.visibility =
                        if (!uiModel.isArchived && isMyComment) View.VISIBLE else View.GONE
                    editComment.setOnClickListener {
                        onEditComment?.invoke(position, uiModel.comment)
                    }
                }
            }
            is TaskPhotoUiModel -> {
                binding.apply {
                    comment.visibility = View.GONE
                    commentPhoto.visibility = View.VISIBLE
                    container.setOnClickListener {
                        onClickPhotoComment?.invoke(uiModel.photoId, position)
                    }
                }
                binding.root.context.also { context ->
                    Glide.with(context).clear(binding.commentPhoto)
                    if (uiModel.thumbnailFile.exists()) {
                        Glide.with(context)
                            .load(uiModel.thumbnailFile)
                            .into(binding.commentPhoto)
                    } else {
                        // Load the thumbnail once the caller has provided the file
                        onNotExistFile?.invoke(uiModel.photoId){ photoId, outputFile ->
                            // Skip the load if this holder now shows a different entry.
                            if (photoId != uiModel.photoId || boundPhotoId != photoId) return@invoke
                            // Example: a row bound to p1 requests its file and is rebound to p2
                            // before the completion runs. boundPhotoId is now p2, so the p1 file
                            // is not loaded into this row.
                            Glide.with(context)
                                .load(outputFile)
                                .into(binding.commentPhoto)
                        }
                    }
                }
                binding.apply {
                    // Photo items cannot be edited, so the edit button is hidden even for the
                    // author.
                    editComment.visibility = View.GONE
                    deleteComment.visibility =
                        if (!uiModel.isArchived && isMyComment) View.VISIBLE else View.GONE
                }
            }
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): TaskCommentViewHolder {
            // attachToParent is false because RecyclerView attaches the row itself.
            val binding = GridItemTaskCommentBinding.inflate(inflater, parent, false)
            return TaskCommentViewHolder(binding)
        }
    }
}

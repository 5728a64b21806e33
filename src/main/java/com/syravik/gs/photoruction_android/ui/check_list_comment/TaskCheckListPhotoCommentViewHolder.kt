/*
 * Binds one photo comment row, which shows the name, the formatted time, a thumbnail and a delete
 * button. The thumbnail comes from a per-user cached file through Glide when that file exists.
 * Otherwise loading is handed to onDownloadPhoto together with the target ImageView. The click
 * listeners are set again on every bind, so they always capture the item currently shown.
 */
package com.syravik.gs.photoruction_android.ui.check_list_comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syravik.gs.photoruction_android.databinding.ItemChecklistCommentPhotoBinding
import com.syravik.gs.photoruction_android.utils.AccountManager

import java.io.File

class TaskCheckListPhotoCommentViewHolder private constructor(
    private val binding: ItemChecklistCommentPhotoBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TaskCheckListPhotoCommentViewHolder {
            // attachToParent is false because the RecyclerView attaches the row itself.
            val binding = ItemChecklistCommentPhotoBinding.inflate(inflater, parent, false)
            return TaskCheckListPhotoCommentViewHolder(binding)
        }
    }

    fun bind(
        context: Context,
        uiModel: CheckListCommentModel,
        archiveFlg: Int,
        onDelete: ((item: CheckListCommentModel) -> Unit)?,
        onMovePhotoDetail: ((photoId: String, natLatTest: Int) -> Unit)?,
        onDownloadPhoto: ((photoId: String, imageView: ImageView) -> Unit)?
    ) {
        binding.addCommentName.setText(uiModel.name)
        binding.addCommentTime.setText(DateParser.dateToDefaultPattern(uiModel.dateTime))
        // archiveFlg is used directly as the visibility value of a View, so it must be VISIBLE,
        // INVISIBLE or GONE.
        binding.deleteButton.visibility = archiveFlg
        val file = getFile(context, uiModel.photo)
        if (file.exists()) {
            Glide.with(context).load(file).into(binding.commentImage)
        } else if (onDownloadPhoto != null) {
            onDownloadPhoto.invoke(uiModel.photo, binding.commentImage)
        }

        binding.deleteButton.setOnClickListener {
            onDelete?.invoke(uiModel)
        }
        binding.frameContent.setOnClickListener {
            // adapterPosition is read when the click happens, and can be NO_POSITION (-1) if the
            // row has already been removed.
            onMovePhotoDetail?.invoke(uiModel.photo, adapterPosition)
        }
    }

    /**
     * Builds the cache path from the project id, the user id and the photo id. For example,
     * project 3, user 7 and photo "ab" give filesDir + "/photo-3-7-ab_commentThumb.jpg".
     */
    private fun getFile(context: Context, photoId: String): File {
        val accountManager = AccountManager(context)

        return File(
            context.filesDir?.path
                + "/photo-" + accountManager.userProjectId
                + "-" + accountManager.userId
                + "-" + photoId + "_commentThumb.jpg")
    }
}

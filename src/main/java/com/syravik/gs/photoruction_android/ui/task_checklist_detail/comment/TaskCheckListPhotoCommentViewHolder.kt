/*
 * Fills one photo comment row of a RecyclerView. It shows the author and formatted time, and shows
 * the delete button only for the user's own comments while not archived. It loads the thumbnail
 * from the app's files directory when present, otherwise it hands the image view to a download
 * callback. Clicks go to the callbacks passed to bind. Instances come only from create, since the
 * constructor is private.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.ItemChecklistCommentPhotoBinding

import java.io.File

class TaskCheckListPhotoCommentViewHolder private constructor(
    private val binding: ItemChecklistCommentPhotoBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        context: Context,
        uiModel: CheckListCommentModel,
        currentUserId: String,
        archiveFlg: Boolean,
        onDelete: ((CheckListCommentModel) -> Unit)?,
        onMovePhotoDetail: ((photoId: String, position: Int) -> Unit)?,
        onDownloadPhoto: ((photoId: String, imageView: ImageView) -> Unit)?
    ) {
        binding.run {
            addCommentName.text = uiModel.name
            addCommentTime.text = DateParser.dateToDefaultPattern(uiModel.dateTime)

            // Both conditions must hold, so with archiveFlg true the button is hidden even on the
            // user's own comment.
            deleteButton.visibility = if (!archiveFlg && currentUserId == uiModel.userId) View.VISIBLE else View.GONE

            // view image from directory
            val image = getFile(context, uiModel.photo)
            // Without a local file the row stays empty unless onDownloadPhoto is given, since that
            // callback receives commentImage to fill.
            if (image.exists()) {
                Glide.with(context).load(image).into(commentImage)
            } else {
                // download image
                onDownloadPhoto?.invoke(uiModel.photo, commentImage)
            }

            deleteButton.setOnClickListener {
                onDelete?.invoke(uiModel)
            }

            frameContent.setOnClickListener {
                // adapterPosition is read when the click happens, so it reflects the row's
                // position at that time, not at bind.
                onMovePhotoDetail?.invoke(uiModel.photo, adapterPosition)
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TaskCheckListPhotoCommentViewHolder {
            return TaskCheckListPhotoCommentViewHolder(ItemChecklistCommentPhotoBinding.inflate(inflater, parent, false))
        }
    }

    private fun getFile(context: Context, photoId: String): File {
        val am = AccountManager(context)
        // The name is built from the account's project id, user id and the photo id, as in
        // filesDir/photo-<project>-<user>-<photoId>_commentThumb.jpg, so another project or user
        // looks for a different file.
        val commentThumbFilename =
            context.filesDir?.path + "/photo-" + am.userProjectId + "-" + am.userId + "-" + photoId + "_commentThumb.jpg"
        return File(commentThumbFilename)
    }
}

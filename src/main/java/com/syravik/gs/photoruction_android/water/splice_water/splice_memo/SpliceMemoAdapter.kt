/*
 * Binds splice comment models to grid item views. Each row shows either the comment text or, when
 * the model carries a photo id, a thumbnail of that photo. The list is held by reference, so a
 * caller that changes it and then notifies the adapter sees the change reflected. Deletion and
 * photo taps go back to the caller through the two lambdas, and the adapter never changes the list
 * itself.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_memo

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.GridItemSpliceCommentBinding
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.water.model.SpliceCommentModel
import com.syravik.gs.photoruction_android.water.splice_water.splice_memo.splice_comment_photo_runnable.SpliceCommentPhotoTask

import java.io.File

class SpliceMemoAdapter(
    private val context: Context,
    private var listMemo: List<SpliceCommentModel>,
    val onDeleteMemo: (model: SpliceCommentModel, position: Int) -> Unit,
    val onClickPhoto: (photoId: String) -> Unit,
) :
    RecyclerView.Adapter<SpliceMemoAdapter.SpliceMemoViewHolder>() {

    private lateinit var binding: GridItemSpliceCommentBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpliceMemoViewHolder {
        binding = GridItemSpliceCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpliceMemoViewHolder(binding)
    }

    override fun getItemCount(): Int  = listMemo.size

    override fun onBindViewHolder(holder: SpliceMemoViewHolder, position: Int) {
        listMemo[position].let { taskModel ->
            holder.onBind(taskModel)

            // An empty photoId marks a text comment, and any other value puts the row in photo
            // mode. Both branches set both visibilities because a recycled holder keeps whatever
            // the previous item left.
            if (taskModel.photoId.isNotEmpty()) {
                holder.binding.comment.visibility = View.GONE
                holder.binding.commentPhoto.visibility = View.VISIBLE

                RealmConfigurationUtils(context).apply {
                    val rlmPhoto = this.getRLMPhoto("id", taskModel.photoId)
                    // The thumbnail path combines the project id, user id and photo record id. For
                    // example, project "p1", user "u2" and photo "abc" give
                    // filesDir/photo-p1-u2-abc_commentThumb.jpg.
                    val accountManager = AccountManager(context)
                    // Locally cached thumbnail of the comment photo
                    val filePath = context.filesDir.path + File.separator + "photo-" + accountManager.userProjectId + "-" + accountManager.userId + "-" + rlmPhoto.id + "_commentThumb.jpg"
                    val file = File (filePath)
                    // The record id has already been copied into the path string before closeRealm
                    // runs.
                    this.closeRealm()

                    if (file.exists()) {
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        holder.binding.commentPhoto.setImageBitmap(bitmap)
                    } else {
                        // With no cached file, the row is handed to SpliceCommentPhotoTask along
                        // with its holder and position, and no bitmap is set here.
                        SpliceCommentPhotoTask(context, holder, position, taskModel.photoId)
                    }
                }

                holder.binding.container.setOnClickListener {
                    onClickPhoto(taskModel.photoId)
                }
            } else {
                holder.binding.comment.visibility = View.VISIBLE
                holder.binding.commentPhoto.visibility = View.GONE
                // Cleared so that a recycled holder that last showed a photo does not keep opening
                // that photo for a text comment.
                holder.binding.container.setOnClickListener(null)
            }

            holder.binding.deleteComment.setOnClickListener {
                // The position passed is the one captured at bind time.
                onDeleteMemo(taskModel, position)
            }
        }
    }

    inner class SpliceMemoViewHolder(val binding: GridItemSpliceCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val commentPhoto: ImageView = binding.commentPhoto

        fun onBind(item: SpliceCommentModel) {
            binding.comment.text = item.comment
            binding.userName.text = item.userName
            binding.createdAt.text = item.createdAt
        }
    }
}

/*
 * Shows a list of splice checklist comments, each row displaying either the comment text or a
 * photo thumbnail, plus the author name, time and a delete button. onBindViewHolder fills the text
 * fields through the view holder, then for photo rows loads the thumbnail from a cached file under
 * the app's files directory or, failing that, downloads it in a coroutine. Taps on a photo row and
 * on the delete button are passed out through the constructor callbacks. When a thumbnail is not
 * cached, the context must be a LifecycleOwner, because it is cast to one to launch the download.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_checklist

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.ItemSpliceChecklistCommentBinding
import com.syravik.gs.photoruction_android.task_comment_photo_runnable.TCPDownloadApi
import com.syravik.gs.photoruction_android.water.model.SpliceCheckListCommentModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpliceCheckListCommentAdapter(private val context: Context, private var listMemo: List<SpliceCheckListCommentModel>,
                                    val onDeleteMemo :(item: SpliceCheckListCommentModel, position: Int) -> Unit,
                                    val onClickPhoto :(photoId: String) -> Unit,
) : RecyclerView.Adapter<SpliceCheckListCommentAdapter.SpliceCheckListCommentViewHolder>() {
    /**
     * Reassigned on every onCreateViewHolder call, so it only holds the most recently inflated
     * row; binding code reads holder.binding instead.
     */
    private lateinit var binding: ItemSpliceChecklistCommentBinding


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpliceCheckListCommentViewHolder {
        binding = ItemSpliceChecklistCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpliceCheckListCommentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listMemo.size
    }

    override fun onBindViewHolder(holder: SpliceCheckListCommentViewHolder, position: Int) {
        val item = listMemo[position]
        holder.onBind(item)
        // The tag records which photo this row currently shows, so a late download can check that
        // the row has not been recycled for another item.
        holder.binding.commentImage.tag = item.photoId
        if(item.photoId.isNotEmpty()){
            holder.binding.commentText.visibility = View.GONE
            holder.binding.commentImage.visibility = View.VISIBLE

            val rootPath = "${context.filesDir.path}${File.separator}"
            val userData = AccountManager(context)
            // The cached name joins project id, user id and photo id, e.g.
            // photo-<project>-<user>-<photoId>_commentThumb.jpg, so different accounts keep
            // separate caches.
            val strPhotoPath = "photo-${userData.userProjectId}-${userData.userId}-${item.photoId}_commentThumb.jpg"
            val photo = File(rootPath + strPhotoPath)
            if (photo.exists()) {
                val myBitmap =
                        BitmapFactory.decodeFile(photo.absolutePath)
                Glide.with(context).load(myBitmap).into(holder.binding.commentImage)
            } else {
                // Tied to the screen: a download still running when it is destroyed is dropped.
                (context as LifecycleOwner).lifecycleScope.launch {
                    val bitmap = downloadFile(item.photoId)
                    // If the row was rebound to another comment while the download ran, its tag
                    // has changed and the stale bitmap is discarded.
                    if (holder.binding.commentImage.tag == item.photoId) {
                        Glide.with(context).load(bitmap).into(holder.binding.commentImage)
                    }
                }
            }

            holder.binding.container.setOnClickListener {
                onClickPhoto(item.photoId)
            }
        }else{
            holder.binding.commentText.visibility = View.VISIBLE
            holder.binding.commentImage.visibility = View.GONE
            // Clears a listener left over from earlier binding to a photo row, so a recycled text
            // row does not open an old photo.
            holder.binding.container.setOnClickListener(null)
        }

        holder.binding.deleteButton.setOnClickListener {
            // The position is captured at bind time and passed unchanged to the callback.
            onDeleteMemo(item,position)
        }

    }

    /**
     * Runs the thumbnail download on the IO dispatcher and returns its bitmap to the caller's
     * coroutine on the main thread.
     */
    private suspend fun downloadFile(photoId: String): Bitmap {
        return withContext(Dispatchers.IO) {
            val downloadTCPApi = TCPDownloadApi(context, photoId)
            downloadTCPApi.downloadThumbnailImage()
        }
    }

    inner class SpliceCheckListCommentViewHolder(val binding: ItemSpliceChecklistCommentBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the text on every row, including photo rows where the text view is hidden.
         */
        fun onBind(item: SpliceCheckListCommentModel) {
            binding.commentText.text = item.comment
            binding.commentName.text = item.userName
            binding.commentTime.text = item.createdAt
        }

    }
}

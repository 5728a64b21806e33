package com.syravik.gs.photoruction_android.water.splice_water.splice_memo.splice_comment_photo_runnable

import android.content.Context
import android.graphics.Bitmap

import com.syravik.gs.photoruction_android.task_comment_photo_runnable.TCPDownloadApi
import com.syravik.gs.photoruction_android.water.splice_water.splice_memo.SpliceMemoAdapter

class SpliceMemoDownloadSetRunnable(
    private val context: Context,
    private val mTask: DownloadSetMethods,
    private val holder: SpliceMemoAdapter.SpliceMemoViewHolder,
    private val position: Int,
    private val photoId: String
) :
    Runnable {
    override fun run() {

        // Skips the download when the holder has been rebound to another row since the task was
        // created, so a recycled row never gets another row's thumbnail.
        if (holder.layoutPosition != position) {
            return
        }

        val api = TCPDownloadApi(context, photoId)
        // This blocks whichever thread calls run().
        val bmp = api.downloadThumbnailImage()
        // State 1 is reported even when the download returned null; when the position check fails,
        // nothing is reported at all.
        mTask.handleDownloadSetState(1, bmp)
    }

    /**
     * Implemented by [SpliceCommentPhotoTask] to receive the downloaded thumbnail
     * together with the state of the download.
     */
    interface DownloadSetMethods {

        /**
         * @param state The current state of the download.
         * @param bitmap the [Bitmap] that contains the downloaded photo.
         */
        fun handleDownloadSetState(state: Int, bitmap: Bitmap?)
    }
}

/*
 * Loads the thumbnail for one memo list row (holder, position, photoId) through the shared
 * ThreadPoolManager. Construction assigns both runnables and only then runs the prepare runnable
 * on the calling thread, which hands this task to the manager's prepareTaskSet. The download
 * runnable reports back through handleDownloadSetState, which stores the bitmap before forwarding
 * the state, so bitmap is already set when the manager receives it.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_memo.splice_comment_photo_runnable

import android.content.Context
import android.graphics.Bitmap

import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager
import com.syravik.gs.photoruction_android.water.splice_water.splice_memo.SpliceMemoAdapter

class SpliceCommentPhotoTask(
    val context: Context,
    val holder: SpliceMemoAdapter.SpliceMemoViewHolder,
    val position: Int,
    val photoId: String
) : SpliceMemoDownloadSetRunnable.DownloadSetMethods {
    val downloadSetRunnable: Runnable
    private val prepareRunnable: Runnable
    var bitmap: Bitmap? = null

    init {
        prepareRunnable = SpliceMemoPrepareRunnable(this)
        downloadSetRunnable = SpliceMemoDownloadSetRunnable(
            context,
            this, holder, position, photoId
        )
        sTreadPoolManager = ThreadPoolManager.getInstance()
        prepareRunnable.run()
    }

    companion object {
        private var sTreadPoolManager: ThreadPoolManager = ThreadPoolManager.getInstance()
    }

    private fun handleState(state: Int) {
        sTreadPoolManager.handleState(this, state)
    }

    override fun handleDownloadSetState(state: Int, bitmap: Bitmap?) {
        this.bitmap = bitmap
        handleState(state)
    }


    fun prepareTaskSet() {
        sTreadPoolManager.prepareTaskSet(this)
    }
}

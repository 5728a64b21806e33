/*
 * Runnable that, when run, hands its task to the thread pool manager via prepareTaskSet.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_memo.splice_comment_photo_runnable

class SpliceMemoPrepareRunnable (task: SpliceCommentPhotoTask) : Runnable {

    private val mTask: SpliceCommentPhotoTask = task
    override fun run() {
        mTask.prepareTaskSet()
    }
}

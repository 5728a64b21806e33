package com.syravik.gs.photoruction_android.task_comment_photo_runnable;

/*
 *  Runnable that asks the thread pool manager to prepare the TaskCommentPhotoTask
 */
public class TCPPrepareRunnable implements Runnable {

    private TaskCommentPhotoTask mTask;

    TCPPrepareRunnable(TaskCommentPhotoTask task){
        mTask = task;

    }

    @Override
    public void run() {
        // Hands the task to the shared thread pool manager.
        mTask.prepareTaskSet();
    }
}

/*
 * Runs on a worker to fetch one comment photo's thumbnail for a list row and hands the bitmap back
 * through DownloadSetMethods. Before downloading it checks that the row holder still shows the
 * same position, because a recycled holder would otherwise receive another row's image; a stale
 * request returns without calling back.
 */
package com.syravik.gs.photoruction_android.task_comment_photo_runnable;

import android.content.Context;
import android.graphics.Bitmap;

import com.syravik.gs.photoruction_android.task.memo.TaskCommentAdapter;

/*
 *  TaskCommentPhotoのBitmapをダウンロードするためのRunnableクラス
 */
public class TCPDownloadSetRunnable implements Runnable{

    private int position;
    private final TCPDownloadSetRunnable.DownloadSetMethods mTask;
    private TaskCommentAdapter.ItemHolder holder;
    private String photo_id;
    private Context context;

    /**
     * Package-private, so it is built within this package; TaskCommentPhotoTask passes itself as
     * mTask.
     */
    TCPDownloadSetRunnable(Context context, TCPDownloadSetRunnable.DownloadSetMethods mTask, TaskCommentAdapter.ItemHolder holder, int position, String photo_id){
        this.context = context;
        this.mTask = mTask;
        this.holder = holder;
        this.position = position;
        this.photo_id = photo_id;

    }

    @Override
    public void run() {
        /*
         * Skip the download if the holder has been reused for another position
         */
        if(holder.getLayoutPosition() != position){
            return;
        }
        TCPDownloadApi tcpDownloadApi = new TCPDownloadApi(context, photo_id);
        Bitmap bitmap = tcpDownloadApi.downloadThumbnailImage();
        /*
         * Passes the downloaded bitmap and state to the task
         */
        mTask.handleDownloadSetState(1, bitmap);
    }

    /**
     * Receives the download outcome; run always passes state 1 together with the bitmap the
     * download returned.
     */
    interface DownloadSetMethods {
        void handleDownloadSetState(int state, Bitmap bitmap);
    }
}

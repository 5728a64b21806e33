/*
 * Bundles the context, list holder, row position and photo id for one thumbnail load, and wires a
 * prepare step and a download step that share this object. The constructor builds both runnables
 * and immediately runs the prepare step on the calling thread, which hands the task to the
 * ThreadPoolManager. The download runnable later reports back through handleDownloadSetState. That
 * method stores the bitmap before passing the state to the manager, so the manager can read
 * getBitmap while handling it.
 */
package com.syravik.gs.photoruction_android.task_comment_photo_runnable;

import android.content.Context;
import android.graphics.Bitmap;

import com.syravik.gs.photoruction_android.camera.ThreadPoolManager;
import com.syravik.gs.photoruction_android.task.memo.TaskCommentAdapter;

public class TaskCommentPhotoTask implements TCPDownloadSetRunnable.DownloadSetMethods{

    private Context context;
    /**
     * Static, so it is shared by every task and reassigned from ThreadPoolManager.getInstance() by
     * each constructor call.
     */
    private static ThreadPoolManager sTreadPoolManager;
    private int position;
    private TaskCommentAdapter.ItemHolder holder;
    private Runnable mPrepareRunnable;
    private Runnable mDownloadSetRunnable;
    private Bitmap bitmap;

    public TaskCommentPhotoTask(Context context, TaskCommentAdapter.ItemHolder holder, int position, String photo_id){

        this.context = context;
        this.holder = holder;
        this.position = position;
        mPrepareRunnable = new TCPPrepareRunnable(this);
        mDownloadSetRunnable = new TCPDownloadSetRunnable(context, this, holder, position, photo_id);
        // Must be assigned before the prepare runnable runs, since prepareTaskSet goes through
        // this field.
        sTreadPoolManager = ThreadPoolManager.getInstance();
        mPrepareRunnable.run();

    }

    Runnable getPrepareRunnable(){
        return mPrepareRunnable;
    }

    public Runnable getDownloadSetRunnable() {
        return mDownloadSetRunnable;
    }

    void setBitmap (Bitmap bitmap){
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public TaskCommentAdapter.ItemHolder getHolder() {
        return holder;
    }

    public int getPosition() {
        return position;
    }

    public Context getContext_() {
        return context;
    }

    void handleState(int state) {
        sTreadPoolManager.handleState(this, state);
    }

    /**
     * Implements TCPDownloadSetRunnable.DownloadSetMethods.
     * @param state
     * @param bitmap
     * Receives the result from the TCPDownloadSetRunnable instance and forwards the state to the thread pool manager.
     */
    @Override
    public void handleDownloadSetState(int state, Bitmap bitmap) {
        setBitmap(bitmap);
        handleState(state);
    }

    public void prepareTaskSet() {
        sTreadPoolManager.prepareTaskSet(this);
    }
}

/*
 * Bundles one thumbnail job: the target row and position, the account and project ids, the
 * resulting bitmap, and the two runnables that act on them. The constructor builds both runnables
 * and then runs PrepareRunnable on the caller's thread, which passes the task to
 * ThreadPoolManager.prepareTaskSet. When the download finishes, handleDownloadSetState stores the
 * bitmap and then reports the state to the same manager, so the bitmap is in place before the
 * manager reads it.
 */
package com.syravik.gs.photoruction_android.ui.picture;

import android.content.Context;
import android.graphics.Bitmap;

public class PhotoTask implements DownloadSetRunnable.DownloadSetMethods {

    private PictureFragment.GalleryVH holder;
    private int position;

    private Context context;
    private String email, pass, project_id, p_id, user_id;

    private Bitmap bitmap;

    private Runnable mPrepareRunnable;
    private Runnable mDownloadSetRunnable;

    /**
     * Static and reassigned from getInstance on every construction, so all tasks share the manager
     * it returns.
     */
    private static ThreadPoolManager sTreadPoolManager;

    public PhotoTask(Context context, PictureFragment.GalleryVH holder, int position, String email, String pass, String project_id, String p_id, String user_id) {
        this.context = context;
        this.holder = holder;
        this.position = position;

        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.p_id = p_id;
        this.user_id = user_id;

        // タスクの実行クラスを作成
        mPrepareRunnable = new PrepareRunnable(this);
        // Receives this task as its callback, so the download result returns through
        // handleDownloadSetState.
        mDownloadSetRunnable = new DownloadSetRunnable(context, this, holder, position, email, pass, project_id, p_id, user_id);

        sTreadPoolManager = ThreadPoolManager.getInstance();
        // Must come after sTreadPoolManager is assigned, because prepareTaskSet calls through it.
        mPrepareRunnable.run();
    }

    /*
     * Returns the instance of the Runnable that's handling the task assigned to the
     * current thread in the thread pool object
     */
    Runnable getPrepareRunnable() {
        return mPrepareRunnable;
    }

    Runnable getDownloadSetRunnable() {
        return mDownloadSetRunnable;
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    public PictureFragment.GalleryVH getHolder() {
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

    @Override
    public void handleDownloadSetState(int state, Bitmap bitmap) {
        // ダウンロード結果を受け取る部分です
        setBitmap(bitmap);
        handleState(state);
    }

    public void prepareTaskSet() {
        sTreadPoolManager.prepareTaskSet(this);
    }
}

/*
 * Ties together the prepare and download steps for one gallery cell and routes their state changes
 * to the ThreadPoolManager singleton. The constructor builds both runnables and runs the prepare
 * step at once on the calling thread. DownloadSetRunnable calls back handleDownloadSetState, which
 * stores the bitmap and then forwards the state. The static manager field is reassigned from
 * getInstance on every construction.
 */
package com.syravik.gs.photoruction_android.camera;

import android.content.Context;
import android.graphics.Bitmap;

public class PhotoTask implements DownloadSetRunnable.DownloadSetMethods {
    static private ThreadPoolManager sTreadPoolManager;
    private Bitmap bitmap;
    private Runnable mPrepareRunnable;
    private Runnable mDownloadSetRunnable;
    private Context context;
    private PictureFragment.GalleryVH holder;
    private int position;
    private String email;
    private String pass;
    private String project_id;
    private String user_id;
    private String p_id;

    public PhotoTask(Context context, PictureFragment.GalleryVH holder, int position,
                     String email, String pass, String project_id, String p_id, String user_id) {
        this.context = context;
        this.holder = holder;
        this.position = position;
        this.email = email;
        this.pass = pass;
        this.project_id = project_id;
        this.p_id = p_id;
        this.user_id = user_id;

        mPrepareRunnable = new PrepareRunnable(this);
        mDownloadSetRunnable = new DownloadSetRunnable(context,this, holder, position,
                email, pass, project_id, p_id, user_id);

        sTreadPoolManager = ThreadPoolManager.getInstance();

        // This runs on the constructor's thread after all fields, both runnables and the manager
        // are set, so anything it reaches through this task sees them assigned.
        mPrepareRunnable.run();


    }

    Runnable getPrepareRunnable() {
        return mPrepareRunnable;
    }

    Runnable getDownloadSetRunnable() {
        return mDownloadSetRunnable;
    }
    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    Bitmap getBitmap() { return bitmap; }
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

    // DownloadSetRunnable
    @Override
    public void handleDownloadSetState(int state, Bitmap bitmap) {
        // The bitmap is stored before the state is forwarded, so getBitmap already returns this
        // result, possibly null, when the manager handles the state.
        setBitmap(bitmap);
        handleState(state);
    }

    /**
     * Hands this task to the shared manager. The constructor must have run first so that
     * sTreadPoolManager is set.
     */
    public void prepareTaskSet() {
        sTreadPoolManager.prepareTaskSet(this);
    }

}

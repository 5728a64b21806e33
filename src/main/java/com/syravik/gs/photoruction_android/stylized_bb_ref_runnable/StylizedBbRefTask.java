package com.syravik.gs.photoruction_android.stylized_bb_ref_runnable;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager;

/**
 * One reference-image download for one holder position. It owns both runnables and receives the
 * download result.
 */
public class StylizedBbRefTask implements DownloadSetRunnableStylizedBbRef.DownloadSetMethodsStylizedBbRef {
    private final ThreadPoolManager.ItemHolder holder;
    private final int position;
    private final String email;
    private final String pass, project_id, bbId, refFileName, user_id;
    private Bitmap bitmap;
    private final Context context;
    private final Activity activity;

    // The Runnable that hands this task to the thread pool manager
    private final Runnable mPrepareRunnableStylizedBbRef;
    // The Runnable that contains instructions for downloading a reference image
    private final Runnable mDownloadSetRunnableStylizedBbRef;
    /**
     * Shared by all tasks and reassigned from getInstance by every constructor.
     */
    private static ThreadPoolManager sThreadPoolManager;

    public StylizedBbRefTask(
            final Context pContext,
            final ThreadPoolManager.ItemHolder pHolder,
            final int pPosition,
            final String pEmail,
            final String pPass,
            final String pProjectId,
            final String pBbId,
            final String pRefFileName,
            final String pUserId,
            final Activity pActivity) {
        context = pContext;
        holder = pHolder;
        position = pPosition;
        email = pEmail;
        pass = pPass;
        project_id = pProjectId;
        bbId = pBbId;
        refFileName = pRefFileName;
        user_id = pUserId;
        activity = pActivity;

        // Both runnables are created before this task is handed over at the end of the
        // constructor, so the getters never return null afterwards.
        mPrepareRunnableStylizedBbRef = new PrepareRunnableStylizedBbRef(this);
        mDownloadSetRunnableStylizedBbRef = new DownloadSetRunnableStylizedBbRef(context, this, holder, position, email, pass, project_id, bbId, refFileName, user_id, activity);

        // This must be set before the prepare runnable runs below, because prepareTaskSet uses it.
        sThreadPoolManager = ThreadPoolManager.getInstance();
        // Hands this task to the ThreadPoolManager singleton
        mPrepareRunnableStylizedBbRef.run();
    }

    // Returns this instance's mPrepareRunnableStylizedBbRef instance
    Runnable getPrepareRunnable() {
        return mPrepareRunnableStylizedBbRef;
    }

    // Return's this instance's mDownloadSetRunnableStylizedBbRef instance
    public Runnable getDownloadSetRunnableStylizedBbRef(){
        return mDownloadSetRunnableStylizedBbRef;
    }

    // Sets or obtains the Task's downloaded Bitmap for the holder.
    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    // Gets the image holder associated with this task
    public ThreadPoolManager.ItemHolder getHolder() {
        return holder;
    }

    // Get the holder's layout position
    public int getPosition() {
        return position;
    }

    // Gets the context this task was created with
    public Context getContext_() {
        return context;
    }

    // Reports the state to the thread pool manager
    void handleState(int state) {
        // Depends on sThreadPoolManager, which the constructor has already set.
        sThreadPoolManager.handleState(this, state);
    }

    /**
     * Sets the Task's reference bitmap to the downloaded bitmap, and reports the state.
     *
     * @param state  The state of the status code
     * @param bitmap The downloaded reference bitmap
     */
    @Override
    public void handleDownloadSetStateStylizedBbRef(int state, Bitmap bitmap) {
        // Sets this Task's reference image to the downloaded reference image
        setBitmap(bitmap);
        // Reports current status
        handleState(state);
    }

    /**
     * Hands this task to the thread pool manager.
     **/
    public void prepareTaskSet() {
        sThreadPoolManager.prepareTaskSet(this);
    }
}

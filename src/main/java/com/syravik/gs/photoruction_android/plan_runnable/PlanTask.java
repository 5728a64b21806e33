/*
 * Ties one plan grid cell to its background work. It holds the view holder, position and plan id,
 * builds a prepare runnable and a download runnable, and forwards state changes and the resulting
 * bitmap to the shared ThreadPoolManager.
 */
package com.syravik.gs.photoruction_android.plan_runnable;

import android.content.Context;
import android.graphics.Bitmap;

import com.syravik.gs.photoruction_android.ui.main.plan_grid.PlanGridAdapter;
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager;

public class PlanTask implements DownloadSetRunnablePlan.DownloadSetMethodsPlan {

    private final Context context;
    private final Runnable mPrepareRunnablePlan;
    private final Runnable mDownloadSetRunnablePlan;
    /**
     * Static, so every task shares whichever manager instance the latest constructor fetched.
     */
    private static ThreadPoolManager sThreadPoolManager;
    private final int position;
    private final String planId;
    private final PlanGridAdapter.PlanGridItemViewHolder holder;
    private Bitmap bitmap;

    public PlanTask(Context context, PlanGridAdapter.PlanGridItemViewHolder holder, int position, String planId) {
        this.context = context;
        this.holder = holder;
        this.position = position;
        this.planId = planId;

        mPrepareRunnablePlan = new PrepareRunnablePlan(this);

        mDownloadSetRunnablePlan = new DownloadSetRunnablePlan(context,this,holder,position,planId);
        sThreadPoolManager = ThreadPoolManager.getInstance();

        // Runs synchronously on the constructing thread, handing the task to the manager before
        // the constructor returns. sThreadPoolManager must already be set, because this call
        // reaches it through prepareTaskSet.
        mPrepareRunnablePlan.run();
    }

    public Runnable getPrepareRunnablePlan() {
        return mPrepareRunnablePlan;
    }
    public Runnable getDownloadSetRunnablePlan() {
        return mDownloadSetRunnablePlan;
    }
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    public Bitmap getBitmap() {
        return bitmap;
    }
    public PlanGridAdapter.PlanGridItemViewHolder getHolder() { return holder; }
    public int getPosition() { return position; }
    public Context getContext_() { return context; }

    void handleState(int state) {
        sThreadPoolManager.handleState(this, state);
    }

    @Override
    public void handleDownloadSetStatePlan(int state, Bitmap bitmap) {

        // The bitmap is stored first so the manager can read it through getBitmap while it handles
        // the state.
        setBitmap(bitmap);
        handleState(state);
    }

    public void prepareTaskSet() { sThreadPoolManager.prepareTaskSet(this); }
}

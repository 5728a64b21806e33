/*
 * Runs image-loading work for four kinds of list rows on one shared pool of ten threads and
 * delivers each finished bitmap to its row on the main thread. Callers queue a task's download
 * runnable with prepareTaskSet. A task is passed to the matching handleState overload with state
 * 1, which wraps it in a Message for one of four main-looper handlers, one per task kind. Each
 * handler ignores the result if the row's holder has since been rebound to another position, and
 * otherwise sets the bitmap on the row's view. Any other runnable can also use the same pool
 * through execute, submit or prepareRunnable.
 */
package com.syravik.gs.photoruction_android.ui.picture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.plan_runnable.PlanTask;
import com.syravik.gs.photoruction_android.stylized_bb_ref_runnable.StylizedBbRefTask;
import com.syravik.gs.photoruction_android.ui.main.plan_grid.PlanGridAdapter;
import com.syravik.gs.photoruction_android.ui.stylized_blackboard.StaticBlackboardAdapter;
import com.syravik.gs.photoruction_android.utils.image_cache.ThreadExecutor;
import com.syravik.gs.photoruction_android.view.StaticBlackBoardView;
import com.syravik.gs.photoruction_android.water.splice_water.splice_memo.SpliceMemoAdapter;
import com.syravik.gs.photoruction_android.water.splice_water.splice_memo.splice_comment_photo_runnable.SpliceCommentPhotoTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager implements ThreadExecutor {
    /**
     * The queue is unbounded, so the executor never creates threads beyond the core size, and
     * queued runnables wait in arrival order.
     */
    private final BlockingQueue<Runnable> mPrepareTQ;

    private final ThreadPoolExecutor mPrepareTTP;

    private static final int NUMBER_OF_CORES =
            Runtime.getRuntime().availableProcessors();

    /**
     * Core and maximum sizes are equal, so at most ten runnables run at once, whatever the
     * device's core count.
     */
    private static final int CORE_POOL_SIZE = 10;

    private static final int MAXIMUM_POOL_SIZE = 10;

    /**
     * Keep-alive only affects threads above the core size, and there are none here, so idle
     * threads stay alive.
     */
    private static final int KEEP_ALIVE_TIME = 1;

    private static final TimeUnit KEEP_ALIVE_TIME_UNIT;

    private static ThreadPoolManager sInstance = null;

    static {
        KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
        // This must come after the time unit is assigned, because the constructor reads
        // KEEP_ALIVE_TIME_UNIT, and it would still be null at this point otherwise.
        sInstance = new ThreadPoolManager();
    }

    private ThreadPoolManager() {
        mPrepareTQ = new LinkedBlockingQueue<>();

        mPrepareTTP = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                mPrepareTQ);
    }

    /**
     * The instance is built eagerly during class initialization, so there is no lazy creation and
     * no locking here.
     */
    public static ThreadPoolManager getInstance()
    {
        return sInstance;
    }

    /**
     * Only state 1 is acted on; every other state is ignored. Because sendMessage can be called
     * from any thread, a worker can report through this method, and the row update then happens on
     * the main thread.
     */
    public void handleState(PhotoTask photoTask, int state)
    {
        switch (state)
        {
            case 1:
                Message completeMessage = new Message();
                completeMessage.obj = photoTask;
                mHandler.sendMessage(completeMessage);
                break;
        }
    }

    /**
     * Same as the PhotoTask overload, but routes the task to the plan-grid handler.
     */
    public void handleState(PlanTask planTask, int state)
    {
        switch (state)
        {
            case 1:
                Message completeMessage = new Message();
                completeMessage.obj = planTask;
                mHandlerPlan.sendMessage(completeMessage);
                break;
        }
    }

    /**
     * Same pattern, but routes the task to the comment-photo handler.
     */
    public void handleState(SpliceCommentPhotoTask spliceMemoPhotoTask, int state)
    {
        switch (state)
        {
            case 1:
                Message completeMessage = new Message();
                completeMessage.obj = spliceMemoPhotoTask;
                mHandlerSpliceMemo.sendMessage(completeMessage);
                break;
        }
    }

    /**
     * Same pattern, but routes the task to the stylized-blackboard handler.
     */
    public void handleState(StylizedBbRefTask stylizedBbRefTask, int state)
    {
        switch (state)
        {
            case 1:
                Message completeMessage = new Message();
                completeMessage.obj = stylizedBbRefTask;
                mHandlerStylizedBbRef.sendMessage(completeMessage);
                break;
        }
    }

    /**
     * The runnable waits in the unbounded queue when all ten threads are busy; it is never
     * rejected for lack of room.
     */
    public void prepareTaskSet(PhotoTask photoTask)
    {
        mPrepareTTP.execute(photoTask.getDownloadSetRunnable());
    }

    public void prepareTaskSet(PlanTask planTask)
    {
        mPrepareTTP.execute(planTask.getDownloadSetRunnablePlan());
    }

    public void prepareTaskSet(SpliceCommentPhotoTask spliceMemoPhotoTask)
    {
        mPrepareTTP.execute(spliceMemoPhotoTask.getDownloadSetRunnable());
    }

    public void prepareTaskSet(StylizedBbRefTask stylizedBbRefTask)
    {
        mPrepareTTP.execute(stylizedBbRefTask.getDownloadSetRunnableStylizedBbRef());
    }

    public void execute(Runnable runnable)
    {
        mPrepareTTP.execute(runnable);
    }

    /**
     * Unlike execute, an exception thrown by the runnable is kept in the returned Future rather
     * than surfacing on the worker thread, and the Future allows cancelling or waiting.
     */
    public Future submit(Runnable runnable)
    {
        return mPrepareTTP.submit(runnable);
    }

    /**
     * Behaves exactly like submit.
     */
    public Future prepareRunnable(Runnable runnable)
    {
        return mPrepareTTP.submit(runnable);
    }

    /**
     * Row holder for the stylized-blackboard list. The stylized handler below expects the first
     * child of container to be a StaticBlackBoardView.
     */
    public static class  ItemHolder extends RecyclerView.ViewHolder {
        StaticBlackboardAdapter parent;

        View whiteCover;
        public FrameLayout container;

        ImageView check;

        public ItemHolder(@NonNull View itemView, StaticBlackboardAdapter parent) {
            super(itemView);
            this.parent = parent;
            container = itemView.findViewById(R.id.container);
            whiteCover = itemView.findViewById(R.id.white_cover);
            check = itemView.findViewById(R.id.check);
        }
    }

    /**
     * Holders are recycled while scrolling, so a bitmap can arrive after its holder shows another
     * item. For example, a task started for position 3 whose holder is now bound to position 17 is
     * dropped, so the wrong image is never shown. A null bitmap leaves the row unchanged.
     */
    private final Handler  mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Gets the image task from the incoming Message object.
            PhotoTask photoTask = (PhotoTask) msg.obj;
            PictureFragment.GalleryVH ivh = photoTask.getHolder();

            if (ivh.getLayoutPosition() != photoTask.getPosition()) {
                return;
            }
            if (photoTask.getBitmap() != null) {
                ivh.imageView.setImageBitmap(photoTask.getBitmap());
                Animation imgAni = AnimationUtils.loadAnimation(
                        photoTask.getContext_(),
                        R.anim.fadein );

                ivh.imageView.startAnimation(imgAni);
                // The unsent mark is hidden only once a bitmap has actually been shown.
                ivh.unsentMark.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Same stale-position check as the photo handler, but the fade-in runs on the whole item view,
     * not only on the thumbnail.
     */
    private final Handler  mHandlerPlan = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            PlanTask planTask = (PlanTask) msg.obj;
            PlanGridAdapter.PlanGridItemViewHolder ivh = planTask.getHolder();

            if (ivh.getLayoutPosition() != planTask.getPosition()) {
                return;
            }
            if (planTask.getBitmap() != null) {
                ivh.getPlanThumbnail().setImageBitmap(planTask.getBitmap());
                Animation imgAni = AnimationUtils.loadAnimation(
                        planTask.getContext_(),
                        R.anim.fadein );

                ivh.itemView.startAnimation(imgAni);
            }
        }
    };

    /**
     * Same stale-position check, with the fade-in applied to the comment photo view.
     */
    private final Handler  mHandlerSpliceMemo = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            SpliceCommentPhotoTask spliceCommentPhotoTask = (SpliceCommentPhotoTask) msg.obj;
            SpliceMemoAdapter.SpliceMemoViewHolder smvh = spliceCommentPhotoTask.getHolder();

            if (smvh.getLayoutPosition() != spliceCommentPhotoTask.getPosition()) {
                return;
            }
            if (spliceCommentPhotoTask.getBitmap() != null) {
                smvh.getCommentPhoto().setImageBitmap(spliceCommentPhotoTask.getBitmap());
                Animation imgAni = AnimationUtils.loadAnimation(
                        spliceCommentPhotoTask.getContext(),
                        R.anim.fadein );

                smvh.getCommentPhoto().startAnimation(imgAni);
            }
        }
    };
    private Handler mHandler2;
    private final Handler mHandlerStylizedBbRef = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            StylizedBbRefTask stylizedBbRefTask = (StylizedBbRefTask) msg.obj;
            ItemHolder holder = stylizedBbRefTask.getHolder();

            if (holder.getLayoutPosition() != stylizedBbRefTask.getPosition()) {
                return;
            }

            if (stylizedBbRefTask.getBitmap() != null) {
                ((StaticBlackBoardView) holder.container.getChildAt(0)).setBitmap(stylizedBbRefTask.getBitmap());
                holder.container.getChildAt(0).invalidate();
            }


        }
    };



}

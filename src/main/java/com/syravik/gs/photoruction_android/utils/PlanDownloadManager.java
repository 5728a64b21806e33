/*
 * Queues plan file downloads in two lanes, zip and image, and runs them on a shared thread pool
 * with at most 2 zip and 6 image downloads at once. Each lane keeps a pending list in request
 * order and a running list. A request is added only if its plan id is in neither list, and each
 * start attempt moves at most the head of the pending list into the running list. Slots are freed
 * by remove, clear, or EventBus completion events handled on the main thread, and each of these
 * then tries to start the next pending plan. init must run before getInstance.
 */
package com.syravik.gs.photoruction_android.utils;

import android.content.Context;

import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.item.VersionItem;
import com.syravik.gs.photoruction_android.plan_runnable.PlanDownloadImageRunnable;
import com.syravik.gs.photoruction_android.plan_runnable.PlanDownloadZipRunnable;
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PlanDownloadManager {

    /**
     * Type codes passed as fileType to pick a lane; any other value makes download and
     * downloadFuture do nothing and getDownloadingInfo return null.
     */
    public static final int FILE_ZIP = 6;
    public static final int FILE_IMAGE = 2;

    /**
     * Written once by init under the class lock; volatile so the unlocked first check in init and
     * getInstance sees a fully built instance.
     */
    private static volatile PlanDownloadManager mInstance;

    private Context context;
    private ThreadPoolManager threadPoolManager;
    private DownloadQueues zipQueues;
    private DownloadQueues imageQueues;

    /**
     * Initialise the single instance of this class.
     *
     * @param context the Android context
     */
    public static void init(final Context context) {

        // Double-checked: the outer test skips locking once the instance is set, the inner test
        // stops two racing callers from both constructing, and later init calls keep the first
        // context.
        if (mInstance == null) {
            synchronized (PlanDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new PlanDownloadManager(context, ThreadPoolManager.getInstance());
                }
            }
        }
    }

    /**
     * Get the single instance of this class.
     *
     * @return the single instance
     */
    public static PlanDownloadManager getInstance() {

        // Fails fast instead of returning null when init has not run.
        if (mInstance == null) {
            throw new RuntimeException("Use init(Context context) method to setup for the single instance of "
                    + "this class.");
        } else {
            return mInstance;
        }
    }

    /**
     * Constructor
     *
     * @param context           the Android context
     * @param threadPoolManager the threadPoolManager
     */
    private PlanDownloadManager(Context context, ThreadPoolManager threadPoolManager) {
        if (null != mInstance) {
            throw new RuntimeException("Use getInstance() method to get the single"
                    + " instance of this class.");
        }

        this.threadPoolManager = threadPoolManager;
        this.context = context;

        // Limits are per lane: with 2, a third zip request stays pending until a running zip
        // finishes or is removed.
        zipQueues = new DownloadQueues(FILE_ZIP, 2);
        imageQueues = new DownloadQueues(FILE_IMAGE, 6);

        // Registration routes PlanDownloadImageEvent and PlanDownloadZipEvent to the onEvent
        // handlers below; without it, entries would never leave the running lists and each lane
        // would stall once full.
        EventBus.getDefault().register(this);
    }

    /**
     * Despite the name, returns whether the plan is waiting in the zip pending list; a plan
     * already running is not counted.
     */
    public boolean getDownloadZipQueueSize(String planId) {
        for (PlanItem plan : zipQueues.queues) {
            if (plan.getId().equals(planId)) {
                return true;
            }
        }
        return false;
    }

    public void download(PlanItem item, int fileType) {
        if (fileType == FILE_ZIP) {
            // A repeated request for a plan already pending or running is not queued twice, but a
            // start attempt is still made.
            if (zipQueues.notExist(item.getId())) {
                zipQueues.queues.add(item);
            }
            // The start attempt takes the head of the pending list, which can be an earlier plan
            // rather than this one.
            executeZipDownload();
        } else if (fileType == FILE_IMAGE) {
            if (imageQueues.notExist(item.getId())) {
                imageQueues.queues.add(item);
            }
            executeImageDownload();
        }
    }

    /**
     * Queues the same way as download, then looks up this plan's running entry.
     */
    public Future downloadFuture(PlanItem item, int fileType) {
        if (fileType == FILE_ZIP) {
            if (zipQueues.notExist(item.getId())) {
                zipQueues.queues.add(item);
            }
            executeZipDownload();
        } else if (fileType == FILE_IMAGE) {
            if (imageQueues.notExist(item.getId())) {
                imageQueues.queues.add(item);
            }
            executeImageDownload();
        }

        // the future of this plan's own download (null while it only waits for a free slot)
        DownloadInfo info = getDownloadingInfo(item.getId(), fileType);
        return info != null ? info.future : null;
    }

    /**
     * Bypasses both lanes: the zip runnable is submitted directly with the given version, so it is
     * not limited, not deduplicated, not seen by getDownloadingInfo and not cancelled by remove or
     * clear.
     */
    public void download(PlanItem item, VersionItem versionItem) {
        executeZipDownload(item, versionItem);
    }

    /**
     * Pending entries are dropped first, so the start attempts that follow a cancel cannot pick
     * this same plan up again.
     */
    public void remove(String planId) {
        imageQueues.removePending(planId);
        zipQueues.removePending(planId);

        DownloadInfo imageInfo = getDownloadingInfo(planId, FILE_IMAGE);
        if (imageInfo != null) {
            // Cancelling and then removing the entry frees the slot at once, without waiting for a
            // finish event; a later event for this plan finds no entry and is ignored.
            imageInfo.cancel();
            imageQueues.onQueues.remove(imageInfo);
            executeImageDownload();
        }

        DownloadInfo zipInfo = getDownloadingInfo(planId, FILE_ZIP);
        if (zipInfo != null) {
            zipInfo.cancel();
            zipQueues.onQueues.remove(zipInfo);
            executeZipDownload();
        }
    }

    /**
     * Cancels every running download in both lanes and empties both lists, so the start attempts
     * that follow have nothing pending to start.
     */
    public void clear() {
        for (DownloadInfo info : imageQueues.onQueues) {
            info.cancel();
        }
        imageQueues.onQueues.clear();
        imageQueues.queues.clear();
        executeImageDownload();

        for (DownloadInfo info : zipQueues.onQueues) {
            info.cancel();
        }
        zipQueues.onQueues.clear();
        zipQueues.queues.clear();
        executeZipDownload();
    }

    /**
     * Looks only at running entries; a plan that is only pending gives null, as does an unknown
     * fileType.
     */
    public DownloadInfo getDownloadingInfo(String planId, int fileType) {
        if (fileType == FILE_ZIP) {
            return zipQueues.getDownloadingInfo(planId);
        } else if (fileType == FILE_IMAGE) {
            return imageQueues.getDownloadingInfo(planId);
        }
        return null;
    }

    /**
     * True only while the plan holds a running slot in that lane, not while it waits.
     */
    public boolean isDownloading(String planId, int fileType) {
        return getDownloadingInfo(planId, fileType) != null ? true : false;
    }

    private Future executeZipDownload() {
        Future future = null;
        // Starts at most one download per call, so each freed slot leads to one new start.
        PlanItem shouldDownloadItem = zipQueues.shouldDownloadItem();
        if (shouldDownloadItem != null) {
            PlanDownloadZipRunnable runnable = new PlanDownloadZipRunnable(context, shouldDownloadItem);
            future = threadPoolManager.prepareRunnable(runnable);
            zipQueues.didBeginDownload(shouldDownloadItem, future);
        }

        return future;
    }

    private void executeZipDownload(PlanItem item, VersionItem versionItem) {
        PlanDownloadZipRunnable runnable = new PlanDownloadZipRunnable(context, item, versionItem);
        threadPoolManager.prepareRunnable(runnable);
    }

    private Future executeImageDownload() {
        Future future = null;
        PlanItem shouldDownloadItem = imageQueues.shouldDownloadItem();
        if (shouldDownloadItem != null) {
            PlanDownloadImageRunnable runnable = new PlanDownloadImageRunnable(context, shouldDownloadItem);
            future = threadPoolManager.prepareRunnable(runnable);
            imageQueues.didBeginDownload(shouldDownloadItem, future);
        }

        return future;
    }

    /**
     * MAIN_ORDERED queues this handler on the main thread. Any image event for a running plan
     * counts as completion: the entry is removed and the next pending image starts. Events for
     * plans with no running entry are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadImageEvent event) {

        DownloadInfo downloadInfo = imageQueues.getDownloadingInfo(event.getPlanId());
        if (downloadInfo != null) {
            imageQueues.onQueues.remove(downloadInfo);
            executeImageDownload();
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadZipEvent event) {

        DownloadInfo downloadInfo = zipQueues.getDownloadingInfo(event.getPlanId());
        if (downloadInfo != null) {
            // Only a finish event frees the slot; other zip events just store the reported
            // progress. Example: with plans A and B running and C pending, a finish event for A
            // removes A and starts C.
            if (event.isFinish()) {
                zipQueues.onQueues.remove(downloadInfo);
                executeZipDownload();
            } else {
                downloadInfo.setProgress(event.getProgress());
            }
        }
    }

    /**
     * One lane: queues holds pending plans in request order, onQueues holds running entries, and
     * limit caps the size of onQueues.
     */
    private class DownloadQueues {

        List<PlanItem> queues;
        List<DownloadInfo> onQueues;
        int type;
        int limit;

        DownloadQueues(int type, int limit) {
            this.type = type;
            this.limit = limit;
            queues = new ArrayList<>();
            onQueues = new ArrayList<>();
        }

        /**
         * Checks running entries first, then pending items, by plan id.
         */
        boolean notExist(String planId) {
            for (DownloadInfo downloadInfo : onQueues) {
                if (downloadInfo.getPlanId().equals(planId)) {
                    return false;
                }
            }

            for (PlanItem queue : queues) {
                if (queue.getId().equals(planId)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns the oldest pending item only when a slot is free; it is not removed here,
         * because didBeginDownload does that.
         */
        PlanItem shouldDownloadItem() {
            PlanItem shouldDownloadItem = null;

            if (queues.size() != 0 && onQueues.size() < limit) {
                shouldDownloadItem = queues.get(0);
            }

            return shouldDownloadItem;
        }

        /**
         * Walks backwards so that removing index i does not shift items not yet checked; every
         * match is removed.
         */
        private void removePending(String planId) {
            for (int i = queues.size() - 1; i >= 0; i--) {
                if (queues.get(i).getId().equals(planId)) {
                    queues.remove(i);
                }
            }
        }

        /**
         * A new entry starts at progress 0, not finished, tagged with this lane's type, and holds
         * the future from the pool.
         */
        void didBeginDownload(PlanItem shouldDownloadItem, Future future) {
            DownloadInfo downloadInfo = new DownloadInfo(shouldDownloadItem.getId(), type, 0, false, future);
            onQueues.add(downloadInfo);
            queues.remove(shouldDownloadItem);
        }

        DownloadInfo getDownloadingInfo(String planId) {
            for (DownloadInfo onQueue : onQueues) {
                // The type test always holds for entries made by didBeginDownload, since they take
                // this lane's type.
                if (onQueue.getPlanId().equals(planId) && onQueue.type == type) {
                    return onQueue;
                }
            }
            return null;
        }
    }

    /**
     * State of one running download; within this class, progress is updated only by zip events.
     */
    public class DownloadInfo {

        String planId;
        int type;
        int progress;
        boolean finish;
        Future future;

        DownloadInfo(String planId, int type, int progress, boolean finish, Future future) {
            this.planId = planId;
            this.type = type;
            this.progress = progress;
            this.finish = finish;
            this.future = future;
        }

        public String getPlanId() {
            return planId;
        }

        public int getType() {
            return type;
        }

        public int getProgress() {
            return progress;
        }

        public boolean isFinish() {
            return finish;
        }

        void setProgress(int progress) {
            this.progress = progress;
        }

        public void setFinish(boolean finish) {
            this.finish = finish;
        }


        public void cancel() {
            // Passing true interrupts a task that is already running; a task not yet started will
            // not run.
            future.cancel(true);
        }
    }
}

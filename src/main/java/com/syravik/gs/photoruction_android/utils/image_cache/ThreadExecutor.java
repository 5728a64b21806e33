package com.syravik.gs.photoruction_android.utils.image_cache;

import java.util.concurrent.Future;

/**
 * Runs background work for the image cache (implemented by ThreadPoolManager).
 */
public interface ThreadExecutor {
    void execute(Runnable runnable);

    Future submit(Runnable runnable);
}

/*
 * Runnable whose run calls PhotoTask.prepareTaskSet, which passes the task to
 * ThreadPoolManager.prepareTaskSet.
 */
package com.syravik.gs.photoruction_android.ui.picture;

public class PrepareRunnable implements Runnable {
    private PhotoTask mPhototask;
    PrepareRunnable(PhotoTask photoTask) {
        mPhototask = photoTask;
    }
    @Override
    public void run() {
        mPhototask.prepareTaskSet();
    }
}

/*
 * Wraps a PhotoTask so that any Runnable executor can run its prepareTaskSet step.
 */
package com.syravik.gs.photoruction_android.camera;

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

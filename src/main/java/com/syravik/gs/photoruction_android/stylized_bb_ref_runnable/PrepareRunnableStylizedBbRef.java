/*
 * A Runnable that, when run, makes its StylizedBbRefTask hand itself to the thread pool manager
 * through prepareTaskSet.
 */
package com.syravik.gs.photoruction_android.stylized_bb_ref_runnable;

public class PrepareRunnableStylizedBbRef implements Runnable {
    private StylizedBbRefTask mStylizedBbRefTask;

    PrepareRunnableStylizedBbRef(StylizedBbRefTask mStylizedBbRefTask) {
        this.mStylizedBbRefTask = mStylizedBbRefTask;
    }

    @Override public void run() {
        mStylizedBbRefTask.prepareTaskSet();
    }
}

/*
 * Runnable that passes its PlanTask to the thread pool manager's prepareTaskSet when run.
 */
package com.syravik.gs.photoruction_android.plan_runnable;

public class PrepareRunnablePlan implements Runnable {
    private PlanTask mPlanTask;
     PrepareRunnablePlan(PlanTask planTask) {
         mPlanTask = planTask;
    }
    @Override
    public void run() {
        mPlanTask.prepareTaskSet();
    }
}

/*
 * Base for plan download tasks: stores the context and the PlanItem that subclasses read in their
 * run method.
 */
package com.syravik.gs.photoruction_android.plan_runnable;

import android.content.Context;

import com.syravik.gs.photoruction_android.item.PlanItem;

public abstract class PlanDownloadRunnable implements Runnable {
    Context context;
    PlanItem plan;
    public PlanDownloadRunnable(Context context, PlanItem plan) {
        this.context = context;
        this.plan = plan;
    }
}

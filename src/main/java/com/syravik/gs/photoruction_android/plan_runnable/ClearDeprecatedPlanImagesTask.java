/*
 * Deletes each file in the app's internal files directory whose name starts with "plan-", then
 * stores true under the "clearPlanCache" shared preference key, whether or not each delete
 * succeeded.
 */
package com.syravik.gs.photoruction_android.plan_runnable;

import android.content.Context;

import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils;

import java.io.File;

public class ClearDeprecatedPlanImagesTask implements Runnable {
    private Context mContext;

    public ClearDeprecatedPlanImagesTask(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void run() {
        File[] list = mContext.getFilesDir().listFiles((dir, name) -> name.startsWith("plan-"));
        for (File file : list) {
            file.delete();
        }
        SharedPreferenceUtils.put(mContext, "clearPlanCache", true);
    }
}

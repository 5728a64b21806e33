/*
 * Declares a plan request by project, user and type, with a view callback that receives the raw
 * response body or an error.
 */
package com.syravik.gs.photoruction_android.contract;

import okhttp3.ResponseBody;

public interface PlanContract {
    void setView(PlanView view);

    void getPlan(String projectId, String userId, String type);

    interface PlanView {
        void onSuccess(ResponseBody response);

        void onError(Throwable throwable);
    }
}

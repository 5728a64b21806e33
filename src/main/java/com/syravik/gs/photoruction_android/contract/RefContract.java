/*
 * Declares a lookup by name whose view callback receives the raw OkHttp response body or a
 * Throwable.
 */
package com.syravik.gs.photoruction_android.contract;

import okhttp3.ResponseBody;

public interface RefContract {
    void setView(RefView view);

    void getRef(String name);

    interface RefView {
        void onSuccess(ResponseBody response);

        void onError(Throwable throwable);
    }
}

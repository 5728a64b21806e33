/*
 * Declares a photo request that takes a size argument; its view receives the raw ResponseBody on
 * success or a Throwable.
 */
package com.syravik.gs.photoruction_android.contract;

import okhttp3.ResponseBody;

public interface ShareDetailPaintContract {
    interface ShareDetailPaintView {
        void onSuccess(ResponseBody e);

        void onError(Throwable e);
    }

    void setView(ShareDetailPaintView view);
    void getPhoto(String projectId, String photoId, String email, String password, String uuid, String platform, String versionName,String size);

}

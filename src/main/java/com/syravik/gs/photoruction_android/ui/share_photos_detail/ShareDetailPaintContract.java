/*
 * Contract between a screen and the presenter that downloads a paint image: the presenter receives
 * its view through setView and reports the raw response body or the failure through the view's two
 * callbacks.
 */
package com.syravik.gs.photoruction_android.ui.share_photos_detail;

import okhttp3.ResponseBody;

public interface ShareDetailPaintContract {
    interface ShareDetailPaintView {
        void onSuccess(final ResponseBody response);

        void onError(final Throwable t);
    }

    void setView(ShareDetailPaintView view);

    void getPhoto(
            final String paintId,
            final String resolution,
            final String mailAddress,
            final String password,
            final String projectId,
            final String uuid,
            final String os,
            final String appVersion);
}

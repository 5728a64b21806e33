/*
 * Declares photo fetching by project, photo, user and type, with an overload that also takes an
 * ImageView. Its view callback receives the raw OkHttp response body, in one case together with a
 * position and an ImageView.
 */
package com.syravik.gs.photoruction_android.contract;

import android.widget.ImageView;

import okhttp3.ResponseBody;

public interface PhotoContract {
    void setView(PhotoView view);

    void getPhoto(String projectId, String photoId, String userId, String type);

    void getPhoto(String projectId, String photoId, String userId, String type, ImageView imageView);

    interface PhotoView {
        void onSuccess(ResponseBody response);

        void onSuccessWithImageView(ResponseBody response, Integer position, ImageView imageView);

        void onError(Throwable throwable);
    }
}

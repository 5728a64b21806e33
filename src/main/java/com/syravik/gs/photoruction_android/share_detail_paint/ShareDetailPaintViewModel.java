/*
 * Fetches a painted photo of a project from the photo API and passes it to an attached view. The
 * Retrofit PhotoApiService is created once from the context. setView must be called before
 * getPhoto, because both callbacks dereference view. The network call runs on a new thread, and
 * the photo or error is delivered on the Android main thread.
 */
package com.syravik.gs.photoruction_android.share_detail_paint;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.ShareDetailPaintContract;
import com.syravik.gs.photoruction_android.rest.HttpClient;
import com.syravik.gs.photoruction_android.rest.PhotoApiService;
import com.syravik.gs.photoruction_android.utils.ShareDetailPaintQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareDetailPaintViewModel implements ShareDetailPaintContract {

    private ShareDetailPaintView view;

    private final PhotoApiService apiService;

    public ShareDetailPaintViewModel(Context context) {
        HttpClient httpClient = new HttpClient(context);
        apiService = httpClient.getRetrofit().create(PhotoApiService.class);
    }

    @Override
    public void setView(ShareDetailPaintView view) {
        this.view = view;
    }

    @Override
    public void getPhoto(String projectId, String photoId, String mailAddress,
                         String password, String projectDetailId, String uuid, String os, String appVersion) {
        ShareDetailPaintQueryBuilder queryBuilder = new ShareDetailPaintQueryBuilder();
        // Only credentials and client details go into the query map. The project id and photo id
        // are passed to getPaintPhoto as separate arguments.
        queryBuilder.setMailAddress(mailAddress)
                .setPassword(password)
                .setUUID(uuid)
                .setOs(os)
                .setAppVersion(appVersion);
        apiService.getPaintPhoto(projectId, photoId, queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(photo -> view.onSuccess(photo),
                        throwable -> view.onError(throwable));
    }

}

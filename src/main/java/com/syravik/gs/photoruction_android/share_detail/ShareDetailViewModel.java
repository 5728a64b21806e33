/*
 * Fetches one share group's details for a project and passes the entity or error to an attached
 * view. The Retrofit service is built once from the context. setView must come before
 * getShareDetail, because the callbacks dereference view. The request runs on a new thread, and
 * results are delivered on the Android main thread.
 */
package com.syravik.gs.photoruction_android.share_detail;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.ShareDetailContract;
import com.syravik.gs.photoruction_android.rest.HttpClient;
import com.syravik.gs.photoruction_android.rest.ShareApiService;
import com.syravik.gs.photoruction_android.utils.ShareQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareDetailViewModel implements ShareDetailContract {

    private ShareDetailView view;

    private final ShareApiService apiService;

    public ShareDetailViewModel(Context context) {
        HttpClient httpClient = new HttpClient(context);
        apiService = httpClient.getRetrofit().create(ShareApiService.class);
    }

    @Override
    public void setView(ShareDetailView view) {
        this.view = view;
    }

    @Override
    public void getShareDetail(String projectId, String shareGroupId, String mailAddress,
                               String password, String uuid, String os, String appVersion) {
        ShareQueryBuilder queryBuilder = new ShareQueryBuilder();
        queryBuilder.setMailAddress(mailAddress)
                .setShareGroupId(shareGroupId)
                .setPassword(password)
                .setUUID(uuid)
                .setOs(os)
                .setAppVersion(appVersion);
        apiService.getShareDetail(projectId, queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> view.onSuccess(entity),
                        throwable -> view.onError(throwable));
    }

}

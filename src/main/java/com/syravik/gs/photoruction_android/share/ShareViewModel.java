/*
 * Fetches a project's share groups from the REST API and passes the result or error to an attached
 * view. The Retrofit service is created once in the constructor. setView must be called before
 * getShareGroups, because both callbacks dereference view. Each request runs on a new thread, and
 * its result comes back on the Android main thread.
 */
package com.syravik.gs.photoruction_android.share;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.ShareContract;
import com.syravik.gs.photoruction_android.rest.HttpClient;
import com.syravik.gs.photoruction_android.rest.ShareApiService;
import com.syravik.gs.photoruction_android.utils.ShareQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareViewModel implements ShareContract {

    /**
     * This is null until setView is called. The callbacks read it when they fire, so a view
     * replaced in the meantime receives the result.
     */
    private ShareView view;

    private final ShareApiService apiService;

    public ShareViewModel(Context context) {
        HttpClient httpClient = new HttpClient(context);
        apiService = httpClient.getRetrofit().create(ShareApiService.class);
    }

    @Override
    public void setView(ShareView view) {
        this.view = view;
    }

    @Override
    public void getShareGroups(String projectId, String mailAddress, String password,
                               String uuid, String os, String appVersion) {
        // Credentials and client details travel as query parameters, while the project id is
        // passed to the service separately.
        ShareQueryBuilder queryBuilder = new ShareQueryBuilder();
        queryBuilder.setMailAddress(mailAddress)
                .setPassword(password)
                .setUUID(uuid)
                .setOs(os)
                .setAppVersion(appVersion);
        apiService.getShareGroups(projectId, queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> view.onSuccess(entity),
                        throwable -> view.onError(throwable));
    }
}

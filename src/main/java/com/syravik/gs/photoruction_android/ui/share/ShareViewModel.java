/*
 * Runs the share-group request for ShareFragment and sends the result to a ShareView. The
 * constructor creates a Retrofit ShareApiService through HttpClient. getShareGroups turns the
 * credential arguments into a query map, runs the call on a new thread and delivers success or
 * failure on the Android main thread. setView must be called before a response arrives, because
 * both callbacks go through the stored view.
 */
package com.syravik.gs.photoruction_android.ui.share;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.ShareContract;
import com.syravik.gs.photoruction_android.data.api.ShareApiService;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.utils.ShareQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ShareViewModel<br>
 */
public class ShareViewModel implements ShareContract {

    private final ShareApiService apiService;
    /**
     * Set with setView and read only when a response arrives, so whatever view is stored at that
     * moment receives the result.
     */
    private ShareView view;

    public ShareViewModel(Context context) {
        HttpClient httpClient = new HttpClient(context);
        apiService = httpClient.getRetrofit().create(ShareApiService.class);
    }

    @Override
    public void setView(ShareView view) {
        this.view = view;
    }

    @Override
    public void getShareGroups(String projectId,
                               String mailAddress,
                               String password,
                               String uuid,
                               String os,
                               String appVersion) {
        // Everything except projectId becomes a query parameter through ShareQueryBuilder;
        // projectId goes to the API as its own argument.
        ShareQueryBuilder builder = new ShareQueryBuilder();
        builder.setMailAddress(mailAddress)
                .setPassword(password)
                .setUUID(uuid)
                .setOs(os)
                .setAppVersion(appVersion);

        // subscribeOn moves the network call off the caller's thread, and observeOn makes
        // onSuccess and onError run on the main thread, where the view can touch its widgets.
        apiService.getShareGroups(projectId, builder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (shareEntity) -> {
                            this.view.onSuccess(shareEntity);
                        },
                        (throwable) -> {
                            this.view.onError(throwable);
                        }
                );
    }
}

/*
 * Fetches a share group's detail through a Retrofit ShareApiService built from HttpClient and
 * hands the result to the attached view. getShareDetail packs the credentials and ids into a
 * ShareQueryBuilder map and passes the project id as a separate argument. It runs the call on a
 * new thread and delivers success or error on the Android main thread. setView must be called
 * before a response arrives, because both callbacks call into the view field.
 */
package com.syravik.gs.photoruction_android.ui.share_detail;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.ShareDetailContract;
import com.syravik.gs.photoruction_android.data.api.ShareApiService;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.utils.ShareQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareDetailViewModel implements ShareDetailContract {
    private final ShareApiService apiService;
    /**
     * Read when the response arrives rather than when the request starts, so it reaches whichever
     * view is set at that moment.
     */
    private ShareDetailView view;

    public ShareDetailViewModel(Context context) {
        apiService = new HttpClient(context).getRetrofit().create(ShareApiService.class);
    }

    @Override
    public void setView(ShareDetailView view) {
        this.view = view;
    }

    @Override
    public void getShareDetail(String userProjectId, String shareGroupId, String mailaddress, String password, String uuid, String os, String appVersion) {
        ShareQueryBuilder queryMap = new ShareQueryBuilder()
                .setMailAddress(mailaddress)
                .setShareGroupId(shareGroupId)
                .setPassword(password)
                .setUUID(uuid)
                .setOs(os)
                .setAppVersion(appVersion);

        // Every call subscribes on a fresh thread; onSuccess and onError run on the main thread,
        // so the view can update widgets directly.
        apiService.getShareDetail(userProjectId, queryMap.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> this.view.onSuccess(res),
                        e -> this.view.onError(e));
    }

}

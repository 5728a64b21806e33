/*
 * Reads, updates and lists project share settings through the share API, and reports to an
 * attached view. getShareInfo and updateShareInfo take credentials from an AccountManager built on
 * the stored context. getShareGroups takes its credentials from the caller. Each call runs on a
 * new thread, and its result goes on the main thread to its own callback: onSuccess,
 * onSuccessUpdate or onSuccessShareEntity. Every error goes to onError. setView must be called
 * first.
 */
package com.syravik.gs.photoruction_android.share_info_detail;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.ShareInfoDetailContract;
import com.syravik.gs.photoruction_android.rest.HttpClient;
import com.syravik.gs.photoruction_android.rest.ShareApiService;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.ShareQueryBuilder;
import com.syravik.gs.photoruction_android.utils.ShareUpdateQueryBuilder;

import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareInfoDetailViewModel implements ShareInfoDetailContract {

    private ShareInfoDetailView view;
    /**
     * The context is kept so that each request can build an AccountManager when it is made.
     */
    private Context context;

    private final ShareApiService apiService;

    public ShareInfoDetailViewModel(Context context) {
        this.context = context;
        HttpClient httpClient = new HttpClient(context);
        apiService = httpClient.getRetrofit().create(ShareApiService.class);
    }

    @Override
    public void setView(ShareInfoDetailView view) {
        this.view = view;
    }

    @Override
    public void getShareInfo(String projectId, String shareGroupId) {
        // A new AccountManager is created for each call, and its getters run now, so the query
        // uses whatever they return at this moment.
        AccountManager accountManager = new AccountManager(context);
        ShareQueryBuilder queryBuilder = new ShareQueryBuilder();
        queryBuilder.setMailAddress(accountManager.getUserEmail())
                .setPassword(accountManager.getUserPassword())
                .setUUID(accountManager.getUUID())
                .setShareGroupId(shareGroupId)
                .setOs(AccountManager.getVersionCode())
                .setAppVersion("4.16.0");
        apiService.getShareInfoDetail(projectId, queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> view.onSuccess(entity),
                        throwable -> view.onError(throwable));
    }


    @Override
    public void updateShareInfo(String projectId, String shareGroupId, Boolean isShareStatusActive, Date expireDate, String sharePassword) {

        AccountManager accountManager = new AccountManager(context);

        // The update builder adds the share status flag, expire date and share password to the
        // same credential and client fields that the fetch sends.
        ShareUpdateQueryBuilder queryBuilder = new ShareUpdateQueryBuilder();
        queryBuilder.setMailAddress(accountManager.getUserEmail())
                .setPassword(accountManager.getUserPassword())
                .setUUID(accountManager.getUUID())
                .setShareGroupId(shareGroupId)
                .setShareStatusActive(isShareStatusActive)
                .setExpireDate(expireDate)
                .setSharePass(sharePassword)
                .setOs(AccountManager.getVersionCode())
                .setAppVersion("4.16.0");
        apiService.updateShareInfo(projectId, queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> view.onSuccessUpdate(entity),
                        throwable -> view.onError(throwable));
    }

    /**
     * Unlike the two methods above, this one takes mail address, password, uuid, os and app
     * version from the caller instead of AccountManager.
     */
    @Override
    public void getShareGroups(String projectId, String mailAddress, String password,
                               String uuid, String os, String appVersion) {
        ShareQueryBuilder queryBuilder = new ShareQueryBuilder();
        queryBuilder.setMailAddress(mailAddress)
                .setPassword(password)
                .setUUID(uuid)
                .setOs(os)
                .setAppVersion(appVersion);
        apiService.getShareGroups(projectId, queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> view.onSuccessShareEntity(entity),
                        throwable -> view.onError(throwable));
    }

}

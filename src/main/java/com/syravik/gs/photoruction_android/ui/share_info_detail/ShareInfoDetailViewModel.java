/*
 * Runs the share-detail network calls for a ShareInfoDetailView through a Retrofit ShareApiService
 * built in the constructor. Each request assembles a query map with a query builder and runs on a
 * new thread. Its single result or error is delivered to the view on the Android main thread.
 * getShareInfo and updateShareInfo read the account credentials themselves, while getShareGroups
 * takes them as arguments. The view field is shared by all callbacks and must be set through
 * setView before any request starts.
 */
package com.syravik.gs.photoruction_android.ui.share_info_detail;

import android.content.Context;

import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.ShareApiService;
import com.syravik.gs.photoruction_android.data.api.entity.ShareEntity;
import com.syravik.gs.photoruction_android.data.api.entity.ShareInfoDetailEntity;
import com.syravik.gs.photoruction_android.data.api.entity.ShareInfoUpdateEntity;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.utils.ShareQueryBuilder;
import com.syravik.gs.photoruction_android.utils.ShareUpdateQueryBuilder;

import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareInfoDetailViewModel implements ShareInfoDetailContract {

    private final Context context;
    private final ShareApiService apiService;

    private ShareInfoDetailContract.ShareInfoDetailView view;

    public ShareInfoDetailViewModel(Context context) {
        this.context = context;
        apiService = (new HttpClient(context)).getRetrofit().create(ShareApiService.class);
    }

    @Override
    public void setView(ShareInfoDetailView view) {
        // Replaces any earlier view. A request still in flight reports to whichever view is set
        // when it finishes.
        this.view = view;
    }

    @Override
    public void getShareInfo(String projectId, String shareGroupId) {
        AccountManager accountManager = new AccountManager(context);
        ShareQueryBuilder queryBuilder = new ShareQueryBuilder()
                .setMailAddress(accountManager.getUserEmail())
                .setPassword(accountManager.getUserPassword())
                .setUUID(accountManager.getUUID())
                .setShareGroupId(shareGroupId)
                .setOs(AccountManager.getVersionCode())
                .setAppVersion("4.28.1");
        // subscribeOn(newThread) starts a fresh thread for each call, and observeOn(mainThread)
        // lets the view touch its widgets inside the callbacks.
        apiService.getShareInfoDetail(projectId, queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    view.onSuccess(entity);
                }, error -> {
                    view.onError(error);
                });
    }

    @Override
    public void updateShareInfo(String projectId, String shareGroupId, Boolean shareStatusActive, Date expireDate, String sharePass) {
        AccountManager accountManager = new AccountManager(context);
        ShareUpdateQueryBuilder queryBuilder = new ShareUpdateQueryBuilder();
        // The share group id, status, expire date and password go into this map. A null
        // expireDate, which the activity sends for a cleared date, is handed to the builder as is.
        queryBuilder
                .setMailAddress(accountManager.getUserEmail())
                .setPassword(accountManager.getUserPassword())
                .setUUID(accountManager.getUUID())
                .setShareGroupId(shareGroupId)
                .setShareStatusActive(shareStatusActive)
                .setExpireDate(expireDate)
                .setSharePass(sharePass)
                .setOs(AccountManager.getVersionCode())
                .setAppVersion("4.28.1");

        apiService.updateShareInfo(projectId, queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    view.onSuccessUpdate(entity);
                }, error -> {
                    view.onError(error);
                });
    }

    @Override
    public void getShareGroups(String projectId, String mailAddress, String password, String uuid, String os, String appVersion) {
        // Unlike getShareInfo, this sets no share group id. The activity filters the returned list
        // for its own group.
        ShareQueryBuilder queryBuilder = new ShareQueryBuilder()
                .setMailAddress(mailAddress)
                .setPassword(password)
                .setUUID(uuid)
                .setOs(os)
                .setAppVersion(appVersion);
        apiService.getShareGroups(projectId, queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    view.onSuccessShareEntity(entity);
                }, error -> {
                    view.onError(error);
                });
    }
}

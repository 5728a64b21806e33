/*
 * Fetches a named reference file for the signed-in user's project and hands the raw response to a
 * view. The stored account data becomes a query map, and the request runs on a new thread. The
 * result or error is delivered on the Android main thread.
 */
package com.syravik.gs.photoruction_android.ref;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.RefContract;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.rest.RefApiService;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.RefQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefViewModel implements RefContract {

    private RefView view;

    private final RefApiService service;
    private final Context context;

    /**
     * The Retrofit service is created once here and reused by every getRef call.
     */
    public RefViewModel(Context context) {
        this.context = context;
        service = new HttpClient(context).getRetrofit().create(RefApiService.class);
    }

    @Override
    public void setView(RefView view) {
        this.view = view;
    }

    @Override
    public void getRef(String refName) {
        AccountManager accountManager = new AccountManager(context);
        // The project id goes into both the query map and the URL path; the app version is a fixed
        // literal.
        RefQueryBuilder builder = new RefQueryBuilder()
                .setMailAddress(accountManager.getUserEmail())
                .setPassword(accountManager.getUserPassword())
                .setUUID(accountManager.getUUID())
                .setOs(AccountManager.getVersionCode())
                .setProjectId(String.valueOf(accountManager.getUserProjectId()))
                .setRefFileName(refName)
                .setAppVersion("4.16.0");

        // Both callbacks dereference view, so setView must run before the response arrives.
        service.getRefFile(String.valueOf(accountManager.getUserProjectId()), builder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> view.onSuccess(responseBody),
                        throwable -> view.onError(throwable));
    }
}

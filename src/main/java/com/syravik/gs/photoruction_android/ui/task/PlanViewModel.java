/*
 * Fetches one drawing plan for the current account through a Retrofit PlanApiService and hands the
 * response or error to the view registered with setView. Each getPlan call builds its query from
 * stored account values plus the given plan id, OS and app version, sends the request on a new
 * thread and delivers the outcome on the Android main thread.
 */
package com.syravik.gs.photoruction_android.ui.task;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.PlanContract;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.PlanApiService;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.utils.DrawingThumbnailQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlanViewModel implements PlanContract {

    private final Context context;
    private final PlanApiService service;

    /**
     * Must be set through setView before a response arrives, because both callbacks call it
     * without a null check.
     */
    private PlanContract.PlanView view;

    public PlanViewModel(Context context) {
        this.context = context;
        HttpClient httpClient = new HttpClient(context);
        // The service comes from this client's Retrofit instance, so requests use whatever
        // settings that client configures.
        service = httpClient.getRetrofit().create(PlanApiService.class);
    }

    @Override
    public void setView(PlanContract.PlanView view) {
        this.view = view;
    }

    @Override
    public void getPlan(String plan_id, String os, String app_version) {
        AccountManager accountManager = new AccountManager(context);
        // The query map carries the stored email, password, UUID and project id with the given
        // plan id, OS and app version; the project id is also sent as its own call argument.
        DrawingThumbnailQueryBuilder builder = new DrawingThumbnailQueryBuilder()
                .setUserEmail(String.valueOf(accountManager.getUserEmail()))
                .setUserPass(accountManager.getUserPassword())
                .setUuid(accountManager.getUUID())
                .setProjectId(String.valueOf(accountManager.getUserProjectId()))
                .setPlanId(plan_id)
                .setOs(os)
                .setAppVersion(app_version);
        // Work runs on a fresh thread and results are observed on the main thread, so onSuccess
        // and onError may touch views; a failure goes only to onError.
        service.getPlan(
                String.valueOf(accountManager.getUserProjectId()),
                plan_id,
                builder.toQueryMap())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> view.onSuccess(responseBody),
                        throwable -> view.onError(throwable)
                );
    }
}

/*
 * Fetches one plan for the signed-in account's project through PlanApiService and reports it to
 * the attached PlanView. The query map is built from the stored email, password, UUID and project
 * id, plus the plan id, OS and app version. The request runs on a new thread and the body or error
 * is delivered on the main thread. setView must be called first, since the callbacks dereference
 * view.
 */
package com.syravik.gs.photoruction_android.plan;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.PlanContract;
import com.syravik.gs.photoruction_android.rest.HttpClient;
import com.syravik.gs.photoruction_android.rest.PlanApiService;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.DrawingThumbnailQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlanViewModel implements PlanContract {
    private final PlanApiService service;
    private final Context context;
    private PlanView view;

    public PlanViewModel(Context context) {
        this.context = context;
        // The Retrofit service is created once per view model and shared by every getPlan call.
        service = new HttpClient(context).getRetrofit().create(PlanApiService.class);
    }

    @Override
    public void setView(PlanView view) {
        this.view = view;
    }

    @Override
    public void getPlan(String planId, String os, String appVersion) {
        final AccountManager am = new AccountManager(context);

        // String.valueOf turns a null email into the four-character text "null" instead of leaving
        // it null.
        DrawingThumbnailQueryBuilder drawingThumbnailQueryBuilder = new DrawingThumbnailQueryBuilder()
                .setUserEmail(String.valueOf(am.getUserEmail()))
                .setUserPass(am.getUserPassword())
                .setUuid(am.getUUID())
                .setProjectId(String.valueOf(am.getUserProjectId()))
                .setPlanId(planId)
                .setOs(os)
                .setAppVersion(appVersion);

        // planId travels both as a path argument and inside the query map, next to the project id.
        // The subscription is not kept.
        service.getPlan(String.valueOf(am.getUserProjectId()), planId, drawingThumbnailQueryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                            view.onSuccess(responseBody);
                        },
                        throwable -> {
                            view.onError(throwable);
                        });

    }
}

/*
 * Fetches the chart list for a project and hands the result or the error to a registered view. The
 * constructor builds the Retrofit service once; setView must run before any response arrives,
 * because both subscribe callbacks dereference the view field.
 */
package com.syravik.gs.photoruction_android.chart;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.ChartContract;
import com.syravik.gs.photoruction_android.rest.ChartApiService;
import com.syravik.gs.photoruction_android.rest.HttpClient;
import com.syravik.gs.photoruction_android.utils.ShareQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChartViewModel implements ChartContract {
    private final ChartApiService apiService;
    /**
     * Read only inside the subscribe callbacks, so replacing it while a request is in flight
     * routes that result to the newer view.
     */
    private ChartContract.ChartView view;

    public ChartViewModel(Context context) {
        HttpClient httpClient = new HttpClient(context);
        apiService = httpClient.getRetrofit().create(ChartApiService.class);
    }

    @Override
    public void setView(ChartContract.ChartView view) {
        this.view = view;
    }

    @Override
    public void getListChart(String projectId, String email, String password, String uuid, String platform, String versionName) {

        ShareQueryBuilder b = new ShareQueryBuilder()
                .setMailAddress(email)
                .setPassword(password)
                .setUUID(uuid)
                .setOs(platform)
                .setAppVersion(versionName);
        // Each call runs its network work on a fresh thread, and both outcomes are delivered back
        // on the main thread.
        apiService.getListChart(projectId, b.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> view.onSuccess(res), throwable -> view.onError(throwable));
    }
}

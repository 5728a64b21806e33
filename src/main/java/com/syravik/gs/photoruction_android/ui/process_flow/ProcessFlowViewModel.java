/*
 * Loads the process-flow list through a Retrofit ChartApiService built from HttpClient and
 * forwards the outcome to the registered ChartView; setView must be called before getListChart.
 */
package com.syravik.gs.photoruction_android.ui.process_flow;

import android.content.Context;

import com.syravik.gs.photoruction_android.data.api.ChartApiService;
import com.syravik.gs.photoruction_android.data.api.entity.ProcessFlowEntity;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.utils.ShareQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProcessFlowViewModel implements ProcessFlowContract {
    private final ChartApiService apiService;
    private ProcessFlowContract.ChartView view;

    public ProcessFlowViewModel(Context context) {
        HttpClient httpClient = new HttpClient(context);
        apiService = httpClient.getRetrofit().create(ChartApiService.class);
    }

    @Override
    public void setView(ProcessFlowContract.ChartView view) {
        this.view = view;
    }

    @Override
    public void getListChart(String projectId, String email, String pass, String uuid, String os, String version) {
        // Credentials, device id, OS and app version travel as query parameters built by
        // ShareQueryBuilder, while the project id is passed separately to the service call.
        ShareQueryBuilder builder = new ShareQueryBuilder().setMailAddress(email).setPassword(pass).setUUID(uuid).setOs(os).setAppVersion(version);
        // The request runs on a new thread and results are delivered on the Android main thread,
        // so the view can update its widgets directly in either callback.
        apiService.getListChart(projectId,builder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        chartEntity -> view.onSuccess(chartEntity),
                        throwable -> view.onError(throwable)
                );
    }
}

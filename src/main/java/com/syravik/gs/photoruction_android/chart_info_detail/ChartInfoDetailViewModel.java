/*
 * Fetches the detail of one chart and reports it to a registered view, following the same shape as
 * the list request but with a chart id added to the path. The service is built once in the
 * constructor; setView must precede any response, since the callbacks dereference the view field.
 */
package com.syravik.gs.photoruction_android.chart_info_detail;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.ChartInfoDetailContract;
import com.syravik.gs.photoruction_android.rest.ChartApiService;
import com.syravik.gs.photoruction_android.rest.HttpClient;
import com.syravik.gs.photoruction_android.utils.ShareQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChartInfoDetailViewModel implements ChartInfoDetailContract {
    private final ChartApiService apiService;
    private ChartInfoDetailContract.ChartView view;

    public ChartInfoDetailViewModel(Context context) {
        HttpClient httpClient = new HttpClient(context);
        apiService = httpClient.getRetrofit().create(ChartApiService.class);
    }

    @Override
    public void setView(ChartView view) {
        this.view = view;
    }

    @Override
    public void getDetailChart(String projectId, String chatId, String email, String password, String uuid, String platform, String versionName) {
        // Email, password, device id, OS and app version are packed into the map that
        // ShareQueryBuilder produces, which is passed alongside the two ids.
        ShareQueryBuilder b = new ShareQueryBuilder()
                .setMailAddress(email)
                .setPassword(password)
                .setUUID(uuid)
                .setOs(platform)
                .setAppVersion(versionName);
        // Network work runs on a new thread per call, and the result or error returns on the main
        // thread.
        apiService.getChartDetail(projectId,chatId, b.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> view.onSuccess(res), throwable -> view.onError(throwable));
    }
}

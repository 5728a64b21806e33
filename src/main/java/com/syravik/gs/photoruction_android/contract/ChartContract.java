/*
 * Pairs a chart-list request method with the callback interface that receives its success or error
 * outcome.
 */
package com.syravik.gs.photoruction_android.contract;

import com.syravik.gs.photoruction_android.rest.entity.ChartEntity;

public interface ChartContract {
    interface ChartView{
        void onSuccess(ChartEntity e);
        void onError(Throwable e);
    }

    void setView(ChartContract.ChartView view);
    void getListChart(String projectId, String email, String password, String uuid, String platform, String versionName);
}

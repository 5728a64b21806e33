/*
 * Pairs a fetcher that loads a project's charts using account credentials with a view that
 * receives the loaded list or the error.
 */
package com.syravik.gs.photoruction_android.ui.process_flow;

import com.syravik.gs.photoruction_android.data.api.entity.ProcessFlowEntity;

public interface ProcessFlowContract {
    void getListChart(String projectId, String email, String pass, String uuid, String os, String version);
    void setView(ProcessFlowContract.ChartView view);
    interface ChartView {
        void onSuccess(ProcessFlowEntity chartEntity);
        void onError(Throwable error);
    }

}

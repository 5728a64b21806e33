/*
 * Declares a request for chart details by project, type and photo, paged by string offset and
 * limit and filtered by keyword, with results reaching whichever ChartView was registered through
 * setView.
 */
package com.syravik.gs.photoruction_android.contract;

import com.syravik.gs.photoruction_android.data.api.entity.ChartDetailEntity;

public interface ChartInfoDetailContract {
    void setView(ChartInfoDetailContract.ChartView view);

    void getDetailChart(
            String projectId,
            String type,
            String photoId,
            String offset,
            String limit,
            String keyword,
            String userId
    );

    interface ChartView {
        void onSuccess(ChartDetailEntity response);

        void onError(Throwable throwable);
    }
}

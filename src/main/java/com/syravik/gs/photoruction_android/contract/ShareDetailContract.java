/*
 * Declares a request for the share details of one photo within a project, paged by string offset
 * and limit and bounded by start and end date strings, with a view callback that receives a
 * ShareDetailEntity or a Throwable.
 */
package com.syravik.gs.photoruction_android.contract;

import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity;

public interface ShareDetailContract {
    void setView(ShareDetailContract.ShareDetailView view);

    void getShareDetail(
            String projectId,
            String photoId,
            String offset,
            String limit,
            String startDate,
            String endDate,
            String userId
    );

    interface ShareDetailView {
        void onSuccess(ShareDetailEntity response);

        void onError(Throwable throwable);
    }
}

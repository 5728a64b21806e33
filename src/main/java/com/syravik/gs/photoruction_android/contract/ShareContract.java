/*
 * Declares a paged, keyword-filtered request for a project's share groups, with offset and limit
 * passed as strings, and a view callback that receives a ShareEntity or a Throwable.
 */
package com.syravik.gs.photoruction_android.contract;

import com.syravik.gs.photoruction_android.data.api.entity.ShareEntity;

public interface ShareContract {
    void setView(ShareView view);

    void getShareGroups(
            String projectId,
            String keyword,
            String offset,
            String type,
            String userId,
            String limit
    );

    interface ShareView {

        void onSuccess(ShareEntity response);

        void onError(Throwable throwable);
    }
}

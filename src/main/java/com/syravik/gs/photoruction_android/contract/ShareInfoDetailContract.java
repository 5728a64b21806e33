/*
 * Declares reads and an update for one share record plus a share-group listing, with a view
 * holding a separate success callback per result type and one shared error callback.
 */
package com.syravik.gs.photoruction_android.contract;

import com.syravik.gs.photoruction_android.rest.entity.ShareEntity;
import com.syravik.gs.photoruction_android.rest.entity.ShareInfoDetailEntity;
import com.syravik.gs.photoruction_android.rest.entity.ShareInfoUpdateEntity;

import java.util.Date;

public interface ShareInfoDetailContract {
    interface ShareInfoDetailView {
        void onSuccess(ShareInfoDetailEntity e);
        void onSuccessShareEntity(ShareEntity e);
        void onSuccessUpdate(ShareInfoUpdateEntity e);

        void onError(Throwable e);
    }

    void setView(ShareInfoDetailView view);
    void getShareInfo(String projectId, String shareId);
    void getShareGroups(String projectId, String email, String password, String uuid, String platform, String versionName);
    /**
     * Unlike getShareGroups, neither share-info method takes credentials.
     */
    void updateShareInfo(String projectId, String shareId, Boolean enable, Date endOfSharingPeriod, String memo);
}

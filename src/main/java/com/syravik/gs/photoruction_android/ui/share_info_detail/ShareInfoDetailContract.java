/*
 * Pairs the requests a share-detail screen can issue with the callbacks that answer them. In the
 * view model, getShareInfo reports through onSuccess, updateShareInfo through onSuccessUpdate,
 * getShareGroups through onSuccessShareEntity, and any failure through onError.
 */
package com.syravik.gs.photoruction_android.ui.share_info_detail;

import com.syravik.gs.photoruction_android.data.api.entity.ShareEntity;
import com.syravik.gs.photoruction_android.data.api.entity.ShareInfoDetailEntity;
import com.syravik.gs.photoruction_android.data.api.entity.ShareInfoUpdateEntity;

import java.util.Date;

public interface ShareInfoDetailContract {
    void setView(ShareInfoDetailView view);
    void getShareInfo(String projectId, String shareGroupId);
    void updateShareInfo(String projectId, String shareGroupId, Boolean shareStatusActive, Date expireDate, String sharePass);
    void getShareGroups(String projectId, String mailAddress, String password, String uuid, String os, String appVersion);

    interface ShareInfoDetailView {
        void onSuccess(ShareInfoDetailEntity entity);
        void onSuccessUpdate(ShareInfoUpdateEntity entity);
        void onSuccessShareEntity(ShareEntity entity);
        void onError(Throwable e);
    }
}

/*
 * Declares a create call taking a token, a project id and a tag id; its view callbacks get a
 * SignInEntity on success or a Throwable on error.
 */
package com.syravik.gs.photoruction_android.contract;

import com.syravik.gs.photoruction_android.data.api.entity.SignInEntity;

public interface TagContract {
    void setView(TagContract.TagView view);

    void create(String token, String projectId, String tagId);

    interface TagView {
        void onSuccessTag(SignInEntity response);

        void onErrorTag(Throwable throwable);
    }
}

/*
 * Declares the sign-in operations and the view callbacks they report to. setView has to come first
 * so that results from signIn or sendPinCode have a receiver.
 */
package com.syravik.gs.photoruction_android.sign_in;

import com.syravik.gs.photoruction_android.data.api.entity.SignInEntity;

public interface SignInContract {
    void setView(SignInView view);
    void signIn(String mailAddress, String password);
    void signIn(String mailAddress, String password, String UUID);
    void sendPinCode(String mailAddress, String password, String UUID, String pin, String osVersion, String appVersion);

    interface SignInView {
        void onSuccess(SignInEntity response);
        void onError(Throwable throwable);
        void onSyncSuccess();
        void onSyncError();
    }
}

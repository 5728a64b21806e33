package com.syravik.gs.photoruction_android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.syravik.gs.photoruction_android.data.AccountManager;

/**
 * Sends everything queued in the unsent tables for the signed-in project (through UnsentTableAPI)
 * and then reports on the main thread that the push is over, whether or not each row was sent.
 */
public class SyncRLMUnsent implements Runnable {
    public interface OnFinishListener {
        void onFinish();
    }

    private final Context context;
    private final AccountManager accountManager;
    private final String companyId;
    private final boolean isConnectedWifi;
    private final OnFinishListener onFinishListener;
    private final View view;

    /**
     * isConnectedWifi is passed on to UnsentTableAPI, which uploads new photos only when it is
     * true. view is handed to the delete API sets.
     */
    public SyncRLMUnsent(Context context, AccountManager accountManager, String companyId,
                         boolean isConnectedWifi, OnFinishListener onFinishListener, View view) {
        this.context = context;
        this.accountManager = accountManager;
        this.companyId = companyId;
        this.isConnectedWifi = isConnectedWifi;
        this.onFinishListener = onFinishListener;
        this.view = view;
    }

    @Override
    public void run() {
        new UnsentTableAPI(context,
                accountManager.getUserEmail(),
                accountManager.getUserPassword(),
                String.valueOf(accountManager.getUserProjectId()),
                companyId,
                String.valueOf(accountManager.getUserId()),
                isConnectedWifi,
                view).run();
        if (onFinishListener != null) {
            new Handler(Looper.getMainLooper()).post(onFinishListener::onFinish);
        }
    }
}

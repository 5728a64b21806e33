/*
 * Decides whether the current network counts as usable and reports it through one of two
 * callbacks, passing the caller's task id back unchanged. With no active network the result is
 * inactive. When the account's network setting is enabled, only a connected or connecting Wi-Fi or
 * WiMAX network counts as active; otherwise any connected or connecting network does.
 */
package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syravik.gs.photoruction_android.data.AccountManager;

/**
 * Class Name: NetworkUtils
 * <p>
 * Description: Check whether the network is usable; when the network setting is enabled only Wi-Fi or WiMAX counts
 */

public class NetworkUtils {
    /**
     * Task id for callers that have no task of their own to pass back.
     */
    public static Integer ID_NONE = Integer.MAX_VALUE;

    public interface NetworkInterface {
        void onNetworkActive(Integer taskId);
        void onNetworkInactive(Integer taskId);
    }

    public static void checkNetwork(Context context, NetworkInterface callback, Integer taskId) {
        AccountManager manager = new AccountManager(context);
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null NetworkInfo means there is no active network at all.
        if (networkInfo == null)
            callback.onNetworkInactive(taskId);
        else if (networkInfo.isConnectedOrConnecting() && manager.isNetworkSettingEnabled()) {
            // Reached only while the setting is on, so mobile data and other types report inactive
            // here.
            int type = networkInfo.getType();

            if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX)
                callback.onNetworkActive(taskId);
            else
                callback.onNetworkInactive(taskId);
        } else if (networkInfo.isConnectedOrConnecting()) // network setting disabled: any connection is fine
            callback.onNetworkActive(taskId);
        else
            callback.onNetworkInactive(taskId);
    }
}

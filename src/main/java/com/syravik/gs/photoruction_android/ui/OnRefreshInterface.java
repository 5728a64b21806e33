/*
 * Callback contract with one no-argument method, onRefresh.
 */
package com.syravik.gs.photoruction_android.ui;

public interface OnRefreshInterface {
    public void onRefresh();
}

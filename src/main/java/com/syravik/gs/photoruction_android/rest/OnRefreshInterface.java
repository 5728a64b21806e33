/*
 * Callback with one no-argument method, onRefresh, that implementers run when notified.
 */
package com.syravik.gs.photoruction_android.rest;

public interface OnRefreshInterface {
    void onRefresh();
}

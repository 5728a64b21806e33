/*
 * Single-method callback for a share click, which passes along a ShareItemUnsentDateInterface the
 * receiver can call.
 */
package com.syravik.gs.photoruction_android.ui.task;

public interface ShareItemInterface {

    void onShareClick(ShareItemUnsentDateInterface shareItemUnsentDateInterface);

}

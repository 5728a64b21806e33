/*
 * Single-method callback, savedUnsentDate, handed through ShareItemInterface.onShareClick for the
 * receiver to call.
 */
package com.syravik.gs.photoruction_android.ui.task;

public interface ShareItemUnsentDateInterface {

    void savedUnsentDate();

}

/*
 * Listener with three no-argument callbacks for selecting all, incomplete or complete tasks.
 */
package com.syravik.gs.photoruction_android.rest;

public interface TaskTabChangeListener {
    void onClickAllTask();

    void onClickIncompleteTask();

    void onClickCompleteTask();
}

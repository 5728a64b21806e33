/*
 * Callbacks for picking the all, incomplete or complete task tab.
 */
package com.syravik.gs.photoruction_android.ui;

public interface TaskTabChangeListener {
    void onClickAllTask();
    void onClickIncompleteTask();
    void onClickCompleteTask();
}

package com.syravik.gs.photoruction_android.utils.keyboard;

/**
 * Receives the soft keyboard height (0 when hidden) and the screen orientation
 * (Configuration.ORIENTATION_*).
 */
public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}

/*
 * Callback receiving a scroll view's new and previous scroll offsets.
 */
package com.syravik.gs.photoruction_android.ui.process_flow_detail;

import android.widget.ScrollView;

public interface IScrollListener {
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
}

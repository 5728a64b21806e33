package com.syravik.gs.photoruction_android.view;

import android.widget.ScrollView;

/**
 * Class Name: IScrollListener
 * <p>
 * Description: Listen scroll changed of scroll view
 */

public interface IScrollListener {

    /**
     * x and y are the new scroll offsets, oldX and oldY the previous ones.
     */
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
}

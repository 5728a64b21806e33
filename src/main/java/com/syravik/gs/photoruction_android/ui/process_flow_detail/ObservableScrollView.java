/*
 * A ScrollView that forwards every scroll change to an optional IScrollListener. It can also be
 * told to stop intercepting touches, which leaves gestures to its children. ZoomView uses this to
 * keep the view from scrolling during a pinch.
 */
package com.syravik.gs.photoruction_android.ui.process_flow_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private IScrollListener listener = null;

    public void setScrollViewListener(IScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The listener is optional; with none set, scrolling behaves as in a plain ScrollView.
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Starts true, so the view scrolls normally until setScroll(false) is called.
     */
    boolean isScroll = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, this returns false without consulting super, so the scroll view never
        // takes a gesture over from its children.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }
}

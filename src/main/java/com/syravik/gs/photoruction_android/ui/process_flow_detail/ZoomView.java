/*
 * A LinearLayout that watches every touch event sent to its children for pinch gestures. It keeps
 * a zoom scale clamped to 0.4–1 and reports each change to a Zoom listener. During a pinch it
 * turns off touch interception in the descendant ObservableScrollView, then turns it back on when
 * the pinch ends. Children still receive all events first, and the detectors only observe them.
 */
package com.syravik.gs.photoruction_android.ui.process_flow_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.syravik.gs.photoruction_android.R;

public class ZoomView extends LinearLayout {
    private ScaleGestureDetector mScaleDetector;
    /**
     * Starts at 1 and is kept within 0.4–1 by onScale.
     */
    private float mScale = 1f;
    private GestureDetector gestureDetector;
    private Zoom listener;
    private ObservableScrollView scrollView;
    private HorizontalScrollView horizontalScrollView;

    public Zoom getListener() {
        return listener;
    }

    public void setListener(Zoom listener) {
        this.listener = listener;
    }

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(getContext(), new GestureListener());

        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (detector.getScaleFactor() == 1.0)
                    return false;    // do nothing if the scaling didn't increase or decrease
                // The factor is above 1 when the fingers spread, so spreading lowers mScale. For
                // example, a factor of 1.1 takes 1.0 to 0.9, and a factor of 0.9 then takes 0.9
                // back to 1.0.
                float temp = 1 - detector.getScaleFactor();
                float old = mScale;
                mScale = mScale + temp;
                if (mScale < 0.4f) {
                    mScale = 0.4f;
                }
                if (mScale > 1) {
                    mScale = 1f;
                }
                // Called without a null check, so setListener must be called before the first
                // pinch.
                listener.zoom(mScale, old);
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // The two views are looked up by id among this layout's descendants on the first
                // pinch. The lookup repeats on later pinches while both are still missing.
                if (scrollView == null && horizontalScrollView == null) {
                    scrollView = findViewById(R.id.scroll_line);
                    horizontalScrollView = findViewById(R.id.horizontalScrollView);
                }

                // Interception is disabled only when both scroll views were found.
                if (scrollView != null && horizontalScrollView != null)
                    scrollView.setScroll(false);

                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
                // Restores scrolling whenever the vertical scroll view was found, even if the
                // horizontal one was not.
                if (scrollView != null)
                    scrollView.setScroll(true);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, and their result is discarded. Both detectors then see
        // every event, and the gesture detector's result is returned.
        super.dispatchTouchEvent(ev);

        mScaleDetector.onTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the down event keeps the rest of the gesture flowing to this
            // view.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap is consumed without any action.
            return true;
        }
    }


}

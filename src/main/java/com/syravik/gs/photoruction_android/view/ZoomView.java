/*
 * Turns two-finger pinches on this LinearLayout into a scale between 0.4 and 1 and passes each new
 * value with the previous one to a Zoom listener. While a pinch runs, it turns off scrolling on a
 * child ObservableScrollView, found by id, and turns it back on when the pinch ends. Each touch
 * goes to the children first, then to the scale detector and then to the gesture detector.
 */
package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.view.adapter.Zoom;

/**
 * Class Name: ZoomView
 * <p>
 * Description: Listen to 2 finger pinch to make zoom event
 */
public class ZoomView extends LinearLayout {
    /**
     * Current zoom level, always kept between 0.4 and 1 and starting at 1.
     */
    private float mScale = 1f;
    private Zoom listener;
    private ObservableScrollView scrollView;
    private HorizontalScrollView horizontalScrollView;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector mScaleDetector;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (detector.getScaleFactor() == 1f) {
                    return false;
                }
                float lastScale = mScale;
                // Spreading the fingers gives a factor above 1 and lowers the value: 1.0 with
                // factor 1.1 becomes 0.9, and 0.5 with factor 0.95 becomes 0.55.
                mScale += 1 - detector.getScaleFactor();

                if (mScale < 0.4f) {
                    mScale = 0.4f;
                }
                if (mScale > 1F) {
                    mScale = 1f;
                }
                // The listener is called without a null check, so setListener must run before the
                // first pinch.
                listener.zoom(mScale, lastScale);
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // The views are looked up among descendants only while both are still null, so a
                // later lookup happens only if neither was found.
                if(scrollView == null && horizontalScrollView == null){
                    scrollView = findViewById(R.id.scroll_line);
                    horizontalScrollView = findViewById(R.id.horizontalScrollView);
                }
                if (scrollView != null && horizontalScrollView != null) {
                    // Scrolling is turned off only when both views were found.
                    scrollView.setScroll(false);
                }
                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
                // Scrolling is turned back on whenever the vertical scroll view was found, even if
                // the horizontal one was not.
                if (scrollView != null) {
                    scrollView.setScroll(true);
                }
            }
        });
    }

    public Zoom getListener() {
        return listener;
    }

    public void setListener(Zoom listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The children's result is ignored, and the gesture detector's result is returned instead.
        super.dispatchTouchEvent(ev);
        mScaleDetector.onTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down lets the detector follow the rest of the gesture, so this
            // view keeps getting its events.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap is taken in and does nothing.
            return true;
        }
    }
}

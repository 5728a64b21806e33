package com.syravik.gs.photoruction_android.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes. Its pages change only through setCurrentItem (the arrows of
 * the photo-attribute drawer).
 */
public class NotSwipeViewPager extends ViewPager {

    public NotSwipeViewPager(Context context) {
        super(context);
    }

    public NotSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}

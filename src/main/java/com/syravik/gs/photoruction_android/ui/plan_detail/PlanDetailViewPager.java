package com.syravik.gs.photoruction_android.ui.plan_detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of plan drawings. Swiping between plans is turned off while drawing annotations or
 * placing a task pin, so those touches reach the drawing instead.
 */
public class PlanDetailViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public PlanDetailViewPager(Context context) {
        super(context);
    }

    public PlanDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}

/*
 * Makes the pager as tall as its tallest attached page. Each child is measured with unlimited
 * height, and the largest result becomes an exact height for the normal ViewPager measure.
 */
package com.syravik.gs.photoruction_android.ui.sign_in;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose height follows its tallest page, so the tutorial pages can sit in a
 * wrap_content layout.
 */
public class AdaptiveHeightViewPager extends ViewPager {

    public AdaptiveHeightViewPager(Context context) {
        super(context);
    }

    public AdaptiveHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each child report its full content height rather than one limited
            // by the pager.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) {
                height = h;
            }
        }
        // With no children, or with every child at height 0, the original height spec is kept.
        if (height != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

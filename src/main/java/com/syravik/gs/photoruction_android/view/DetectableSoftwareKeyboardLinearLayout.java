/*
 * A LinearLayout that, on each measure pass, compares the height it is offered with the screen
 * height below the status bar. It tells a listener whether the soft keyboard looks open.
 */
package com.syravik.gs.photoruction_android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Class Name : DetectableSoftwareKeyboardLinearLayout
 */
public class DetectableSoftwareKeyboardLinearLayout extends LinearLayout {

    private OnSoftKeyShownListener listener;

    public DetectableSoftwareKeyboardLinearLayout(Context context) {
        super(context);
    }

    public DetectableSoftwareKeyboardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetectableSoftwareKeyboardLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // The context must be an Activity, because the window and the display are read from it.
        Activity activity = (Activity) getContext();
        Rect rect = new Rect();
        // getStatusBarHeight
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        // getScreenHeight
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // and get Diff
        int diff = (screenHeight - statusBarHeight) - height;
        // A difference over 100 pixels counts as shown. A 1920 screen with top 63 and an offered
        // height of 1857 gives 0, while a layout squeezed to 1100 gives 757. The listener is
        // called on every measure, even when nothing has changed.
        if (listener != null) listener.onSoftKeyShown(diff > 100);

        // The check does not change the measuring, so the layout is measured as a plain
        // LinearLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(OnSoftKeyShownListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyShownListener {
        void onSoftKeyShown(boolean isShowing);
    }
}

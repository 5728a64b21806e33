package com.syravik.gs.photoruction_android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A CheckBox that ignores touches, so a tap reaches the row that holds it. The row toggles the
 * check itself.
 */
public class NoTouchEventCheckBox extends AppCompatCheckBox {

    /** Set by the photo info rows ("最初のタップを無視させる"); touches are ignored in any case. */
    public boolean ignoreOneTapFlg;

    public NoTouchEventCheckBox(Context context) {
        super(context);
    }

    public NoTouchEventCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchEventCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

/*
 * A frame drawn in translucent black with a ProgressBar centred in it, built in code without a
 * layout file.
 */
package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A progress spinner over a translucent dark backdrop that takes the touches behind it while
 * shown.
 */
public class BackgroundShadowProgressView extends FrameLayout {

    public BackgroundShadowProgressView(Context context) {
        this(context, null);
    }

    public BackgroundShadowProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundShadowProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 0x66 is 102 of 255, which is about 40 percent black over whatever lies beneath.
        setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        // Being clickable makes the frame consume taps, so the views under the overlay get none
        // while it is shown.
        setClickable(true);
        ProgressBar progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}

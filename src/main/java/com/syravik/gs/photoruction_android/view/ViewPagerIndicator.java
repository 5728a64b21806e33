/*
 * Draws a centred row of equal dots, one per page, painting the dot at currentPosition dark gray
 * and the rest light gray; each setter stores its value and calls invalidate, so the row redraws
 * on the next frame.
 */
package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one dot per page in a row; the dot of the current page is filled darker.
 */
public class ViewPagerIndicator extends View {
    private int count;
    private int currentPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        // The radius fits both height and width: for example width 200, height 20 and count 5 give
        // min(10, 10) = 10, gap 40 and startX 20, so the centres fall at 20, 60, 100, 140 and 180.
        float radius = Math.min(getHeight() / 2f, getWidth() / (count * 4f));
        float gap = radius * 4;
        float startX = (getWidth() - gap * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // A position outside 0 to count-1 leaves every dot light.
            paint.setColor(i == currentPosition ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(startX + gap * i, cy, radius, paint);
        }
    }
}

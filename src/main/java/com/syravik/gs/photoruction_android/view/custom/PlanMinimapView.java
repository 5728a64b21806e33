/*
 * Draws a plan image stretched to fill the view, then a translucent blue rectangle over the region
 * given as fractions of the view's size, then a thin black border. onCenterChange stores those
 * fractions and redraws, and a one-finger touch reports its position to the listener as fractions
 * of the view's width and height.
 */
package com.syravik.gs.photoruction_android.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syravik.gs.photoruction_android.utils.UnitUtils;

import java.io.File;

public final class PlanMinimapView extends View {
    private Paint paint, naviPaint;

    /**
     * Both rectangles are reset to the current size in onDraw before each use, so their initial
     * bounds do not matter.
     */
    private RectF bitmapRect = new RectF(0, 0, getWidth(), getHeight());

    private Bitmap bitmap;

    private AnchorPoint topLeftAnchor;

    private RectF naviRect = new RectF(0, 0, getWidth(), getHeight());

    private PlanMiniMapListener listener;

    /**
     * Holds the rectangle's left, top, width and height as fractions of the view size, where 0 to
     * 1 spans the whole view.
     */
    class AnchorPoint {
        float percentX;
        float percentY;
        float percentWidth;
        float percentHeight;

        public AnchorPoint(float percentX, float percentY, float percentWidth, float percentHeight) {
            this.percentX = percentX;
            this.percentY = percentY;
            this.percentWidth = percentWidth;
            this.percentHeight = percentHeight;
        }
    }

    public PlanMinimapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(UnitUtils.getPixelFromDp(getContext(), 1));

        naviPaint = new Paint();
        naviPaint.setStyle(Paint.Style.FILL);
        naviPaint.setColor(Color.parseColor("#6697ea"));
        naviPaint.setAlpha(127);

        topLeftAnchor = new AnchorPoint(0, 0, 1, 1);

        setClickable(true);
    }

    /**
     * BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves bitmap null
     * so onDraw paints only the border.
     */
    public void loadImageFile(File file) {
        try {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    public void setListener(PlanMiniMapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event with one pointer is reported, moves included; on a 400-pixel-wide view a
        // touch at x = 100 gives px = 0.25. Returning true consumes the event whether or not it
        // was reported.
        if (event.getPointerCount() == 1 && this.listener != null) {
            float x = event.getX();
            float y = event.getY();
            this.listener.miniMapDidTouchCenter(this, x / getWidth(), y / getHeight());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            bitmapRect.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, null, bitmapRect, null);

            float w = topLeftAnchor.percentWidth * getWidth();
            float h = topLeftAnchor.percentHeight * getHeight();

            float startX = topLeftAnchor.percentX * getWidth();
            float startY = topLeftAnchor.percentY * getHeight();

            // Only the start is clamped and the size is kept, so a rectangle past the left edge
            // shifts inside: percentX -0.1 and percentWidth 0.5 on a 400-pixel view give start
            // -40, clamped to 0, and right edge 200.
            if (startX < 0) {
                startX = 0;
            }

            if (startY < 0) {
                startY = 0;
            }

            naviRect.set(startX, startY, startX + w, startY + h);
            canvas.drawRect(naviRect, naviPaint);
        }

        bitmapRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRect(bitmapRect, paint);
    }

    /**
     * Values are stored as given with no range checks; onDraw clamps only negative starts.
     */
    public void onCenterChange(float px, float py, float pw, float ph) {
        topLeftAnchor.percentX = px;
        topLeftAnchor.percentY = py;

        topLeftAnchor.percentWidth = pw;
        topLeftAnchor.percentHeight = ph;

        invalidate();
    }

    public interface PlanMiniMapListener {
        void miniMapDidTouchCenter(PlanMinimapView miniMap, float px, float py);
    }
}

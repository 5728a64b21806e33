/*
 * Minimap for a plan. It draws the plan bitmap stretched to fill the view, a translucent blue
 * rectangle marking the visible area, and a one-dp black border. The rectangle's origin and size
 * are fractions of the view's width and height, set by onCenterChange. Touches are reported to the
 * listener as fractions too, so the caller can move the main view and then call onCenterChange
 * with the new area.
 */
package com.syravik.gs.photoruction_android.ui.plan_detail;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;

import com.syravik.gs.photoruction_android.utils.UnitUtils;

import java.io.File;

public final class PlanMinimapView extends View {

    private Paint paint;

    private Paint naviPaint;

    private PlanMiniMapListener listener;

    private AnchorPoint topLeftAnchor;

    /**
     * getWidth and getHeight are still 0 while fields initialize, so both rectangles start empty;
     * onDraw sets their real size.
     */
    private RectF naviRect = new RectF(0, 0, getWidth(), getHeight());

    private RectF bitmapRect = new RectF(0, 0, getWidth(), getHeight());

    private Bitmap bitmap;

    public PlanMinimapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(UnitUtils.getPixelFromDp(getContext(), 1));

        //create navi
        naviPaint = new Paint();
        naviPaint.setStyle(Paint.Style.FILL);
        naviPaint.setColor(Color.parseColor("#6697ea"));
        // This alpha replaces the opaque alpha from parseColor. Half of 255 is 127.5, which the
        // int cast truncates to 127.
        naviPaint.setAlpha((int)(0.5 * 255));


        // Until onCenterChange is called, the rectangle covers the whole view: origin 0,0 and size
        // 1 by 1.
        topLeftAnchor = new AnchorPoint(0,0,1,1);
        setClickable(true);
    }

    public void loadImageFile(File file) {
        try {
            // If decoding fails, bitmap becomes null, and onDraw then draws only the border.
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    public void setListener(PlanMiniMapListener listener) {
        this.listener =listener;
    }

    public interface PlanMiniMapListener {
        void miniMapDidTouchCenter(PlanMinimapView minimap, float x, float y);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single-finger events are reported, and returning true keeps the view receiving move
        // events, so dragging reports every step. For example, a touch at 50,100 in a 200 by 400
        // view reports 0.25, 0.25.
        if (event.getPointerCount() == 1) {
            if (listener != null) {
                float x = event.getX();
                float y = event.getY();
                listener.miniMapDidTouchCenter(this, x / getWidth(), y / getHeight());
            }
        }
        return true;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            bitmapRect.set(0, 0, getWidth(), getHeight());
            // A null source rect draws the whole bitmap, stretched to the view bounds without
            // keeping its aspect ratio.
            canvas.drawBitmap(bitmap, null, bitmapRect, null);

            //draw navi
            float endX = topLeftAnchor.percentWidth * getWidth();
            float endY = topLeftAnchor.percentHeight * getHeight();
            // Only negative origins are clamped, and the size is added to the clamped origin. With
            // a width of 300, percentX 0.2 and percentWidth 0.5, the rectangle spans 60 to 210.
            // With percentX -0.1, it spans 0 to 150.
            float beginX = Math.max(0, topLeftAnchor.percentX * getWidth());
            float beginY = Math.max(0, topLeftAnchor.percentY * getHeight());
            naviRect.set(beginX, beginY, endX + beginX, endY + beginY);
            canvas.drawRect(naviRect, naviPaint);
        }
        // The border is drawn last, so it sits on top of the bitmap and the rectangle, and it is
        // drawn even when there is no bitmap.
        bitmapRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRect(bitmapRect, paint);
    }

    public void onCenterChange(float percentX, float percentY, float percentWidth, float percentHeight) {
        topLeftAnchor.percentX = percentX;
        topLeftAnchor.percentY = percentY;
        topLeftAnchor.percentWidth = percentWidth;
        topLeftAnchor.percentHeight = percentHeight;

        invalidate();
    }

    class AnchorPoint {
        float percentX = 0;
        float percentY = 0;
        float percentWidth = 0;
        float percentHeight = 0;
        public AnchorPoint(float percentX, float percentY, float percentWidth, float percentHeight) {
            this.percentX = percentX;
            this.percentY = percentY;
            this.percentWidth = percentWidth;
            this.percentHeight = percentHeight;
        }
    }


}

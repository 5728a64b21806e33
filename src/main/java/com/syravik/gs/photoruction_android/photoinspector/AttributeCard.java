/*
 * Custom view that draws a white rounded card of fixed size with its attr text centred at 40% of
 * the card height, without shrinking the text to fit. num is only stored and returned. Only the
 * five-argument constructor sets attr, width and height, and the others leave them null and zero.
 */
package com.syravik.gs.photoruction_android.photoinspector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AttributeCard extends View {

    private String num;
    private String attr;
    private float width, height;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint pa = new Paint();
        pa.setColor(Color.WHITE);
        pa.setStrokeWidth(2f);
        pa.setStrokeCap(Paint.Cap.SQUARE);

        // The card uses the width and height given to the constructor, not the laid-out size of
        // the view.
        canvas.drawRoundRect(0, 0, width, height, 6, 6, pa);

        // A 50 px tall card gives 20 px text.
        float set_height = height / 2.5f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(set_height);
        paint.setColor(Color.BLACK);
        float length = paint.measureText(attr);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float _width  = (width/2) - (length / 2);
        // Ascent is negative, so this baseline puts the text's vertical middle on the card's
        // middle.
        float _height = (height/2) - ((fm.ascent + fm.descent) / 2);


        canvas.drawText(attr, _width, _height, paint);
    }

    public AttributeCard(Context context,String num,String attr, float width, float height) {
        super(context);
        this.num = num;
        this.attr = attr;
        this.width = width;
        this.height = height;
    }

    public AttributeCard(Context context) {
        super(context);
    }

    public AttributeCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttributeCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAttr() {
        return attr;
    }

    /**
     * This does not invalidate the view, so the new text shows on the next draw.
     */
    public void setAttr(String attr) {
        this.attr = attr;
    }


}

/*
 * Custom view that paints a white rounded card of the constructor's width and height, with the
 * attr text centred in black. The text size depends only on the height.
 */
package com.syravik.gs.photoruction_android.ui.attribute_sort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AttributeCard extends View {

    private String attr;
    /**
     * num is never drawn; it is only carried with the card for callers.
     */
    private String num;
    private float width;
    private float height;

    public AttributeCard(Context context){
        super(context);
    }

    public AttributeCard(Context context, String num, String attr, float width, float height){
        super(context);
        this.num = num;
        this.attr = attr;
        this.width = width;
        this.height = height;
    }

    public AttributeCard(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public AttributeCard(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 長方形の描画
        Paint r_paint = new Paint();
        r_paint.setColor(Color.WHITE);
        r_paint.setStrokeWidth(2);
        r_paint.setStrokeCap(Paint.Cap.SQUARE);
        canvas.drawRoundRect(0, 0, width, height, 6, 6, r_paint);

        // テキストの最小フォントサイズ
        float txtmin = height / 2.5f;

        // テキストの描画準備
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The text size is 40% of the height, for example 20 px for a 50 px card; the width never
        // changes it.
        paint.setTextSize(txtmin);
        paint.setColor(Color.BLACK);

        // テキストの描画
        float txtwidth = paint.measureText(attr);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float canvas_heightCenter = (height) / 2.0f;
        float canvas_widthCenter = (width) / 2.0f;
        float x = canvas_widthCenter - (txtwidth / 2.0f);
        // The baseline is moved down by minus half of (ascent+descent), so the glyphs sit centred
        // on the card's middle.
        float y = canvas_heightCenter - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f);
        canvas.drawText(attr, x, y, paint);
    }

    public String getNum() {
        return num;
    }

    /**
     * Setters only store the value; callers must invalidate() to see a new label.
     */
    public void setNum(String num) {
        this.num = num;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }
}

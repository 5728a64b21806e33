/*
 * Custom view that draws a single line of black text at a given position and size, with no
 * background.
 */
package com.syravik.gs.photoruction_android.ui.attribute_sort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TextCard extends View {

    private String text;
    private float x0;
    private float y0;
    private float font_size;

    public TextCard(Context context){
        super(context);
    }

    public TextCard(Context context, String text, float x0, float y0, float font_size){
        super(context);

        this.text = text;
        this.x0 = x0;
        this.y0 = y0;
        this.font_size = font_size;
    }

    public TextCard(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    public TextCard(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // テキストの描画準備
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // drawText takes the baseline and it is set to y0 + font_size, so the text's top sits near
        // y0; y0 10 and size 24 give baseline 34.
        paint.setTextSize(font_size);
        paint.setColor(Color.BLACK);

        // テキストの描画
        canvas.drawText(text, x0, y0 + font_size, paint);
    }
}

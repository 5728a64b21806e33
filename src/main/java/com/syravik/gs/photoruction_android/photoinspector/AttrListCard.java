/*
 * Custom view that paints one attribute label as a rounded card, with the card's size taken from
 * two corner points and its colour scheme chosen by pi_flag. onDraw fills the card, starts the
 * text at 40% of the card height and shrinks it until it fits the view width minus padding, then
 * centres it. Only the eight-argument constructor sets the fields, so the other constructors leave
 * attr null.
 */
package com.syravik.gs.photoruction_android.photoinspector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AttrListCard extends View{

    private String num;
    private String attr;
    private float x0, y0, x1, y1;
    private int pi_flag;


    public AttrListCard(Context context, String num, String attr, float x0, float y0, float x1, float y1, int pi_flag) {
        super(context);
        this.num = num;
        this.attr = attr;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.pi_flag = pi_flag;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // set_width is 8 dp of horizontal padding converted to pixels, for example 16 px at
        // density 2.
        float density = this.getResources().getDisplayMetrics().density;
        float set_width = 4 * 2 * density;
        // A 50 px tall card starts with 20 px text.
        float set_height = (y1-y0) / 2.5f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // With a pi_flag other than 0 or 1, no background is drawn and the text keeps Paint's
        // default colour.
        if(pi_flag == 0){  //0:リストカード黒色
            Paint pa = new Paint();
            pa.setColor(Color.WHITE);
            pa.setStrokeWidth(2f);
            pa.setStrokeCap(Paint.Cap.SQUARE);
            canvas.drawRoundRect(0, 0, x1-x0, y1-y0, 6, 6, pa);
            paint.setColor(Color.BLACK);
        }else if(pi_flag == 1){ //1:リストカード灰色
            Paint pa = new Paint();
            pa.setColor(Color.rgb(250,250,250));
            pa.setStrokeWidth(2f);
            pa.setStrokeCap(Paint.Cap.SQUARE);
            Paint _paint = new Paint();
            _paint.setStyle(Paint.Style.STROKE);
            _paint.setStrokeWidth(3.0f);
            _paint.setColor(Color.GRAY);
            canvas.drawRoundRect(0, 0, x1-x0, y1-y0, 6, 6, pa);
            // The border is inset by half its 3 px stroke so the stroke stays inside the card.
            canvas.drawRoundRect(1.5f, 1.5f, x1-x0-1.5f, y1-y0-1.5f, 4, 4, _paint);
            paint.setColor(Color.GRAY);
        }
        paint.setTextSize(set_height);
        float length = paint.measureText(attr);
        // This scales the size by available width over text width, for example view 100, padding
        // 16 and text 168 give a factor of 84/168 = 0.5. The loop repeats because measured width
        // need not scale exactly with size. It stops when the text fits, when its length reaches
        // 0, or when a pass fails to shrink it.
        while (length > 0 && getWidth() < length + set_width){
            float last = length;
            set_height = set_height * (Math.max(0f, getWidth() - set_width) / length);
            paint.setTextSize(set_height);
            length = paint.measureText(attr);
            if (length >= last) break;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float width  =((x1-x0)/2) - (length / 2);
        // Ascent is negative, so subtracting half of ascent plus descent puts the text's visual
        // middle on the card's middle.
        float height = ((y1-y0)/2) - ((fm.ascent + fm.descent) / 2);
        canvas.drawText(attr, width, height, paint);
    }



    public AttrListCard(Context context) {
        super(context);
    }

    public AttrListCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttrListCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getNum() {
        return num;
    }

    public String getAttr() {
        return attr;
    }

    public int getPi_flag(){ return pi_flag; }

    /**
     * This does not invalidate the view, so the new colour appears only on the next redraw.
     */
    public void setPi_flag(int pi_flag){ this.pi_flag = pi_flag; }
}

/*
 * Custom view that paints one attribute label as a rounded card whose look depends on pi_flag: 0
 * gives a white card with black text, and 1 gives a light-grey card with a grey border and grey
 * text. The card size comes from the constructor's corner coordinates rather than from layout. The
 * text is shrunk until it fits the view's measured width, then centred both ways.
 */
package com.syravik.gs.photoruction_android.ui.attribute_sort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AttrListCard extends View {

    private String num;
    private String attr;
    private float x0, y0, x1, y1;
    /**
     * Any value other than 0 or 1 draws no card background and leaves the text in Paint's default
     * black.
     */
    private int pi_flag;

    public AttrListCard(Context context){
        super(context);
    }

    public AttrListCard(Context context, String num, String attr, float x0, float y0, float x1, float y1, int pi_flag){
        super(context);

        this.num = num;
        this.attr = attr;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.pi_flag = pi_flag;
    }

    public AttrListCard(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public AttrListCard(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 余白
        float margin = 4;
        float density = getResources().getDisplayMetrics().density;
        // Total horizontal padding is 4 dp per side, which is 16 px at density 2.
        float x_margin = margin * density * 2;

        // 文字のフォントサイズ
        float txtmin = (y1 - y0) / 2.5f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if(pi_flag == 0){
            //　一覧には無く選択属性に現在ある状態

            // 四角形の描画
            Paint r_paint = new Paint();
            r_paint.setColor(Color.WHITE);
            r_paint.setStrokeWidth(2);
            r_paint.setStrokeCap(Paint.Cap.SQUARE);
            canvas.drawRoundRect(0, 0, x1 - x0, y1 - y0, 6, 6, r_paint);

            // フォントの設定
            paint.setColor(Color.BLACK);
        } else if(pi_flag == 1){
            // 選択属性一覧に含まれている状態

            // 四角形(角丸)の描画
            Paint r_paint = new Paint();
            int colorR = 250;
            int colorG = 250;
            int colorB = 250;
            r_paint.setColor(Color.rgb(colorR, colorG, colorB));
            r_paint.setStrokeWidth(2);
            r_paint.setStrokeCap(Paint.Cap.SQUARE);
            canvas.drawRoundRect(0, 0, x1 - x0, y1 - y0, 6, 6, r_paint);
            r_paint = new Paint();
            r_paint.setStyle(Paint.Style.STROKE);
            r_paint.setStrokeWidth(3);
            r_paint.setColor(Color.GRAY);
            // The border is inset by 1.5, half of the 3 px stroke, so the whole stroke stays
            // inside the card.
            canvas.drawRoundRect(1.5f, 1.5f, (x1 - x0) -1.5f, (y1 - y0) -1.5f, 4, 4, r_paint);

            // フォントの設定
            paint.setColor(Color.GRAY);
        }

        // The starting size is 40% of the card height, so a 50 px card starts at 20 px.
        paint.setTextSize(txtmin);

        // 属性の表示（幅に収まるまでフォントを縮小）
        float width = paint.measureText(attr);
        // Each pass scales the size by available width over needed width. For example, view 200,
        // margin 16 and text 230 give 200/246, about 0.81. It repeats because the measured width
        // does not shrink exactly in proportion. The getWidth() > x_margin check skips the loop
        // before layout, when the width is 0.
        while (getWidth() > x_margin && getWidth() < width + x_margin){
            txtmin *= (float)getWidth() / (width + x_margin);
            paint.setTextSize(txtmin);
            width = paint.measureText(attr);
        }
        float x = ((x1 - x0) / 2.0f) - (width / 2.0f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this puts the baseline below centre by half the glyph height;
        // centre 25, ascent -18 and descent 5 give y 31.5.
        float y = ((y1 - y0) / 2.0f ) - ((fm.ascent + fm.descent) / 2.0f);
        canvas.drawText(attr, x, y, paint);
    }

    public String getNum() {
        return num;
    }

    public String getAttr() {
        return attr;
    }

    public int getPi_flag() {
        return pi_flag;
    }

    /**
     * Does not call invalidate(), so the new look appears only on the next redraw.
     */
    public void setPi_flag(int pi_flag) {
        this.pi_flag = pi_flag;
    }
}

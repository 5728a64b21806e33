/*
 * Custom view that paints a light-grey rounded slot of the constructor's size. Its border colour
 * shows the state: blue for state 1, grey for 0, 2 and 3. In state 3 it also writes the localized
 * not-set message centred in grey. The priority and the attached AttributeCard are only stored for
 * callers; drawing never reads them.
 */
package com.syravik.gs.photoruction_android.ui.attribute_sort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.syravik.gs.photoruction_android.R;

public class UnderCard extends View {

    private float width;
    private float height;
    private int state = 0;      // 0: 未設定、1:カーソルが選択可能な状態の時、2:情報カードがドロップされた時、3: EMPTY状態の時

    private int priority;

    private AttributeCard attributeCard;

    public UnderCard(Context context){
        super(context);
    }

    public UnderCard(Context context, int priority, float width, float height){
        super(context);
        this.priority = priority;
        this.width = width;
        this.height = height;
    }

    public UnderCard(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public UnderCard(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 四角形の描画
        Paint r_paint = new Paint();
        r_paint.setStyle(Paint.Style.FILL);
        int colorR = 250;
        int colorG = 250;
        int colorB = 250;
        r_paint.setColor(Color.rgb(colorR, colorG, colorB));
        Paint r_paint2 = new Paint();
        r_paint2.setStyle(Paint.Style.STROKE);
        r_paint2.setStrokeWidth(3);
        // The fill is drawn first so the text and border land on top of it, and the border is
        // drawn last so it overlays both.
        canvas.drawRoundRect(0, 0, width, height, 6, 6, r_paint);
        // Any state outside 0-3 keeps the border paint's default black.
        if(state == 0)r_paint2.setColor(Color.GRAY);
        else if (state ==1)r_paint2.setColor(Color.BLUE);
        else if(state == 2)r_paint2.setColor(Color.GRAY);
        else if (state == 3){
            r_paint2.setColor(Color.GRAY);
            // The message size is 40% of the height, for example 20 px for 50 px, and is not
            // shrunk to fit the width.
            float txtmin = height / 2.5f;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(txtmin);
            paint.setColor(Color.GRAY);

            String text = getContext().getString(R.string.message_not_setting);
            float txtwidth = paint.measureText(text);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float canvas_heightCenter = (height) / 2.0f;
            float canvas_widthCenter = (width) / 2.0f;
            float x = canvas_widthCenter - (txtwidth / 2.0f);
            float y = canvas_heightCenter - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f);
            canvas.drawText(getContext().getString(R.string.message_not_setting), x, y, paint);
        }
        // Inset by 1.5, half of the 3 px stroke, so the stroke stays inside the width and height.
        canvas.drawRoundRect(1.5f, 1.5f, width-1.5f, height-1.5f, 4, 4, r_paint2);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public AttributeCard getAttributeCard() {
        return attributeCard;
    }

    public void setAttributeCard(AttributeCard attributeCard) {
        this.attributeCard = attributeCard;
    }

    public int getState() {
        return state;
    }

    /**
     * Only stores the value; call invalidate() afterwards to repaint in the new state.
     */
    public void setState(int state) {
        this.state = state;
    }
}

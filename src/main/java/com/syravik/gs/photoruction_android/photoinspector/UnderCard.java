/*
 * Custom view drawn as a light grey rounded card with a 3 px border whose colour and content
 * follow state. State 1 gives a blue border and 0, 2 and 3 give grey, while 3 also centres the
 * not-setting message. It also stores a priority and a linked AttributeCard for callers without
 * using them in drawing. Size comes only from the four-argument constructor, so the other
 * constructors draw at zero size.
 */
package com.syravik.gs.photoruction_android.photoinspector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.syravik.gs.photoruction_android.R;

public class UnderCard extends View {
    private int priority; // 優先度
    private float width, height;
    /**
     * Starts at 0, which draws the grey border.
     */
    private int state = 0;
    private AttributeCard attributeCard;

    public UnderCard(Context context, int priority, float width, float height) {
        super(context);
        this.priority = priority;
        this.width = width;
        this.height = height;
    }

    public UnderCard(Context context) {
        super(context);
    }

    public UnderCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnderCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint pa = new Paint();
        pa.setStyle(Paint.Style.FILL);
        pa.setColor(Color.rgb(250,250,250)); //灰色
        Paint _paint = new Paint();
        _paint.setStyle(Paint.Style.STROKE);
        _paint.setStrokeWidth(3.0f);
        // The fill is drawn before the border so the stroke paints over its edge.
        canvas.drawRoundRect(0, 0, width, height, 6, 6, pa);
        // A state outside 0 to 3 leaves _paint at its default colour.
        if(state == 0){
            _paint.setColor(Color.GRAY);
        }else if(state == 1){
            _paint.setColor(Color.BLUE);
        }else if(state == 2){
            _paint.setColor(Color.GRAY);
        }else if(state == 3){
            _paint.setColor(Color.GRAY);
            // Text is 40% of the card height, for example 24 px on a 60 px card.
            float set_height = height / 2.5f;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(set_height);
            paint.setColor(Color.GRAY);
            float length = paint.measureText(getContext().getString(R.string.message_not_setting));
            Paint.FontMetrics fm = paint.getFontMetrics();
            float _width  = (width/2) - (length / 2);
            float _height = (height/2) - ((fm.ascent + fm.descent) / 2);
            canvas.drawText(getContext().getString(R.string.message_not_setting), _width, _height, paint);
        }
        // The border is inset by 1.5 px, half the stroke width, so it stays inside the card.
        canvas.drawRoundRect(1.5f, 1.5f, width-1.5f, height-1.5f, 4, 4, _paint);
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
     * This does not invalidate the view, so callers must trigger a redraw to see the new border.
     */
    public void setState(int state) {
        this.state = state;
    }
}

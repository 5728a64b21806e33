/*
 * Draws chart labels as text and chart lines as horizontal strokes, placing each at its y value
 * multiplied by ratioY. Callers hand over the two lists and the view paints whatever is present on
 * each draw, skipping a null list. The two paints are built once at construction and reused, and
 * the text paint's color and size are changed for each label.
 */
package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.syravik.gs.photoruction_android.rest.entity.ChartDetailEntity;

import java.util.List;

/**
 * Class Name: CustomViewFrame
 * <p>
 * Description: Custom view for add comment to a line on the scroll view
 */

public class CustomViewFrame extends View {
    private List<ChartDetailEntity.ChartLabel> labelList;
    private List<ChartDetailEntity.ChartLine> lineList;
    private Paint paintText;
    private Paint paint;
    /**
     * Vertical scale from chart units to pixels, so an item at y = 2.5 is drawn at 200 px.
     */
    private float ratioY = 80f;

    public CustomViewFrame(Context context) {
        super(context);
        initPaint();
    }

    public List<ChartDetailEntity.ChartLabel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<ChartDetailEntity.ChartLabel> labelList) {
        // Only stores the list; the view shows it on its next onDraw.
        this.labelList = labelList;
    }

    public List<ChartDetailEntity.ChartLine> getLineList() {
        return lineList;
    }

    public void setLineList(List<ChartDetailEntity.ChartLine> lineList) {
        this.lineList = lineList;
    }

    public CustomViewFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(Color.BLACK);
        paintText.setStrokeWidth(4f);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (labelList != null) {
            for (ChartDetailEntity.ChartLabel label : labelList) {
                // Color.parseColor throws IllegalArgumentException for an unparsable color string,
                // so every label color must be a valid color string.
                paintText.setColor(Color.parseColor(label.getColor()));
                // A size of 0 keeps whatever size the paint already has, so such a label takes the
                // size of the label drawn before it; a size of 10 becomes 27.5 px.
                if (label.getFont_size() != 0) {
                    paintText.setTextSize((float) (label.getFont_size() * 2.75));
                }
                // The text baseline sits at the scaled y, 2 px from the left edge.
                canvas.drawText(label.getName(), 2, (float) (label.getY() * ratioY), paintText);
            }
        }
        if (lineList != null)
            for (ChartDetailEntity.ChartLine line : lineList) {
                // Each line runs from x = 0 to 500 * 80 = 40,000 px at its scaled y.
                canvas.drawLine(0f, (float) line.getY() * ratioY, 500 * ratioY, (float) line.getY() * ratioY, paint);
            }
    }
}

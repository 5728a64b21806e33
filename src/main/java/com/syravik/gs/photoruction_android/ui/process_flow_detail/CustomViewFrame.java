/*
 * Draws chart labels as text and full-width horizontal grid lines onto a canvas, placing each at a
 * vertical position scaled by ratioY. Callers supply the label and line lists through the setters,
 * and onDraw reads them on each draw. A null list is skipped, so either part can be drawn alone.
 */
package com.syravik.gs.photoruction_android.ui.process_flow_detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.syravik.gs.photoruction_android.data.api.entity.ChartDetailEntity;

import java.util.List;

public class CustomViewFrame extends View {
    private Paint paint;
    private Paint paintText;
    private List<ChartDetailEntity.ChartLabel> labelList;
    private List<ChartDetailEntity.ChartLine> lineList;

    /**
     * Pixels per unit of a label or line y value, e.g. y = 2.5 places the item at 2.5 × 80 = 200
     * px.
     */
    private float ratioY = 80;

    public CustomViewFrame(Context context) {
        super(context);
        initPaint();
    }

    public CustomViewFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public List<ChartDetailEntity.ChartLabel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<ChartDetailEntity.ChartLabel> labelList) {
        this.labelList = labelList;
    }

    public List<ChartDetailEntity.ChartLine> getLineList() {
        return lineList;
    }

    public void setLineList(List<ChartDetailEntity.ChartLine> lineList) {
        this.lineList = lineList;
    }

    private void initPaint() {
        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(Color.BLACK);
        paintText.setStrokeWidth(4);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (labelList != null) {
            for (ChartDetailEntity.ChartLabel label : labelList) {
                // paintText is shared by all labels, so each label's colour replaces the previous
                // one.
                paintText.setColor(Color.parseColor(label.color));
                // A font_size of 0 keeps whatever size the previous label set, or the paint's
                // default for the first label.
                if (label.font_size != 0) {
                    // Scales the entity's font size to pixels, e.g. 12 × 2.75 = 33 px.
                    paintText.setTextSize((float) (label.font_size * 2.75));
                }
                // x is fixed at 2 px, and the scaled y is the text baseline, so glyphs sit above
                // that row.
                canvas.drawText(label.name, 2f, (float) (label.y * ratioY), paintText);

            }
        }

        if (lineList != null) {
            for (ChartDetailEntity.ChartLine line : lineList) {
                // Each line runs from x = 0 to 500 × 80 = 40000 px at the same scaled y, in light
                // grey 2 px strokes.
                canvas.drawLine(0f, (float) line.y * ratioY, 500 * ratioY, (float) line.y * ratioY, paint);
            }
        }


    }
}

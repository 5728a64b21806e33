/*
 * Draws a rectangle annotation labelled with its width and height. Geometry, touch handling and
 * the outline come from DrawAreaRectAnnotation. This class changes only the type, leaves the fill
 * empty and replaces the measure labels. The lengths come from the first and last drawing points
 * in source units, while the labels are placed from annotationRect in view coordinates.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;

import java.util.List;

/**
 * DrawDimRectAnnotation : rectangle that shows the length of its width and height; drawn and touched
 * like DrawAreaRectAnnotation, without its fill.
 */
public class DrawDimRectAnnotation extends DrawAreaRectAnnotation {

    public DrawDimRectAnnotation(DrawAnnotationScaleImageView imageView, int color, Double baseNumber) {
        super(imageView, color, baseNumber);
        // A new rectangle tags its paint as DIM_RECT; the PaintObject constructor keeps whatever
        // type the object already holds.
        paint.setAnnotationType(AnnotationType.DIM_RECT);
    }

    public DrawDimRectAnnotation(DrawAnnotationScaleImageView imageView, PaintObject paintObject, Double baseNumber) {
        super(imageView, paintObject, baseNumber);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.DIM_RECT;
    }

    @Override
    void fillArea(Canvas canvas, PaintLayer paint) {
    }

    /**
     * Width and height in source units times the base number, truncated to one decimal, as for a
     * dimension line. The width label sits above the top edge and the height label right of the
     * right edge.
     */
    @Override
    void drawMeasure(Canvas canvas, List<PointF> drawingPaths, PaintLayer paint, int selectedColor) {
        // Without a base number, no labels are drawn at all.
        if (paint.getNumber() == null) {
            return;
        }
        // The abs makes the length non-negative, so floor truncates it. Example: a width of 33.37
        // source units with number 2 gives 66.74, then 667.4, which floors to 667 and is shown as
        // 66.7.
        double widthDisplay = Math.floor(Math.abs(drawingPaths.get(0).x - drawingPaths.get(drawingPaths.size() - 1).x) * paint.getNumber() * 10d) / 10d;
        double heightDisplay = Math.floor(Math.abs(drawingPaths.get(0).y - drawingPaths.get(drawingPaths.size() - 1).y) * paint.getNumber() * 10d) / 10d;
        String widthStr = decimalFormat.format(widthDisplay).concat("mm");
        textPaint.getTextBounds(widthStr.toCharArray(), 0, widthStr.length(), textBound);
        // Centres the width label horizontally over the rectangle, using the bounds just measured.
        float widthX = annotationRect.left + Math.abs(annotationRect.right - annotationRect.left) / 2f - textBound.width() / 2f;
        drawLabel(canvas, widthStr, widthX, annotationRect.top - EPSILON / 2f, selectedColor);
        String heightStr = decimalFormat.format(heightDisplay).concat("mm");
        textPaint.getTextBounds(heightStr.toCharArray(), 0, heightStr.length(), textBound);
        // drawText places text by its baseline, so half the text height is added to centre the
        // height label beside the right edge.
        float heightY = annotationRect.top + Math.abs(annotationRect.bottom - annotationRect.top) / 2f + textBound.height() / 2f;
        drawLabel(canvas, heightStr, annotationRect.right + EPSILON / 2f, heightY, selectedColor);
    }

    /**
     * Fills the text in the annotation colour, then outlines it 1 px in black, or in selectedColor
     * when selected. textPaint is left in STROKE style afterwards.
     */
    private void drawLabel(Canvas canvas, String text, float x, float y, int selectedColor) {
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(color);
        canvas.drawText(text, x, y, textPaint);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(selected ? selectedColor : Color.BLACK);
        textPaint.setStrokeWidth(1f);
        canvas.drawText(text, x, y, textPaint);
    }
}

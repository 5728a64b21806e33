/*
 * A dimension-line annotation on a zoomable plan image. Touch input builds a two-point line in
 * source (image) coordinates, and each draw converts those points back to view coordinates to
 * render a ruler with perpendicular end ticks and a rotated label at the middle. touchDown records
 * either a move anchor (when selected) or the drag start. touchMove then either moves or scales an
 * existing line, or appends throttled samples while drawing. touchEnd reduces the samples to the
 * first and last point and stores them in paint, whose number is the factor used to build the
 * label text.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;

import com.syravik.gs.photoruction_android.plan_detail_item.Common.DimensionMeasurable;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.plan_detail_item.Util.Util;
import com.syravik.gs.photoruction_android.plan_detail_item.ViewHelper;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class DrawDimLineAnnotation extends BaseDrawAnnotation implements DimensionMeasurable {
    private Rect textBound;
    private TextPaint textPaint;


    /**
     * Starts at 0 and is set in init to densityDpi / 20, so 480 dpi gives 24 px. It is the hit
     * tolerance in contains, the scale-handle tolerance passed to checkScale, and the radius of
     * the selection handles.
     */
    private int EPSILON = 0;

    /**
     * @param strokeColor Color
     * @param number      Double
     */
    public DrawDimLineAnnotation(DrawAnnotationScaleImageView view, int strokeColor, Double number) {
        super(view, strokeColor);
        init(view);

        // The color constructor sets up a fresh paint as a DIM_LINE. It stores number, which
        // drawRulerBase multiplies into the label value.
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(strokeColor);
        paint.setStrokeColor(strokeColor);
        paint.setAnnotationType(AnnotationType.DIM_LINE);
        paint.setWidth(1f);
        paint.setNumber(number);
    }

    /**
     * @param paintObject PaintObject
     * @param number      Double
     */
    public DrawDimLineAnnotation(DrawAnnotationScaleImageView view, PaintObject paintObject, Double number) {
        // Takes its style from an existing paint object and only replaces the number.
        super(view, paintObject);
        init(view);
        paint.setNumber(number);
    }

    /**
     * Runs after the superclass constructor, so these density-based values replace any stroke
     * width it set. Text is 16sp in a font loaded from the app assets.
     */
    private void init(DrawAnnotationScaleImageView view) {
        float densityDpi = view.getResources().getDisplayMetrics().densityDpi;
        // Truncated to an int, so 480 dpi gives 5 px and 160 dpi gives 1 px. It also scales the
        // sampling threshold (5x) and the end-tick half length (8x).
        strokeWidth = (int) (densityDpi / 90f);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        textPaint = new TextPaint();
        textPaint.setColor(color);
        textPaint.setTextSize(UnitUtils.spToPx(16F, view.getContext()));
        textPaint.setStrokeWidth(1F);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        Typeface typefaceKosugi = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/ipaexg.ttf");
        textPaint.setTypeface(typefaceKosugi);
        textBound = new Rect(0, 0, 0, 0);
        EPSILON = (int) (densityDpi / 20f);
    }

    @Override
    public void setBaseValue(Double value) {
        paint.setNumber(value);
    }

    @Override
    public Double getBaseValue() {
        return paint.getNumber();
    }


    @Override
    public void touchDown(MotionEvent event) {
        // Only the first pointer starts an interaction. A further pointer going down clears the
        // drag start, so a multi-finger gesture does not draw.
        if (event.getActionIndex() == 0) {
            if (selected) {
                // When selected, the current state is kept in paintObjectOld before a move or
                // scale begins.
                paintObjectOld = exportPaintObject();
                // Move
                pointTouchStart = new PointF(event.getX(), event.getY());
            } else {
                vStart = new PointF(event.getX(), event.getY());
                vPrevious = new PointF(event.getX(), event.getY());
            }
        } else {
            vStart = null;
            vPrevious = null;
        }
    }

    /**
     * View coordinates of the last accepted sample, used to throttle how often points are
     * appended.
     */
    private PointF vPrevious;

    @Override
    public boolean touchMove(MotionEvent event) {
        int pointCount = event.getPointerCount();
        SubsamplingScaleImageView imageView = this.imageView.get();
        // An existing line of at least two points that is in move mode is either scaled, when
        // checkScale finds the touch start within EPSILON of a handle, or moved as a whole.
        if (drawingPaths != null && drawingPaths.size() >= 2 && isMoving()) {
            if (checkScale(drawingPaths, pointTouchStart, imageView, EPSILON, true)) {
                Util.onScale(drawingPaths, pointTouchStart, event, imageView, pointCount, isReverse);
            } else {
                Util.onMove(drawingPaths, pointTouchStart, event, imageView, pointCount);
            }
            setModified(true);
            return false;
        } else if (imageView != null) {
            PointF pp = getSourcePointFromTouch(event);
            if (pp != null) {
                Log.d("Move point", "Source: " + pp.toString());
                PointF from = new PointF(pp.x, pp.y);
                // The drag start converted to source coordinates and copied. It becomes the first
                // point when the list is created.
                PointF end = vStart == null ? null : imageView.viewToSourceCoord(vStart);
                end = end == null ? null : new PointF(end.x, end.y);
                if ((pointCount == 1 && vStart != null && vPrevious != null)) {
                    float toX = Math.abs(event.getX() - vPrevious.x);
                    float toY = Math.abs(event.getY() - vPrevious.y);
                    // A sample is kept only after the finger travels at least 5 * strokeWidth on
                    // either axis since the last kept sample; with strokeWidth 5 that is 25 px.
                    if (toX >= strokeWidth * 5 || toY >= strokeWidth * 5) {
                        if (drawingPaths == null) {
                            drawingPaths = new ArrayList<>();
                            drawingPaths.add(end);
                        }
                        drawingPaths.add(from);
                        vPrevious.x = event.getX();
                        vPrevious.y = event.getY();
                        drawing = true;
                    }
                    isCreate = true;
                } else {
                    // Without a recorded start, for example after a second pointer cleared it, one
                    // pointer returns true and several pointers return false.
                    if (pointCount == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }
                imageView.invalidate();
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void touchEnd() {
        drawing = false;
        // Only the endpoints survive. Samples A, B, C, D become A, D, and that pair is what paint
        // stores.
        if (drawingPaths != null && drawingPaths.size() >= 2) {
            final List<PointF> pp = new ArrayList<>();
            pp.add(drawingPaths.get(0));
            pp.add(drawingPaths.get(drawingPaths.size() - 1));
            drawingPaths = pp;
            paint.setPoints(drawingPaths);
        }
        if (imageView.get() != null) {
            imageView.get().invalidate();
        }

        // Cleared so the next gesture cannot reuse stale start or anchor points.
        vPrevious = null;
        vStart = null;
        pointTouchStart = null;

        super.touchEnd();
    }

    @Override
    public boolean skipTouch() {
        // True once a line exists and no drag is drawing it.
        return drawingPaths != null && !drawing;
    }


    @Override
    public boolean isFinish() {
        // Reads the points in paint, which touchEnd fills, rather than the live sample list.
        return !drawing && paint.getPoints().size() >= 2;
    }

    @Override
    public boolean contains(PointF vFrom) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        boolean visibleHit = false;
        // Endpoints are converted to view coordinates so EPSILON works in screen pixels. A touch
        // hits if it lies near the segment or near either endpoint.
        if (imageView != null && drawingPaths != null && drawingPaths.size() > 0) {
            PointF pp1 = new PointF();
            PointF pp2 = new PointF();
            imageView.sourceToViewCoord(drawingPaths.get(0).x, drawingPaths.get(0).y, pp1);
            imageView.sourceToViewCoord(drawingPaths.get(drawingPaths.size() - 1).x, drawingPaths.get(drawingPaths.size() - 1).y, pp2);

            if (ViewHelper.isPointOnLine(pp1, pp2, vFrom, EPSILON)) {
                visibleHit = true;
            } else if (Util.isTouchPoints(Arrays.asList(pp1, pp2), vFrom, EPSILON)) {
                visibleHit = true;
            }
        }
        return visibleHit;
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.DIM_LINE;
    }

    /**
     * Call from view onDraw
     *
     * @param canvas Canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        if (imageView != null && drawingPaths != null && drawingPaths.size() > 0) {
            drawLine(canvas, drawingPaths);
        }
        super.onDraw(canvas);
    }

    /**
     * Vẽ thước đo
     *
     * @param canvas Canvas
     * @param points Paths
     */
    protected void drawLine(Canvas canvas, List<PointF> points) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        if (imageView == null) return;
        // The leftmost point is passed first, so atan2 yields an angle between -90 and 90 degrees
        // and the rotated label is never upside down. Ticks are strokeWidth * 8 on each side of an
        // endpoint.
        startPoint = new PointF();
        endPoint = new PointF();
        imageView.sourceToViewCoord(points.get(0).x, points.get(0).y, startPoint);
        imageView.sourceToViewCoord(points.get(points.size() - 1).x, points.get(points.size() - 1).y, endPoint);
        drawRulerBase(canvas, startPoint.x < endPoint.x ? startPoint : endPoint, startPoint.x < endPoint.x ? endPoint : startPoint, strokeWidth * 8, selected);
        // The midpoint in view coordinates is kept as popupStickPoint.
        float centerX = Math.abs(startPoint.x - endPoint.x) / 2f + Math.min(startPoint.x, endPoint.x);
        float centerY = Math.abs(startPoint.y - endPoint.y) / 2f + Math.min(startPoint.y, endPoint.y);
        popupStickPoint = new PointF(centerX, centerY);
    }


    /**
     * Vẽ toàn thân thước đo
     *
     * @param canvas Canvas
     * @param start  PointF
     * @param end    PointF
     * @param length Float
     */
    private void drawRulerBase(Canvas canvas, PointF start, PointF end, float length, boolean isSelected) {
        int primaryColor = Color.parseColor("#00ABFF");
        double theta = Math.atan2(end.y - start.y, end.x - start.x);
        double angle = theta * 180 / Math.PI;
        paint.setColor(isSelected ? primaryColor : paint.getStrokeColor());
        paint.setStrokeWidth(strokeWidth);
        drawBarrelAtPoint(canvas, start, angle, (int) length);
        drawBarrelAtPoint(canvas, end, angle, (int) length);
        String str = "";
        if (paint.getNumber() != null && drawingPaths != null && drawingPaths.size() >= 2) {
            // The label is the Util.distanceLine result times the base number, floored to one
            // decimal. For example, 123.47 * 1 gives floor(1234.7) / 10 = 123.4, shown as
            // "123.4mm". The Japanese locale symbols give a '.' separator.
            double scaleRatio = Util.distanceLine(drawingPaths);
            double displayScale = Math.floor(scaleRatio * paint.getNumber() * 10) / 10;
            DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.JAPANESE));
            df.setMinimumFractionDigits(1);
            df.setMaximumFractionDigits(1);
            str = df.format(displayScale).concat("mm");
        }

        float centerX = (start.x + end.x) / 2;
        float centerY = (start.y + end.y) / 2;

        // Measured even for an empty label, so the gap and placement logic below always has a
        // width.
        textPaint.getTextBounds(str.toCharArray(), 0, str.length(), textBound);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(paint.getStrokeColor());
        paint.setStrokeWidth(strokeWidth);
        float x = Math.abs(start.x - end.x);
        float y = Math.abs(start.y - end.y);
        float lineDist = (float) Math.sqrt(Math.pow(Math.abs(start.x - end.x), 2) + Math.pow(Math.abs(start.y - end.y), 2));
        // When the label fits, two segments run inward from the ends and leave a gap for the text.
        // len = (lineDist - textWidth) / 2 - 2 * strokeWidth, so lineDist 200, text 60 and stroke
        // 5 give 60 px per segment. The guard also keeps lineDist above zero for the divisions.
        if (lineDist > textBound.width()) {
            // Leave a gap in the middle of the line for the text
            int s_x = start.x > end.x ? -1 : 1;
            int s_y = start.y > end.y ? -1 : 1;
            float len = (lineDist - textBound.width()) / 2 - (strokeWidth * 2);
            float toX = start.x + s_x * x * len / lineDist;
            float toY = start.y + s_y * y * len / lineDist;
            canvas.drawLine(start.x, start.y, toX, toY, paint);
            s_x = end.x > start.x ? -1 : 1;
            s_y = end.y > start.y ? -1 : 1;
            float endToX = end.x + s_x * x * len / lineDist;
            float endToY = end.y + s_y * y * len / lineDist;
            canvas.drawLine(end.x, end.y, endToX, endToY, paint);

            // The selected highlight is drawn again over the same segments with the wider selected
            // stroke in the primary color.
            if (selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidthSelected);
                paint.setColor(primaryColor);
                canvas.drawLine(start.x, start.y, toX, toY, paint);
                canvas.drawLine(end.x, end.y, endToX, endToY, paint);
            }
        } else {
            // A line too short for its label is drawn whole, and the label is placed beside it
            // instead of inside a gap.
            canvas.drawLine(start.x, start.y, end.x, end.y, paint);
            if (selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidthSelected);
                paint.setColor(primaryColor);
                canvas.drawLine(start.x, start.y, end.x, end.y, paint);
            }
        }
        float textX = centerX - textBound.width() / 2f;
        // In the gap case the baseline sits half the text height below the center, which centers
        // the text on the line. Otherwise the text sits above the line.
        float textY = lineDist > textBound.width() ? centerY + textBound.height() / 2f : centerY - textBound.height() / 2f;
        // The rotation about the midpoint aligns the text with the line, and restore removes it
        // before the handles are drawn.
        canvas.save();
        canvas.rotate((float) angle, centerX, centerY);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(isSelected ? primaryColor : paint.getStrokeColor());
        canvas.drawText(str, textX, textY, textPaint);
        // Black outline around the text
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.BLACK);
        textPaint.setStrokeWidth(1F);
        canvas.drawText(str, textX, textY, textPaint);
        canvas.restore();
        // Handles of radius EPSILON mark both ends, the same size as the touch tolerance.
        if (isSelected) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#00ABFF"));
            canvas.drawCircle(start.x, start.y, EPSILON, paint);
            canvas.drawCircle(end.x, end.y, EPSILON, paint);
        }
    }

    /**
     * Vẽ đoạn thước đo
     *
     * @param canvas Canvas
     * @param point  PointF end point of the ruler
     * @param angle  line angle in degrees
     * @param length Float Length
     */
    private void drawBarrelAtPoint(Canvas canvas, PointF point, double angle, int length) {
        // A horizontal segment of 2 * length centered on the point is rotated by angle + 90, which
        // makes it perpendicular to the line. A length of 40 gives an 80 px tick.
        float pieces[];
        pieces = new float[]{
                point.x - length, point.y,
                point.x + length, point.y
        };
        Matrix m = new Matrix();
        m.setRotate((float) (angle + 90), point.x, point.y);
        m.mapPoints(pieces);
        canvas.drawLine(pieces[0], pieces[1], pieces[2], pieces[3], paint);
    }
}

/*
 * Draws a baseline ruler annotation on a zoomable plan image. The user drags a line, and the label
 * then shows a reference length in millimetres. While the user drags, touchDown and touchMove
 * collect source-image points into drawingPaths, and touchEnd reduces them to the first and last
 * point, which it stores on paint. After that, a selected ruler is moved or scaled through the
 * shared Util helpers. onDraw converts the two source points to view coordinates on every frame,
 * then draws tick marks at each end, a line split around its label, and a rotated text label.
 * getBaseValue divides the entered length by the line's source-space length to give a per-unit
 * scale.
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
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.syravik.gs.photoruction_android.R;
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

public final class DrawRulerBaseAnnotation extends BaseDrawAnnotation {
    /**
     * The label is filled with the line colour and then outlined in black. The fill and outline
     * change this paint's style and colour, so drawRulerBase sets both before each drawText call.
     */
    private TextPaint textPaint;
    private Rect textBound;
    /**
     * Hit-test and move/scale tolerance in view pixels, equal to densityDpi / 8. For example, 480
     * dpi gives 60 px.
     */
    private int EPSILION = 0;
    /**
     * Last accepted touch position in view coordinates, used to measure the minimum drag step. It
     * is only updated when a step is accepted, so small jitters add up until they pass the
     * threshold.
     */
    private PointF vPrevious;

    /**
     * Rebuilds a ruler from a saved PaintObject and copies its ruler length into the paint's
     * number so the label and isFinish see it.
     */
    public DrawRulerBaseAnnotation(DrawAnnotationScaleImageView imageView, PaintObject paintObject) {
        super(imageView, paintObject);
        init(imageView);
        if (paintObject.getNumberRuler() != null) {
            paint.setNumber(paintObject.getNumberRuler());
        }
    }

    /**
     * Creates a new ruler. init runs first, so the style settings below are applied on top of the
     * density-based stroke set there.
     */
    public DrawRulerBaseAnnotation(DrawAnnotationScaleImageView imageView, int color) {
        super(imageView, color);
        init(imageView);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(color);
        paint.setStrokeColor(color);
        paint.setIdentifier("ruler_baseline");
        paint.setAnnotationType(AnnotationType.RULE_LINE);
        paint.setWidth(1);
    }

    private void init(DrawAnnotationScaleImageView imageView) {
        DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
        int densityDpi = metrics.densityDpi;
        // Stroke scales with screen density. For example, 480 dpi gives 480 / 90 = 5.33, truncated
        // to 5 px, which also drives the drag threshold (5 × 5 = 25 px) and the tick half-length
        // (5 × 8 = 40 px).
        strokeWidth = (int) (densityDpi / 90f);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        textPaint = new TextPaint();
        textPaint.setColor(this.color);//set text color
        textPaint.setTextSize(UnitUtils.spToPx(16, imageView.getContext()));//set text size

        textPaint.setStrokeWidth(1f);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTypeface(android.graphics.Typeface.createFromAsset(
                imageView.getContext().getAssets(), "fonts/ipaexg.ttf"));
        textBound = new Rect(0, 0, 0, 0);
        EPSILION = (int) (densityDpi / 8f);
    }

    /**
     * The entered reference length in millimetres, or null until the user supplies one.
     */
    public Double getNumber() {
        return paint.getNumber();
    }

    /**
     * Invalidates the view so the label switches from the placeholder text to the new length on
     * the next frame.
     */
    public void setNumber(Double number) {
        paint.setNumber(number);
        SubsamplingScaleImageView imageView = this.imageView.get();
        if (imageView != null) {
            imageView.invalidate();
        }
    }

    /**
     * Returns millimetres per source-image unit. For example, a 100 mm entry over a line of length
     * 400 gives 0.25. Returns null when no length is entered, when fewer than two points exist, or
     * when the distance is zero, which avoids dividing by zero.
     */
    public Double getBaseValue() {
        if (paint.getNumber() == null || paint.getPoints().size() < 2) {
            return null;
        }
        double distanceLine = Util.distanceLine(paint.getPoints());
        if (distanceLine > 0) {
            return paint.getNumber() / distanceLine;
        }
        return null;
    }

    @Override
    public void touchDown(MotionEvent event) {
        // Only the primary pointer starts a gesture. A second finger clears the start points, so a
        // pinch never begins a new line.
        if (event.getActionIndex() == 0) {
            if (selected) {
                // A selected ruler snapshots its current state before it is edited, and records
                // where the drag began for the move/scale math.
                paintObjectOld = this.exportPaintObject();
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

    @Override
    public boolean touchMove(MotionEvent event) {
        boolean ret = false;
        int pointerCount = event.getPointerCount();
        SubsamplingScaleImageView imageView = this.imageView.get();
        // An existing line being moved: checkScale, with a tolerance of half EPSILION, chooses
        // between scaling through Util.onScale and translating through Util.onMove.
        if (drawingPaths != null && drawingPaths.size() >= 2 && isMoving()) {
            boolean scale = checkScale(drawingPaths, pointTouchStart, imageView, EPSILION/2, true);
            if (scale) {
                Util.onScale(drawingPaths, pointTouchStart, event, imageView, pointerCount, isReverse);
            } else {
                Util.onMove(drawingPaths, pointTouchStart,event, imageView, pointerCount);
            }
            setModified(true);
        } else {
            if (imageView != null) {
                PointF touchPoint = getSourcePointFromTouch(event);
                if (touchPoint == null) return ret;
                PointF v = new PointF(touchPoint.x, touchPoint.y);

                // The drag start is kept in view coordinates and converted here. vStartPre is a
                // separate copy, so drawingPaths does not hold the same object the method started
                // from.
                PointF vStart = this.vStart == null ? null : imageView.viewToSourceCoord(this.vStart);
                PointF vStartPre = new PointF();
                if (vStart == null) {
                    vStartPre = null;
                } else {
                    vStartPre.x = vStart.x;
                    vStartPre.y = vStart.y;
                }

                // Only single-finger drags draw. The method reports the event as handled even when
                // no point was added.
                if (pointerCount == 1) {
                    boolean isDrawMove = false;
                    if (this.vStart != null && vPrevious != null) {
                        float mDiffX = Math.abs(event.getX() - vPrevious.x);
                        float mDiffY = Math.abs(event.getY() - vPrevious.y);
                        // A point is added only after the finger moves at least five stroke widths
                        // from the last accepted point on either axis. This keeps the point list
                        // small.
                        if (mDiffX >= strokeWidth * 5 || mDiffY >= strokeWidth * 5) {
                            isDrawMove = true;
                        }

                        if (isDrawMove) {
                            if (drawingPaths == null) {
                                // The list is seeded with the start point on the first accepted
                                // move, so it always starts at the touch-down position.
                                drawingPaths = new ArrayList<>();
                                drawingPaths.add(vStartPre);
                            }
                            drawingPaths.add(v);
                            vPrevious.x = event.getX();
                            vPrevious.y = event.getY();
                            drawing = true;
                        }

                        isCreate = true;
                        imageView.invalidate();
                    }
                    return true;
                }
            }
        }
        return ret;
    }

    @Override
    public void touchEnd() {
        drawing = false;
        // Only the endpoints matter for a straight ruler, so the collected points are reduced to
        // first and last before they are saved on paint.
        if (drawingPaths != null && drawingPaths.size() >= 2) {
            List<PointF> newPoints = new ArrayList<>();
            newPoints.add(drawingPaths.get(0));
            newPoints.add(drawingPaths.get(drawingPaths.size() - 1));
            drawingPaths = newPoints;

            paint.setPoints(drawingPaths);
        }
        if (imageView.get() != null) {
            imageView.get().invalidate();
        }
        // Gesture state is cleared before the base class finishes the touch, so the next touchDown
        // starts fresh.
        vPrevious = null;
        vStart = null;
        pointTouchStart = null;
        super.touchEnd();
    }

    @Override
    public boolean skipTouch() {
        // Once a line exists and is not being drawn, further touches are not treated as drawing
        // input.
        return drawingPaths != null && !drawing;
    }

    @Override
    public boolean isFinish() {
        // The ruler only counts as complete once it has points and a length entry.
        return !drawing && paint.getPoints().size() > 0 && paint.getNumber() != null;
    }

    @Override
    public boolean contains(PointF annotationPoint) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        if (imageView != null && drawingPaths != null && drawingPaths.size() > 0) {
            PointF s0 = new PointF();
            PointF e0 = new PointF();
            imageView.sourceToViewCoord(drawingPaths.get(0).x, drawingPaths.get(0).y, s0);
            imageView.sourceToViewCoord(drawingPaths.get(drawingPaths.size() - 1).x,
                    drawingPaths.get(drawingPaths.size() - 1).y, e0);

            // Hit-test in view coordinates: near the line within EPSILION, or near either endpoint
            // within half EPSILION.
            return ViewHelper.isPointOnLine(s0, e0, annotationPoint, EPSILION)
                    || Util.isTouchPoints(Arrays.asList(s0, e0), annotationPoint, EPSILION / 2.0F);
        }
        return false;
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.RULE_LINE;
    }

    @Override
    public void onDraw(Canvas canvas) {
        DrawAnnotationScaleImageView iv = this.imageView.get();
        if (iv != null && drawingPaths != null && drawingPaths.size() > 0) {
            drawLine(canvas, drawingPaths);
        }
        super.onDraw(canvas);
    }

    protected void drawLine(Canvas canvas, List<PointF> points) {
        DrawAnnotationScaleImageView iv = this.imageView.get();
        if (iv == null) {
            return;
        }
        startPoint = new PointF();
        endPoint = new PointF();
        // Points are stored in source-image coordinates and are converted on every frame, so the
        // ruler follows pan and zoom.
        iv.sourceToViewCoord(points.get(0).x, points.get(0).y, startPoint);
        iv.sourceToViewCoord(points.get(points.size() - 1).x, points.get(points.size() - 1).y, endPoint);

        // The leftmost point is passed as start, so the angle stays between -90 and 90 degrees and
        // the rotated label never reads upside down.
        drawRulerBase(canvas, startPoint.x < endPoint.x ? startPoint : endPoint,
                startPoint.x < endPoint.x ? endPoint : startPoint, strokeWidth * 8, selected);
        // The popup anchor is the midpoint of the line in view coordinates.
        float popupStickX = Math.abs(startPoint.x - endPoint.x) / 2 + Math.min(startPoint.x, endPoint.x) + 0;
        float popupStickY = Math.abs(startPoint.y - endPoint.y) / 2 + Math.min(startPoint.y, endPoint.y) + 0;
        popupStickPoint = new PointF(popupStickX, popupStickY);
    }

    private void drawRulerBase(Canvas canvas, PointF start, PointF end, float line, boolean isSelected) {
        // Angle of the line in degrees, used both for the tick marks and to rotate the label.
        double angle = (Math.atan2(end.y - start.y, end.x - start.x) * 180.0 / Math.PI);

        int selectColor = Color.parseColor("#00ABFF");
        paint.setColor(isSelected ? selectColor : paint.getStrokeColor());
        paint.setStrokeWidth(strokeWidth);
        drawXatPoint(canvas, start, angle, (int) line);
        drawXatPoint(canvas, end, angle, (int) line);
        String ruleBaseStr = "";
        DrawAnnotationScaleImageView iv = this.imageView.get();
        if (iv != null && iv.getContext() != null) {
            ruleBaseStr = iv.getContext().getString(R.string.annotation_base_line);
        }
        if (paint.getNumber() != null) {
            // The length is formatted with at least one decimal digit, so 12 becomes "12.0mm" and
            // 12.345 becomes "12.345mm". Without a length, the placeholder string resource is
            // shown instead.
            DecimalFormat sdf = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.JAPANESE));
            sdf.setMinimumFractionDigits(1);
            sdf.setMaximumFractionDigits(340);
            String numberStr = sdf.format(paint.getNumber());
            ruleBaseStr = numberStr + "mm";
        }

        float x = (start.x + end.x) / 2;
        float y = (start.y + end.y) / 2;
        textPaint.getTextBounds(ruleBaseStr.toCharArray(), 0, ruleBaseStr.length(), textBound);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(paint.getStrokeColor());
        paint.setStrokeWidth(strokeWidth);

        float widthLine = Math.abs(start.x - end.x);
        float heightLine = Math.abs(start.y - end.y);
        float distance = (float) Math.sqrt(Math.pow(Math.abs(start.x - end.x), 2) + Math.pow(Math.abs(start.y - end.y), 2));
        // When the line is longer than the label, it is drawn as two segments that leave a gap for
        // the text.
        if (distance > textBound.width()) {
            // Each segment's inset from its end is half of the leftover length minus two strokes.
            // For example, a 300 px line, a 100 px label and a 5 px stroke give (300 − 100) / 2 −
            // 10 = 90, which leaves a 120 px gap.
            float distanceTextW = (distance - textBound.width()) / 2;
            distanceTextW -= strokeWidth * 2;
            // The inset is split into x and y parts in proportion to the line's width and height,
            // moving toward the other end.
            float xStart = start.x + (start.x > end.x ? -1 : 1) * widthLine * distanceTextW / distance;
            float yStart = start.y + (start.y > end.y ? -1 : 1) * heightLine * distanceTextW / distance;
            canvas.drawLine(start.x, start.y, xStart, yStart, paint);

            float xEnd = end.x + (end.x > start.x ? -1 : 1) * widthLine * distanceTextW / distance;
            float yEnd = end.y + (end.y > start.y ? -1 : 1) * heightLine * distanceTextW / distance;

            canvas.drawLine(end.x, end.y, xEnd, yEnd, paint);
            if (isSelected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidthSelected);
                paint.setColor(selectColor);
                canvas.drawLine(start.x, start.y, xStart, yStart, paint);
                canvas.drawLine(end.x, end.y, xEnd, yEnd, paint);
            }
        } else {
            // When the label is wider than the line, the line is drawn whole and the label is
            // placed above it instead of centred on it.
            canvas.drawLine(start.x, start.y, end.x, end.y, paint);
            if (isSelected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidthSelected);
                paint.setColor(selectColor);
                canvas.drawLine(start.x, start.y, end.x, end.y, paint);
            }
        }

        // The text is centred horizontally on the midpoint. Its baseline drops half the text
        // height to sit on the line, or rises half the height to sit above a short line.
        x = x - textBound.width() / 2f;
        if (distance > textBound.width()) {
            y = y + textBound.height() / 2f;
        } else {
            y = y - textBound.height() / 2f;
        }
        canvas.save();
        // The rotation is about the midpoint, so the text follows the line's slope. restore undoes
        // it before the handles are drawn.
        canvas.rotate((float) (angle), (start.x + end.x) / 2, (start.y + end.y) / 2);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(isSelected ? selectColor : paint.getStrokeColor());
        canvas.drawText(ruleBaseStr, x, y, textPaint);

        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.BLACK);
        textPaint.setStrokeWidth(1f);
        canvas.drawText(ruleBaseStr, x, y, textPaint);
        canvas.restore();

        // A selected ruler shows filled handle circles at both ends.
        if (isSelected) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#00ABFF"));
            canvas.drawCircle(start.x, start.y, strokeWidth * 4, paint);
            canvas.drawCircle(end.x, end.y, strokeWidth * 4, paint);
        }
    }

    /**
     * Draws two strokes of length 2 × line through the point. The first is perpendicular to the
     * ruler (angle + 90); the second is 30 degrees past perpendicular (angle + 120).
     */
    private void drawXatPoint(Canvas canvas, PointF endPoint, double angle, int line) {
        float[] xs = new float[]{endPoint.x - line, endPoint.y, endPoint.x + line, endPoint.y};
        float[] xs2 = new float[]{endPoint.x - line, endPoint.y, endPoint.x + line, endPoint.y};
        Matrix m = new Matrix();
        m.setRotate((float) (angle + 90), endPoint.x, endPoint.y);
        m.mapPoints(xs);
        canvas.drawLine(xs[0], xs[1], xs[2], xs[3], paint);
        m.setRotate((float) (angle + 120), endPoint.x, endPoint.y);
        m.mapPoints(xs2);
        canvas.drawLine(xs2[0], xs2[1], xs2[2], xs2[3], paint);
    }
}

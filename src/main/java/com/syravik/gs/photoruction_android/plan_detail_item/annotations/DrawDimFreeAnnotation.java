/*
 * Draws a freehand measuring stroke on the plan view and labels it with a length in millimetres.
 * While it is unselected, single-finger moves append source-coordinate points to drawingPaths, and
 * each touchMove also copies them into paint. Once it is selected, touchDown records the
 * view-space bounding box from the last onDraw and chooses between moving the stroke and scaling
 * it from a corner. The label is the summed source length of the points times paint's number.
 * onDraw must run before a selected gesture, because rectF is only set there.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.MotionEvent;

import com.syravik.gs.photoruction_android.plan_detail_item.Common.DimensionMeasurable;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.plan_detail_item.Util.Util;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class DrawDimFreeAnnotation extends BaseDrawAnnotation implements DimensionMeasurable {
    /**
     * Scratch objects reused by drawFreeLine so that no path or points are created per frame.
     */
    private final Path vPath = new Path();
    private final PointF vPoint = new PointF();
    private PointF vPrev = new PointF();
    private PointF vPrevious;
    /**
     * View-space bounds of the stroke from the last onDraw; hit tests, handles and scaling all
     * read it.
     */
    private RectF rectF = new RectF();
    private Rect textBound;
    private TextPaint textPaint;
    private DecimalFormat decimalFormat;
    /**
     * Touch tolerance and handle radius in pixels, dpi/20; e.g. 480 dpi gives 24.
     */
    private float EPSILON;
    private boolean isScale;
    /**
     * During a selected gesture, the source positions of the box's top-left (index 0) and
     * bottom-right (index 1) corners.
     */
    private List<PointF> list = new ArrayList<>();

    public DrawDimFreeAnnotation(DrawAnnotationScaleImageView imageView, int color, Double baseValue) {
        super(imageView, color);
        init(imageView);
        // Only this constructor sets style, type and width; the PaintObject one keeps what the
        // object carries and replaces only the number.
        paint.setColor(color);
        paint.setAnnotationType(getAnnotationType());
        paint.setStyle(Paint.Style.STROKE);
        paint.setNumber(baseValue);
        paint.setWidth(1);
    }

    public DrawDimFreeAnnotation(DrawAnnotationScaleImageView imageView, PaintObject paintObject, Double baseValue) {
        super(imageView, paintObject);
        init(imageView);
        paint.setNumber(baseValue);
    }

    private void init(DrawAnnotationScaleImageView imageView) {
        float dpi = imageView.getResources().getDisplayMetrics().densityDpi;
        EPSILON = dpi / 20f;
        // Truncated to int; 480 dpi gives 5.33, so 5.
        strokeWidth = (int) (dpi / 90f);

        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        textPaint = new TextPaint();
        textPaint.setColor(color);
        textPaint.setTextSize(UnitUtils.spToPx(16f, imageView.getContext()));
        textPaint.setStrokeWidth(1);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTypeface(Typeface.createFromAsset(imageView.getContext().getAssets(), "fonts/ipaexg.ttf"));
        textBound = new Rect(0, 0, 0, 0);
        // One fixed fraction digit, so 61 is shown as "61.0".
        decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.JAPANESE));
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setMaximumFractionDigits(1);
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
    public AnnotationType getAnnotationType() {
        return AnnotationType.DIM_FREE;
    }

    @Override
    public void touchDown(MotionEvent motionEvent) {
        int pointerIndex = motionEvent.getActionIndex();
        // Only the first pointer's down counts; a second finger clears vStart and vPrevious, which
        // halts point collection in touchMove.
        if (pointerIndex == 0) {
            if (selected) {
                SubsamplingScaleImageView imageView = this.imageView.get();
                pointTouchStart = new PointF(motionEvent.getX(), motionEvent.getY());
                list.clear();
                // The corners are stored in source coordinates so they stay valid if the view pans
                // or zooms during the drag.
                list.add(imageView.viewToSourceCoord(rectF.left, rectF.top));
                list.add(imageView.viewToSourceCoord(rectF.left + rectF.width(), rectF.top + rectF.height()));
                isScale = checkScale(list, pointTouchStart, imageView, (int) EPSILON, false);
                paintObjectOld = exportPaintObject();
            } else {
                vStart = new PointF(motionEvent.getX(), motionEvent.getY());
                vPrevious = new PointF(motionEvent.getX(), motionEvent.getY());
            }

        } else {
            vStart = null;
            vPrevious = null;

        }
    }

    @Override
    public boolean touchMove(MotionEvent motionEvent) {
        SubsamplingScaleImageView imageView = this.imageView.get();
        boolean isMoved = false;
        if (imageView != null) {
            int pointCount = motionEvent.getPointerCount();
            if (isMoving()) {
                if (isScale) {
                    onScale(motionEvent, imageView, pointCount);
                } else {
                    isMoved = onMove(motionEvent, imageView, pointCount);
                }

                setModified(true);
            } else {
                // A touch that maps to no source point falls back to (0,0).
                PointF point = getSourcePointFromTouch(motionEvent);
                PointF sPoint = new PointF(point != null ? point.x : 0, point != null ? point.y : 0);
                if (pointCount == 1 && vStart != null && vPrevious != null) {
                    float dx = Math.abs(motionEvent.getX() - vPrevious.x);
                    float dy = Math.abs(motionEvent.getY() - vPrevious.y);
                    float dpi = imageView.getResources().getDisplayMetrics().densityDpi;
                    float MINIMUM_DISTANCE = dpi / 90f;

                    // A point is added only after the finger has moved dpi/90 pixels on either
                    // axis since the last added one; smaller jitter is dropped.
                    if (dx >= MINIMUM_DISTANCE || dy >= MINIMUM_DISTANCE) {
                        if (drawingPaths == null) {
                            drawingPaths = new ArrayList<>();
                            // The first accepted point is added twice, so the list at once holds
                            // the two points that onDraw and drawFreeLine need.
                            drawingPaths.add(sPoint);
                        }
                        drawingPaths.add(sPoint);
                        vPrevious.x = motionEvent.getX();
                        vPrevious.y = motionEvent.getY();
                        drawing = true;
                    }
                    if (drawingPaths != null) {
                        paint.setPoints(drawingPaths);
                    }
                    isCreate = true;
                    imageView.invalidate();

                } else if (pointCount != 1) {
                    // A multi-finger move returns false; every single-finger move returns true,
                    // even below the threshold.
                    return isMoved;
                }
                isMoved = true;
            }

        }
        return isMoved;
    }

    @Override
    public void touchEnd() {
        if (drawingPaths != null) {
            // The finished stroke goes to the paint, and drawingPaths then follows the paint's
            // points, as for an annotation loaded from a PaintObject, so a later move or scale stays.
            List<PointF> list = new ArrayList<>(drawingPaths);
            paint.setPoints(list);
            drawingPaths = paint.getPoints();
        }

        if (imageView.get() != null) {
            imageView.get().invalidate();
        }
        // All gesture state is reset so the next touchDown chooses drawing, moving or scaling
        // anew.
        isScale = false;
        drawing = false;
        vPrevious = null;
        vStart = null;
        pointTouchStart = null;
        list.clear();
        super.touchEnd();
    }

    @Override
    public boolean contains(PointF point) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        // The point is in view coordinates: selected corner handles are tested first, then each
        // stored vertex, both within EPSILON.
        if (imageView != null && paint.getPoints().size() > 0) {
            if (selected) {
                List<PointF> listPointFHit = Arrays.asList(
                        new PointF(rectF.left, rectF.top),
                        new PointF(rectF.left, rectF.bottom),
                        new PointF(rectF.right, rectF.top),
                        new PointF(rectF.right, rectF.bottom)
                );
                for (PointF hit : listPointFHit) {
                    if (Util.isTouchPoint(hit, point, EPSILON)) {
                        return true;
                    }
                }
            }
            // Only vertices are tested, not the segments between them, so a touch between
            // far-apart points misses.
            for (PointF hit : paint.getPoints()) {
                PointF vHit = new PointF();
                imageView.sourceToViewCoord(hit, vHit);
                if (Util.isTouchPoint(vHit, point, EPSILON)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        // Fewer than two points draws nothing, not even the base class's part.
        if (imageView != null && paint.getPoints().size() >= 2) {
            RectF rectF = drawFreeLine(paint.getPoints(), canvas, imageView);
            if (rectF != null) {
                // Kept for contains and touchDown, which rely on the box drawn in this frame.
                this.rectF = rectF;
                if (selected) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#FF00ABFF"));
                    canvas.drawCircle(this.rectF.left, this.rectF.top, EPSILON, paint);
                    canvas.drawCircle(this.rectF.left, this.rectF.top + this.rectF.height(), EPSILON, paint);
                    canvas.drawCircle(this.rectF.left + this.rectF.width(), this.rectF.top, EPSILON, paint);
                    canvas.drawCircle(this.rectF.left + this.rectF.width(), this.rectF.top + this.rectF.height(), EPSILON, paint);
                }

                if (paint.getNumber() != null) {
                    double distance = calculateTotalDistance(paint.getPoints());
                    // Length is floored to one decimal; e.g. distance 123.456 and number 0.5 give
                    // 61.728, then 61.7, shown as "61.7mm".
                    double baseValueCalc = Math.floor((distance * paint.getNumber()) * 10.0) / 10.0;
                    String text = decimalFormat.format(baseValueCalc).concat("mm");
                    textPaint.getTextBounds(text.toCharArray(), 0, text.length(), textBound);
                    // Centres the text on the bounds horizontally; top is used as the baseline,
                    // which sits half the text height above the centre.
                    float left = Math.abs(rectF.right - rectF.left) / 2 + rectF.left - textBound.width() / 2f;
                    float top = Math.abs(rectF.bottom - rectF.top) / 2 + rectF.top - textBound.height() / 2f;
                    //value draw
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setColor(selected ? Color.parseColor("#FF00ABFF") : color);
                    canvas.drawText(text, left, top, textPaint);
                    //end value draw

                    //border value draw
                    textPaint.setStyle(Paint.Style.STROKE);
                    // The black outline is drawn after the fill so that it stays visible on top of
                    // it.
                    textPaint.setColor(Color.BLACK);
                    textPaint.setStrokeWidth(1);
                    canvas.drawText(text, left, top, textPaint);
                    //end border value draw
                }

                float left = this.rectF.left + this.rectF.width() / 2;
                float top = this.rectF.top;
                // The popup anchor is the top centre of the stroke's bounds.
                popupStickPoint.set(left, top);
            }
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean skipTouch() {
        // True once a stroke exists and no drawing, moving or scaling gesture is active; isFinish
        // tests the same.
        return drawingPaths != null && !drawing;
    }

    @Override
    public boolean isFinish() {
        return !drawing && drawingPaths != null;
    }


    private boolean onMove(MotionEvent motionEvent, SubsamplingScaleImageView imageView, int pointCount) {
        boolean isMoved = false;
        // Offset since the last move event, as pointTouchStart is reset at the end, so each call
        // moves the stroke by one step.
        float xOffsetView = motionEvent.getX() - pointTouchStart.x;
        float yOffsetView = motionEvent.getY() - pointTouchStart.y;

        if (pointCount == 1) {
            float xTempMax = 0f;
            float yTempMax = 0f;
            // The paint's own list is edited in place, so the move shows at once without another
            // setPoints.
            List<PointF> list = paint.getPoints();
            for (int i = 0; i < list.size(); i++) {
                PointF vPoint = new PointF();
                imageView.sourceToViewCoord(list.get(i).x, list.get(i).y, vPoint);
                PointF sPoint = imageView.viewToSourceCoord(vPoint.x + xOffsetView, vPoint.y + yOffsetView);
                if (sPoint != null) {
                    list.set(i, sPoint);
                    // Tracks the largest overshoot past each image edge: negative beyond left or
                    // top, positive beyond right or bottom.
                    if (sPoint.y < 0 && sPoint.y < yTempMax) {
                        yTempMax = sPoint.y;
                    } else if (sPoint.y > imageView.getSHeight() && yTempMax < sPoint.y - imageView.getSHeight()) {
                        yTempMax = sPoint.y - imageView.getSHeight();
                    }
                    if (sPoint.x < 0 && sPoint.x < xTempMax) {
                        xTempMax = sPoint.x;
                    } else if (sPoint.x > imageView.getSWidth() && xTempMax < sPoint.x - imageView.getSWidth()) {
                        xTempMax = sPoint.x - imageView.getSWidth();
                    }
                }
            }
            // All points shift back by the overshoot so the stroke stays inside the image; e.g.
            // width 1000 and furthest x 1030 shift every x by -30.
            if (xTempMax != 0 || yTempMax != 0) {
                for (PointF point : list) {
                    point.set(point.x - xTempMax, point.y - yTempMax);
                }
            }
            pointTouchStart.set(motionEvent.getX(), motionEvent.getY());
            isMoved = true;
            drawing = true;
            imageView.invalidate();
        }
        return isMoved;
    }

    private void onScale(MotionEvent motionEvent, SubsamplingScaleImageView imageView, int pointCount) {
        PointF point = Util.getSourcePointFromTouch(motionEvent.getX(), motionEvent.getY(), imageView);
        if (point == null) return;
        // The touch is mapped to source and back, so the offset uses the point returned by
        // Util.getSourcePointFromTouch.
        PointF vEnd = imageView.sourceToViewCoord(point);
        float xOffsetView = (vEnd != null ? vEnd.x : motionEvent.getX()) - pointTouchStart.x;
        float yOffsetView = (vEnd != null ? vEnd.y : motionEvent.getY()) - pointTouchStart.y;
        PointF vPoint = new PointF();
        imageView.sourceToViewCoord(list.get(0), vPoint);
        // Box size as top-left minus bottom-right, so both are negative or zero.
        float xo = list.get(0).x - list.get(list.size() - 1).x;
        float yo = list.get(0).y - list.get(list.size() - 1).y;
        if (pointCount == 1) {
            List<PointF> listOld = paint.getPoints();
            for (int i = 0; i < listOld.size(); i++) {
                PointF vPoint1 = new PointF();
                float xTempMax = listOld.get(i).x - list.get(list.size() - 1).x;
                float yTempMax = listOld.get(i).y - list.get(list.size() - 1).y;
                imageView.sourceToViewCoord(listOld.get(i).x, listOld.get(i).y, vPoint1);
                // Each point moves by its share of the offset, (point - bottomRight)/(topLeft -
                // bottomRight): 1 at top-left, 0 at bottom-right; e.g. x 200 in a box 100..300
                // moves half the drag. A zero-size axis gets weight 0.
                PointF sPoint = imageView.viewToSourceCoord(vPoint1.x + (xo != 0 ? xTempMax / xo : 0) * xOffsetView, vPoint1.y + (yo != 0 ? yTempMax / yo : 0) * yOffsetView);
                listOld.set(i, sPoint);

            }
            pointTouchStart.set(vEnd != null ? vEnd.x : motionEvent.getX(), vEnd != null ? vEnd.y : motionEvent.getY());
            if (list != null && list.size() >= 2) {
                // The stored top-left corner follows the drag, so the next event's weights use the
                // new box.
                list.set(0, imageView.viewToSourceCoord(vPoint.x + xOffsetView, vPoint.y + yOffsetView));
            }
            drawing = true;
            imageView.invalidate();
        }
    }

    private RectF drawFreeLine(List<PointF> points, Canvas canvas, DrawAnnotationScaleImageView imageView) {
        if (points.size() >= 2) {
            RectF rectF = new RectF();
            vPath.reset();
            imageView.sourceToViewCoord(points.get(0).x, points.get(0).y, vPrev);
            vPath.moveTo(vPrev.x, vPrev.y);

            for (int i = 1; i < points.size(); i++) {
                imageView.sourceToViewCoord(points.get(i).x, points.get(i).y, vPoint);
                // The previous point is the control and the midpoint is the end, so the curve
                // passes through the midpoints. It ends midway between the last two points, not at
                // the last one.
                vPath.quadTo(vPrev.x, vPrev.y, (vPoint.x + vPrev.x) / 2, (vPoint.y + vPrev.y) / 2);
                vPrev.set(vPoint);
            }
            paint.setColor(selected ? Color.parseColor("#FF00ABFF") : color);
            // Alpha is applied after setColor, which would otherwise replace it with the colour's
            // own alpha.
            paint.setAlpha(paint.getOpacity());
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(vPath, paint);
            vPath.computeBounds(rectF, true);
            paint.setStyle(Paint.Style.FILL);
            PointF v1 = imageView.sourceToViewCoord(points.get(0));
            PointF v2 = imageView.sourceToViewCoord(points.get(points.size() - 1));

            if (v1 != null) {
                // Filled diamonds mark the first and last stored points.
                drawRect(canvas, v1, EPSILON / 3, paint);
            }
            if (v2 != null) {
                drawRect(canvas, v2, EPSILON / 3, paint);
            }
            return rectF;
        }
        return null;
    }

    private void drawRect(Canvas canvas, PointF aCenter, float aDiameter, Paint aPaint) {

        canvas.save();

        // Rotating the canvas about the centre turns the square into a diamond; save and restore
        // keep the rotation from reaching later drawing.
        canvas.rotate(45.0f, aCenter.x, aCenter.y);

        // aDiameter is used as half the side, so the square spans 2*aDiameter.
        canvas.drawRect(
                aCenter.x - aDiameter,
                aCenter.y - aDiameter,
                aCenter.x + aDiameter,
                aCenter.y + aDiameter,
                aPaint
        );

        canvas.restore();
    }

    /**
     * Sums Util.distanceLine over consecutive pairs in source coordinates, so the result does not
     * change with zoom; fewer than two points give 0.
     */
    private double calculateTotalDistance(List<PointF> listFreeHandPointFs) {
        double total = 0;
        if (listFreeHandPointFs.size() >= 2) {
            for (int i = 0; i < listFreeHandPointFs.size() - 1; i++) {
                PointF point1 = listFreeHandPointFs.get(i);
                PointF point2 = listFreeHandPointFs.get(i + 1);
                double distance = Util.distanceLine(Arrays.asList(point1, point2));
                total += distance;
            }
        }
        return total;
    }

}

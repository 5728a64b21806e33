/*
 * Lets the user draw, select, move and resize a rectangle annotation on a zoomable plan image.
 * drawingPaths holds points in image (source) coordinates, while vStart and vPrevious hold the
 * gesture start and last recorded corner in view coordinates. touchDown starts a gesture.
 * touchMove either records corners or, for a selected shape being moved, hands the points to Util
 * to move or resize. touchEnd reduces the points to the first and last corner. drawShape converts
 * those two corners to view coordinates on every draw, so the rectangle follows zoom and pan.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.plan_detail_item.Util.Util;
import com.syravik.gs.photoruction_android.plan_detail_item.ViewHelper;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rectangle annotation: the two stored points are opposite corners, and the other two corners are
 * derived from them.
 */
public class DrawRectAnnotation extends BaseDrawAnnotation {
    /**
     * View position of the last recorded corner, used to measure travel; null outside a one-finger
     * drawing gesture.
     */
    private PointF vPrevious;

    public DrawRectAnnotation(DrawAnnotationScaleImageView imageView, PaintObject paintObject) {
        super(imageView, paintObject);
        init(imageView);
    }

    public DrawRectAnnotation(DrawAnnotationScaleImageView imageView, int color) {
        super(imageView, color);
        init(imageView);
        paint.setColor(color);
        paint.setStrokeColor(color);
    }

    private void init(DrawAnnotationScaleImageView imageView) {
        // Stroke width scales with screen density and is truncated, e.g. densityDpi 480 gives 16
        // px and 160 gives 5 (5.33 truncated).
        strokeWidth = (int) (imageView.getResources().getDisplayMetrics().densityDpi / 30.0f);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.SHAPE_RECT;
    }

    @Override
    public void touchDown(MotionEvent event) {
        // Only the first pointer starts a gesture; a second finger clears the start points.
        if (event.getActionIndex() == 0) {
            if (selected) {
                // Keeps the state from before a move or resize; pointTouchStart is the reference
                // point later passed to Util.onMove and Util.onScale.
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
        // A selected rectangle is resized from a touched corner and moved otherwise.
        if (drawingPaths != null && drawingPaths.size() >= 2 && isMoving()) {
            if (checkScale(drawingPaths, pointTouchStart, imageView, strokeWidth, false)) {
                Util.onScale(drawingPaths, pointTouchStart, event, imageView, pointerCount, false);
            } else {
                ret = Util.onMove(drawingPaths, pointTouchStart, event, imageView, pointerCount);
            }
            // Marked modified after either a resize or a move, even when Util.onMove returned
            // false.
            setModified(true);
        } else if (imageView != null) {
            // A touch that cannot be mapped to image coordinates ends the move with false.
            PointF touchPoint = getSourcePointFromTouch(event);
            if (touchPoint == null) return ret;
            PointF v = new PointF(touchPoint.x, touchPoint.y);
            // vStart is converted to image coordinates here, so the first stored point is the
            // gesture start in image space.
            PointF sStart = this.vStart == null ? null : imageView.viewToSourceCoord(this.vStart);
            PointF sStartPoint = sStart == null ? null : new PointF(sStart.x, sStart.y);

            if (pointerCount == 1) {
                if (this.vStart != null && vPrevious != null) {
                    float diffX = Math.abs(event.getX() - vPrevious.x);
                    float diffY = Math.abs(event.getY() - vPrevious.y);
                    // A corner is recorded after 5 stroke widths of travel on either axis.
                    if (diffX >= strokeWidth * 5 || diffY >= strokeWidth * 5) {
                        // The list is created only on the first threshold crossing, so a tap
                        // without travel leaves drawingPaths null and isFinish false.
                        if (drawingPaths == null) {
                            drawingPaths = new ArrayList<>();
                            drawingPaths.add(sStartPoint);
                        }
                        // With strokeWidth 16, a corner is added after each 80 px of travel; only
                        // the first and last corners survive touchEnd.
                        drawingPaths.add(v);
                        // Moved only when a corner is recorded, so travel is measured from the
                        // last recorded corner, not from the last event.
                        vPrevious.x = event.getX();
                        vPrevious.y = event.getY();
                        drawing = true;
                    }
                    isCreate = true;
                    imageView.invalidate();
                }
                // One-finger moves return true; with two or more pointers the method falls through
                // and returns false.
                return true;
            }
        }
        return ret;
    }

    @Override
    public void touchEnd() {
        drawing = false;
        if (drawingPaths != null && drawingPaths.size() >= 2) {
            // Keeps the two opposite corners, e.g. [start, a, b, end] becomes [start, end].
            List<PointF> newPoints = new ArrayList<>();
            newPoints.add(drawingPaths.get(0));
            newPoints.add(drawingPaths.get(drawingPaths.size() - 1));
            drawingPaths = newPoints;
            paint.setPoints(drawingPaths);
        }
        if (imageView.get() != null) {
            imageView.get().invalidate();
        }
        // Gesture state is cleared before super.touchEnd runs.
        vPrevious = null;
        vStart = null;
        pointTouchStart = null;
        super.touchEnd();
    }

    @Override
    public boolean skipTouch() {
        // True once a shape exists and no drawing is in progress; the same condition as isFinish.
        return drawingPaths != null && !drawing;
    }

    @Override
    public boolean isFinish() {
        return !drawing && drawingPaths != null;
    }

    @Override
    public boolean contains(PointF pointF) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        if (imageView != null && drawingPaths != null && drawingPaths.size() > 0) {
            // p0 and p2 are the stored corners in view coordinates; p1 and p3 are derived, e.g. p0
            // (10,20) and p2 (110,80) give p1 (110,20) and p3 (10,80).
            PointF p0 = new PointF();
            PointF p2 = new PointF();
            imageView.sourceToViewCoord(drawingPaths.get(0).x, drawingPaths.get(0).y, p0);
            imageView.sourceToViewCoord(drawingPaths.get(drawingPaths.size() - 1).x, drawingPaths.get(drawingPaths.size() - 1).y, p2);
            PointF p1 = new PointF(p2.x, p0.y);
            PointF p3 = new PointF(p0.x, p2.y);
            // Tolerance is 4 stroke widths for any of the four edges or corners.
            int tolerance = strokeWidth * 4;
            return ViewHelper.isPointOnLine(p0, p1, pointF, tolerance)
                    || ViewHelper.isPointOnLine(p1, p2, pointF, tolerance)
                    || ViewHelper.isPointOnLine(p2, p3, pointF, tolerance)
                    || ViewHelper.isPointOnLine(p3, p0, pointF, tolerance)
                    || Util.isTouchPoints(Arrays.asList(p0, p1, p2, p3), pointF, tolerance);
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        DrawAnnotationScaleImageView iv = this.imageView.get();
        if (iv != null && drawingPaths != null && drawingPaths.size() > 0) {
            drawShape(canvas, drawingPaths);
        }
        super.onDraw(canvas);
    }

    void drawShape(Canvas canvas, List<PointF> points) {
        DrawAnnotationScaleImageView iv = this.imageView.get();
        if (iv == null) {
            return;
        }
        PointF s0 = new PointF();
        PointF e0 = new PointF();
        iv.sourceToViewCoord(points.get(0).x, points.get(0).y, s0);
        iv.sourceToViewCoord(points.get(points.size() - 1).x, points.get(points.size() - 1).y, e0);
        // min and max let the drag go in any direction, e.g. start (200,50) and end (100,150) give
        // left 100, top 50, right 200, bottom 150.
        float left = Math.min(s0.x, e0.x);
        float top = Math.min(s0.y, e0.y);
        float right = Math.max(s0.x, e0.x);
        float bottom = Math.max(s0.y, e0.y);
        paint.setStyle(Paint.Style.STROKE);
        // Colour, style and width are reset on every draw because the selected branch leaves the
        // paint filled or recoloured.
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(left, top, right, bottom, paint);
        if (selected) {
            paint.setColor(Color.parseColor("#FF00ABFF"));
            paint.setStyle(Paint.Style.FILL);
            // Corner handles have a radius of two stroke widths.
            canvas.drawCircle(left, top, strokeWidth * 2, paint);
            canvas.drawCircle(right, top, strokeWidth * 2, paint);
            canvas.drawCircle(left, bottom, strokeWidth * 2, paint);
            canvas.drawCircle(right, bottom, strokeWidth * 2, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidthSelected);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // The popup is anchored at the top centre, e.g. left 100 and right 200 give x 150 at top.
        popupStickPoint = new PointF(left + (right - left) / 2, top);
    }
}

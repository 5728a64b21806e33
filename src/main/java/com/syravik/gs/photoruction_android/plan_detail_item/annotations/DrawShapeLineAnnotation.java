/*
 * Builds a straight-line annotation from a one-finger drag on the plan image, and lets a finished,
 * selected line be moved or scaled. touchDown records the start in view coordinates. touchMove
 * converts touches to source-image coordinates and appends points to drawingPaths. touchEnd then
 * reduces the list to its first and last point. onDraw, contains and drawLine map those two source
 * points back to view coordinates, so the line follows zoom and pan. strokeWidth comes from screen
 * density and sets the stroke, the point spacing, the hit tolerance and the handle size.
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

public class DrawShapeLineAnnotation extends BaseDrawAnnotation {
    /**
     * View coordinates of the last touch recorded as a path point; the spacing for the next point
     * is measured from here, not from the start.
     */
    private PointF vPrevious;

    public DrawShapeLineAnnotation(DrawAnnotationScaleImageView imageView, int color) {
        super(imageView, color);

        // Width and fill style come first; the cap and both colors are set only for a newly drawn
        // line, while the PaintObject constructor sets just width and style.
        init(imageView);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(color);
        paint.setStrokeColor(color);

    }

    public DrawShapeLineAnnotation(DrawAnnotationScaleImageView imageView, PaintObject object) {
        super(imageView, object);
        init(imageView);
    }

    private void init(DrawAnnotationScaleImageView imageView){
        // Width scales with screen density and is truncated to an int: at 480 dpi it is 16 px, so
        // the point spacing in touchMove is 80 px and the hit tolerance in contains is 64 px.
        strokeWidth = (int) (imageView.getResources().getDisplayMetrics().densityDpi / 30f);
        paint.setStrokeWidth(strokeWidth);
        // FILL makes the selection handles drawn with drawCircle solid discs.
        paint.setStyle(Paint.Style.FILL);
    }

    public AnnotationType getAnnotationType() {
        return AnnotationType.SHAPE_LINE;
    }

    @Override
    public void touchDown(MotionEvent event) {
        // Only the first pointer starts an action; a further finger clears vStart and vPrevious,
        // so touchMove stops adding points.
        if (event.getActionIndex() == 0) {
            // On a selected line the touch begins a move or scale: the current state is saved into
            // paintObjectOld and pointTouchStart anchors the gesture.
            if (selected) {
                paintObjectOld = exportPaintObject();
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
        int numberTouch = event.getPointerCount();
        SubsamplingScaleImageView imageView = this.imageView.get();
        // A line with two or more points in a move gesture is transformed as a whole; checkScale
        // decides whether the points are scaled or translated.
        if (drawingPaths != null && drawingPaths.size() >= 2 && isMoving()) {
            if (checkScale(drawingPaths, pointTouchStart, imageView, strokeWidth, true)) {
                Util.onScale(drawingPaths, pointTouchStart, event, imageView, numberTouch, isReverse);
            } else {
                Util.onMove(drawingPaths, pointTouchStart, event, imageView, numberTouch);
            }
            setModified(true);
        } else if (imageView != null) {
            PointF point = getSourcePointFromTouch(event);
            if (point != null) {
                PointF sPoint = new PointF(point.x, point.y);
                // The start is kept in view coordinates and converted here, so it lands in the
                // source image at the current zoom.
                PointF vStartPoint = this.vStart == null ? null : imageView.viewToSourceCoord(this.vStart);
                PointF sStartPoint = vStartPoint == null ? null : new PointF(vStartPoint.x, vStartPoint.y);

                if (numberTouch == 1 && vStart != null && vPrevious != null) {
                    float moveX = Math.abs(event.getX() - vPrevious.x);
                    float moveY = Math.abs(event.getY() - vPrevious.y);

                    // A point is recorded only once the finger has moved at least five stroke
                    // widths on either axis from the last recorded one; smaller moves still count
                    // as handled but change nothing.
                    if (moveX >= strokeWidth * 5 || moveY >= strokeWidth * 5) {
                        // The first recorded point is preceded by the converted start point, so
                        // the list begins at the touch-down position.
                        if (drawingPaths == null) {
                            drawingPaths = new ArrayList<>();
                            drawingPaths.add(sStartPoint);
                        }
                        drawingPaths.add(sPoint);

                        vPrevious.x = event.getX();
                        vPrevious.y = event.getY();
                        this.drawing = true;
                    }
                    isCreate = true;
                    imageView.invalidate();
                    return true;
                } else if (numberTouch == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void touchEnd() {
        drawing = false;

        // Only the endpoints define the drawn line, so intermediate points are dropped; a new drag
        // that never reached the spacing leaves drawingPaths null and stores nothing.
        if (drawingPaths != null && drawingPaths.size() >= 2) {
            List<PointF> shapeListTemp = new ArrayList<>();
            shapeListTemp.add(drawingPaths.get(0));
            shapeListTemp.add(drawingPaths.get(drawingPaths.size() - 1));
            drawingPaths = shapeListTemp;
            paint.setPoints(drawingPaths);
        }
        if (imageView.get() != null) {
            imageView.get().invalidate();
        }
        // Gesture state is cleared before super.touchEnd so the next touchDown starts fresh.
        vPrevious = null;
        vStart = null;
        pointTouchStart = null;
        super.touchEnd();
    }

    @Override
    public boolean skipTouch() {
        // Once a line exists and no drag is in progress, touches are passed over.
        return (drawingPaths != null && !drawing);
    }

    @Override
    public boolean isFinish() {
        return (!drawing && drawingPaths != null);
    }

    @Override
    public boolean contains(PointF point) {
        DrawAnnotationScaleImageView image = imageView.get();
        if (image == null || drawingPaths == null || drawingPaths.size() <= 0) {
            return false;
        }
        PointF vStart = new PointF();
        PointF vEnd = new PointF();
        // The hit test runs in view coordinates, with a tolerance of four stroke widths around the
        // segment or either endpoint.
        image.sourceToViewCoord(drawingPaths.get(0).x, drawingPaths.get(0).y, vStart);
        image.sourceToViewCoord(drawingPaths.get(drawingPaths.size() - 1).x, drawingPaths.get(drawingPaths.size() - 1).y, vEnd);
        if (ViewHelper.isPointOnLine(vStart, vEnd, point, strokeWidth*4) || Util.isTouchPoints(Arrays.asList(vStart, vEnd), point, strokeWidth*4)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        if (imageView != null) {
            if (drawingPaths != null && drawingPaths.size() > 0) {
                drawLine(canvas, drawingPaths);
            }
        }
        super.onDraw(canvas);
    }


    protected void drawLine(Canvas canvas, List<PointF> points) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        if (imageView == null) {
            return;
        }

        startPoint = new PointF();
        endPoint = new PointF();
        imageView.sourceToViewCoord(points.get(0).x, points.get(0).y, startPoint);
        imageView.sourceToViewCoord(points.get(points.size() - 1).x, points.get(points.size() - 1).y, endPoint);
        // The color is reset from the stroke color on every draw because the selected branch below
        // overwrites it with the highlight color.
        paint.setColor(paint.getStrokeColor());
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
        // Selection adds endpoint handles with a radius of two stroke widths and an overlay line
        // of strokeWidthSelected in a fixed highlight color.
        if (selected) {
            paint.setColor(Color.parseColor("#00ABFF"));
            canvas.drawCircle(startPoint.x, startPoint.y, strokeWidth * 2, paint);
            canvas.drawCircle(endPoint.x, endPoint.y, strokeWidth * 2, paint);
            paint.setStrokeWidth(strokeWidthSelected);
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
        }
        // popupStickPoint is the midpoint, the minimum plus half the distance on each axis:
        // endpoints (100, 50) and (300, 250) give (200, 150).
        float minX = Math.min(startPoint.x, endPoint.x);
        float maxX = Math.abs(startPoint.x - endPoint.x) / 2;
        float minY = Math.min(startPoint.y, endPoint.y);
        float maxY = Math.abs(startPoint.y - endPoint.y) / 2;
        popupStickPoint = new PointF(minX + maxX, minY + maxY);
    }
}

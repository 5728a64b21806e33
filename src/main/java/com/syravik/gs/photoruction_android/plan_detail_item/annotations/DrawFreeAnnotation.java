/*
 * Freehand pen and highlighter annotation. While it is being created, touchMove turns touch
 * samples into source points in drawingPaths, which is also the single stroke in the paint's line
 * pen points, so onDraw shows it at once. Once the annotation is selected, touchDown chooses
 * between moving every point and scaling from a corner handle, and both rewrite the stored points
 * in place. onDraw rebuilds a smoothed path from all strokes and keeps its view bounds in rectF,
 * which contains and touchDown use as the handles, so these follow the last draw. touchEnd clears
 * the gesture state.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.plan_detail_item.Util.Util;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Freehand pen or highlighter annotation. Its strokes live in the paint's line pen points (one
 * list of source points per stroke); a new annotation holds the one stroke drawn with it. The
 * highlighter draws a wider, half-transparent stroke.
 */
public class DrawFreeAnnotation extends BaseDrawAnnotation {
    /**
     * Applied only by the constructor for a new highlighter; a restored annotation keeps the
     * opacity held in its PaintObject.
     */
    private static final int HIGHLIGHT_OPACITY = 0x80;

    /**
     * Reused and rebuilt on each draw.
     */
    private final Path vPath = new Path();
    /**
     * Last accepted touch position in view coordinates, used as the reference for the minimum move
     * distance.
     */
    private PointF vPrevious;
    /**
     * View bounds of the last drawn path; all zero until the first draw.
     */
    private RectF rectF = new RectF();
    private float EPSILON;
    /**
     * Chosen at touch down and true only while a corner handle is being dragged.
     */
    private boolean isScale;
    /**
     * Top-left and bottom-right corners of the bounding box in source coordinates, taken when a
     * resize starts.
     */
    private final List<PointF> corners = new ArrayList<>();

    public DrawFreeAnnotation(DrawAnnotationScaleImageView imageView, int color, boolean isHighlight) {
        super(imageView, color);
        // Runs after the base constructor, so paint already exists.
        init(imageView);
        paint.setColor(color);
        paint.setStrokeColor(color);
        paint.setAnnotationType(isHighlight ? AnnotationType.HIGHLIGHT : AnnotationType.PEN);
        if (isHighlight) {
            paint.setOpacity(HIGHLIGHT_OPACITY);
        }
    }

    public DrawFreeAnnotation(DrawAnnotationScaleImageView imageView, PaintObject paintObject) {
        super(imageView, paintObject);
        init(imageView);
    }

    private void init(DrawAnnotationScaleImageView imageView) {
        float dpi = imageView.getResources().getDisplayMetrics().densityDpi;
        // Touch radius scales with density: 24 px at 480 dpi.
        EPSILON = dpi / 20f;
        // Round caps and joins keep stroke ends and sharp turns rounded.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Read from the paint, because the base constructor asks for the type before this class has
     * set any field.
     */
    @Override
    public AnnotationType getAnnotationType() {
        return paint.getAnnotationType();
    }

    public RectF getRectF() {
        return rectF;
    }

    public float getEPSILON() {
        return EPSILON;
    }

    private boolean isHighlight() {
        return paint.getAnnotationType() == AnnotationType.HIGHLIGHT;
    }

    /**
     * Returns a new list, but it holds the strokes' own PointF objects, so changing them changes
     * the annotation.
     */
    private List<PointF> allPoints() {
        List<PointF> points = new ArrayList<>();
        for (List<PointF> stroke : paint.getLinePenPoints()) {
            points.addAll(stroke);
        }
        return points;
    }

    @Override
    public void touchDown(MotionEvent motionEvent) {
        // Only the first pointer starts a gesture; a further pointer stops drawing.
        if (motionEvent.getActionIndex() == 0) {
            if (selected) {
                SubsamplingScaleImageView imageView = this.imageView.get();
                if (imageView == null) return;
                pointTouchStart = new PointF(motionEvent.getX(), motionEvent.getY());
                corners.clear();
                // The corners come from the bounds of the last draw, converted to source
                // coordinates.
                corners.add(imageView.viewToSourceCoord(rectF.left, rectF.top));
                corners.add(imageView.viewToSourceCoord(rectF.right, rectF.bottom));
                isScale = checkScale(corners, pointTouchStart, imageView, (int) EPSILON, false);
                // Snapshot of the state before this gesture changes it.
                paintObjectOld = exportPaintObject();
            } else {
                vStart = new PointF(motionEvent.getX(), motionEvent.getY());
                vPrevious = new PointF(motionEvent.getX(), motionEvent.getY());
            }
        } else {
            // A second pointer clears both, so touchMove adds no more samples until the next touch
            // down.
            vStart = null;
            vPrevious = null;
        }
    }

    @Override
    public boolean touchMove(MotionEvent motionEvent) {
        SubsamplingScaleImageView imageView = this.imageView.get();
        boolean isMoved = false;
        if (imageView == null) return false;
        int pointCount = motionEvent.getPointerCount();
        if (isMoving()) {
            // With more than one pointer the points stay put, yet the annotation is still marked
            // modified below.
            if (pointCount == 1) {
                if (isScale) {
                    onScale(motionEvent, imageView);
                } else {
                    isMoved = Util.onMove(allPoints(), pointTouchStart, motionEvent, imageView, pointCount);
                    imageView.invalidate();
                }
            }
            setModified(true);
        } else {
            // Without a source point for the touch, nothing is added and the move is unhandled.
            PointF point = getSourcePointFromTouch(motionEvent);
            if (point == null) return false;
            if (pointCount == 1 && vStart != null && vPrevious != null) {
                float dx = Math.abs(motionEvent.getX() - vPrevious.x);
                float dy = Math.abs(motionEvent.getY() - vPrevious.y);
                // Samples that move less than dpi/90 on both axes are ignored.
                float minimumDistance = imageView.getResources().getDisplayMetrics().densityDpi / 90f;
                if (dx >= minimumDistance || dy >= minimumDistance) {
                    // The first sample also records the touch-down point, so one accepted move
                    // already gives a stroke of two points.
                    if (drawingPaths == null) {
                        drawingPaths = new ArrayList<>();
                        PointF start = imageView.viewToSourceCoord(vStart);
                        drawingPaths.add(start != null ? start : new PointF(point.x, point.y));
                        List<List<PointF>> strokes = new ArrayList<>();
                        strokes.add(drawingPaths);
                        paint.setLinePenPoints(strokes);
                    }
                    drawingPaths.add(new PointF(point.x, point.y));
                    // vPrevious advances only for accepted samples, so a slow drag adds up until
                    // it passes the threshold.
                    vPrevious.x = motionEvent.getX();
                    vPrevious.y = motionEvent.getY();
                    // Stays true until touchEnd, which keeps isFinish and skipTouch false while
                    // the stroke is drawn.
                    drawing = true;
                }
                // Set even when the sample was too short to be kept.
                isCreate = true;
                imageView.invalidate();
            } else if (pointCount != 1) {
                return false;
            }
            isMoved = true;
        }
        return isMoved;
    }

    /**
     * Each point moves in proportion to its offset from the fixed corner, so the opposite corner
     * follows the finger and the drawing stretches between them.
     */
    private void onScale(MotionEvent motionEvent, SubsamplingScaleImageView imageView) {
        // Without both corners from touchDown, no scaling happens.
        if (corners.size() < 2 || corners.get(0) == null || corners.get(1) == null) return;
        PointF touch = Util.getSourcePointFromTouch(motionEvent.getX(), motionEvent.getY(), imageView);
        if (touch == null) return;
        // The top-left corner always follows the finger and the bottom-right corner stays fixed.
        // Example: fixed (100,100), moving (0,0) and touch (-50,20) give ratios 1.5 and 0.8, so
        // the point (50,50) goes to (25,60).
        PointF moving = corners.get(0);
        PointF fixed = corners.get(1);
        float oldWidth = moving.x - fixed.x;
        float oldHeight = moving.y - fixed.y;
        float newWidth = touch.x - fixed.x;
        float newHeight = touch.y - fixed.y;
        // A zero old width or height would divide by zero, so that axis keeps its scale.
        float ratioX = oldWidth == 0 ? 1 : newWidth / oldWidth;
        float ratioY = oldHeight == 0 ? 1 : newHeight / oldHeight;
        for (PointF p : allPoints()) {
            p.set(fixed.x + (p.x - fixed.x) * ratioX, fixed.y + (p.y - fixed.y) * ratioY);
        }
        // The touch becomes the new moving corner, so each event scales relative to the shape left
        // by the previous one.
        corners.set(0, touch);
        pointTouchStart.set(motionEvent.getX(), motionEvent.getY());
        drawing = true;
        imageView.invalidate();
    }

    @Override
    public void touchEnd() {
        if (imageView.get() != null) {
            imageView.get().invalidate();
        }
        // Clears every field of the gesture, so the next touch down starts from nothing.
        isScale = false;
        drawing = false;
        vPrevious = null;
        vStart = null;
        pointTouchStart = null;
        corners.clear();
        super.touchEnd();
    }

    @Override
    public boolean contains(PointF point) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        // Hits are the corner handles (while selected) or any stored point within EPSILON in view
        // coordinates.
        if (imageView == null) return false;
        if (selected) {
            List<PointF> handles = Arrays.asList(
                    new PointF(rectF.left, rectF.top),
                    new PointF(rectF.left, rectF.bottom),
                    new PointF(rectF.right, rectF.top),
                    new PointF(rectF.right, rectF.bottom));
            if (Util.isTouchPoints(handles, point, EPSILON)) {
                return true;
            }
        }
        // Every stored point is tested, so the cost grows with the length of the strokes.
        for (PointF hit : allPoints()) {
            PointF vHit = new PointF();
            imageView.sourceToViewCoord(hit, vHit);
            if (Util.isTouchPoint(vHit, point, EPSILON)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        // Nothing is drawn before the first stroke exists.
        if (imageView == null || paint.getLinePenPoints().isEmpty()) {
            return;
        }
        vPath.reset();
        PointF vPrev = new PointF();
        PointF vPoint = new PointF();
        for (List<PointF> stroke : paint.getLinePenPoints()) {
            // A stroke needs two points, so a tap without an accepted move draws nothing.
            if (stroke.size() < 2) continue;
            imageView.sourceToViewCoord(stroke.get(0).x, stroke.get(0).y, vPrev);
            vPath.moveTo(vPrev.x, vPrev.y);
            for (int i = 1; i < stroke.size(); i++) {
                imageView.sourceToViewCoord(stroke.get(i).x, stroke.get(i).y, vPoint);
                // The previous sample is the control point and the midpoint the end, which
                // smooths the stroke.
                vPath.quadTo(vPrev.x, vPrev.y, (vPoint.x + vPrev.x) / 2, (vPoint.y + vPrev.y) / 2);
                vPrev.set(vPoint);
            }
            // quadTo stops at the midpoint, so a final line reaches the last sample.
            vPath.lineTo(vPrev.x, vPrev.y);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        // setColor also sets the alpha, so the opacity has to be applied after it.
        paint.setAlpha(paint.getOpacity());
        // The highlighter draws at four times the stroke width.
        paint.setStrokeWidth(isHighlight() ? strokeWidth * 4 : strokeWidth);
        canvas.drawPath(vPath, paint);
        // Exact bounds of the path in view coordinates, so the handles follow zoom and pan.
        vPath.computeBounds(rectF, true);
        if (selected) {
            paint.setColor(Color.parseColor("#FF00ABFF"));
            paint.setStrokeWidth(strokeWidthSelected);
            canvas.drawPath(vPath, paint);
            paint.setStyle(Paint.Style.FILL);
            // The four corner handles are drawn with the touch radius, matching the area contains
            // accepts.
            canvas.drawCircle(rectF.left, rectF.top, EPSILON, paint);
            canvas.drawCircle(rectF.left, rectF.bottom, EPSILON, paint);
            canvas.drawCircle(rectF.right, rectF.top, EPSILON, paint);
            canvas.drawCircle(rectF.right, rectF.bottom, EPSILON, paint);
        }
        popupStickPoint.set(rectF.centerX(), rectF.top);
        super.onDraw(canvas);
    }

    @Override
    public boolean skipTouch() {
        // True once a stroke exists and no stroke or scale is in progress.
        return drawingPaths != null && !drawing;
    }

    @Override
    public boolean isFinish() {
        // Uses the same condition as skipTouch.
        return !drawing && drawingPaths != null;
    }
}

/*
 * Holds the state and shared behaviour of one drawn annotation on a zoomable plan image: its
 * colour, stroke widths, selection and modification flags, and a PaintLayer that stores its points
 * and exports them as a PaintObject. Subclasses supply touch handling, hit testing and the finish
 * check. This base class converts touches into source-image coordinates, tests whether a touch
 * grabs a corner of the annotation for resizing, and appends before-and-after snapshots to the
 * view's undo log. The image view is held weakly, so methods that read the reference skip their
 * view work once it has been cleared.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.type.ColorType;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseDrawAnnotation {
    public PointF startPoint, endPoint;
    /**
     * Taken from paint.getPoints() when restoring a saved annotation; checkScale overwrites its
     * first and last entries.
     */
    List<PointF> drawingPaths;
    /**
     * strokeWidth scales with screen density as dpi / 60, truncated, so 480 dpi gives 8 and 420
     * dpi gives 7; strokeWidthSelected is fixed at 2.
     */
    int color, strokeWidth, strokeWidthSelected;
    boolean selected;
    PaintLayer paint;
    WeakReference<DrawAnnotationScaleImageView> imageView;
    boolean drawing;
    /**
     * isReverse is set by checkScale to true only when the end of the path was grabbed, which
     * means the endpoints were swapped.
     */
    public boolean isFinish, isCreate, isReverse;
    boolean isModified;
    /**
     * colorOld and colorNew are set by the ColorType overload of updateColor and passed into each
     * LogObject, so a colour change can be undone and redone.
     */
    public int colorOld, colorNew;

    public PaintObject paintObjectOld;

    PointF popupStickPoint;
    /**
     * A non-null value means a move gesture is under way, which isMoving reports.
     */
    PointF pointTouchStart;
    PointF vStart;

    public boolean isMoving() {
        return pointTouchStart != null;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    /**
     * User-driven colour change. It remembers the previous colour, applies the new one to both
     * fill and stroke, and snapshots the result into paintObjectOld with isFinish set, so the
     * change can be logged as one step. The view is redrawn only if it still exists.
     */
    public void updateColor(ColorType color) {
        colorOld = this.color;
        this.color = color.getColor();
        colorNew = this.color;
        paint.setColor(this.color);
        paint.setStrokeColor(this.color);
        setModified(true);
        paintObjectOld = exportPaintObject();
        isFinish = true;
        SubsamplingScaleImageView view = imageView.get();
        if (view != null) view.invalidate();
    }

    /**
     * Applies a colour without touching colorOld, colorNew or paintObjectOld, so it leaves no
     * history entry data of its own.
     */
    public void updateColor(int color) {
        this.color = color;
        paint.setColor(this.color);
        paint.setStrokeColor(this.color);
        setModified(true);
        SubsamplingScaleImageView view = imageView.get();
        if (view != null) view.invalidate();
    }

    /**
     * Constructor for a new annotation. It builds an empty layer sized to the source image,
     * stroked with round caps, and tags the layer with the subclass's annotation type.
     */
    public BaseDrawAnnotation(DrawAnnotationScaleImageView imageView, int color) {
        this.imageView = new WeakReference<>(imageView);
        this.color = color;
        colorOld = color;
        drawing = false;
        int dpi = imageView.getResources().getDisplayMetrics().densityDpi;
        strokeWidthSelected = 2;
        strokeWidth = (int) (dpi / 60f);
        paint = new PaintLayer(color, 0, strokeWidth, imageView.getSWidth(), imageView.getSHeight());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        popupStickPoint = new PointF(0, 0);
        paint.setAnnotationType(getAnnotationType());
    }

    /**
     * Constructor that restores a saved annotation. The layer is rebuilt from the PaintObject, its
     * stroke width is reset to the density-based value, and the colour is taken from the stored
     * stroke colour.
     */
    public BaseDrawAnnotation(DrawAnnotationScaleImageView imageView, PaintObject object) {
        this.imageView = new WeakReference<>(imageView);
        drawing = false;
        int dpi = imageView.getResources().getDisplayMetrics().densityDpi;
        strokeWidthSelected = 2;
        strokeWidth = (int) (dpi / 60f);
        popupStickPoint = new PointF(0, 0);
        paint = new PaintLayer(object, imageView.getSWidth(), imageView.getSHeight());
        paint.setStrokeWidth(strokeWidth);
        drawingPaths = paint.getPoints();
        color = paint.getStrokeColor();
        colorOld = color;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * Writes the new first and last points only while no move is in progress; during a move the
     * path is left unchanged.
     */
    private void updateDrawingPaths(List<PointF> drawingPaths, PointF startPoint, PointF endPoint, boolean isMoving) {
        if (!isMoving) {
            drawingPaths.set(0, startPoint);
            drawingPaths.set(drawingPaths.size() - 1, endPoint);
        }
    }

    /**
     * Hit-tests a touch, given in view coordinates, against a square of side 4 * distance around
     * the path's start, its end, and the two other corners of their bounding box, in that order;
     * the first match wins. For example, with distance 10 and the start at view (100, 100), a
     * touch at (115, 85) lies within ±20 and grabs the start. If nothing is hit, it returns false
     * and leaves the path untouched.
     */
    public boolean checkScale(List<PointF> drawingPaths, PointF pointOfTouch, SubsamplingScaleImageView subsamplingScaleImageView, int distance, boolean isMoving) {
        boolean isScale = false;
        PointF pointStart = new PointF();
        subsamplingScaleImageView.sourceToViewCoord(drawingPaths.get(0).x, drawingPaths.get(0).y, pointStart);
        PointF pointEnd = new PointF();
        subsamplingScaleImageView.sourceToViewCoord(drawingPaths.get(drawingPaths.size() - 1).x, drawingPaths.get(drawingPaths.size() - 1).y, pointEnd);
        if (pointOfTouch.x <= pointStart.x + 2 * distance
                && pointOfTouch.x >= pointStart.x - 2 * distance
                && pointOfTouch.y <= pointStart.y + 2 * distance
                && pointOfTouch.y >= pointStart.y - 2 * distance) {    // near the start point
            PointF sourceOffsetStart = subsamplingScaleImageView.viewToSourceCoord(pointStart);
            PointF sourceOffsetEnd = subsamplingScaleImageView.viewToSourceCoord(pointEnd);
            updateDrawingPaths(drawingPaths, sourceOffsetStart, sourceOffsetEnd, isMoving);
            isScale = true;
            isReverse = false;
        } else if (pointOfTouch.x <= pointEnd.x + 2 * distance
                && pointOfTouch.x >= pointEnd.x - 2 * distance
                && pointOfTouch.y <= pointEnd.y + 2 * distance
                && pointOfTouch.y >= pointEnd.y - 2 * distance) {    // near the end point
            // End grabbed: the path's endpoints are swapped so the dragged point becomes the first
            // entry.
            PointF sourceOffsetStart = subsamplingScaleImageView.viewToSourceCoord(pointEnd);
            PointF sourceOffsetEnd = subsamplingScaleImageView.viewToSourceCoord(pointStart);
            updateDrawingPaths(drawingPaths, sourceOffsetStart, sourceOffsetEnd, isMoving);
            isScale = true;
            isReverse = true;
        } else if (pointOfTouch.x <= pointStart.x + 2 * distance
                && pointOfTouch.x >= pointStart.x - 2 * distance
                && pointOfTouch.y <= pointEnd.y + 2 * distance
                && pointOfTouch.y >= pointEnd.y - 2 * distance) {    // near the corner (start x, end y)
            // Corner grabbed: the path's endpoints become the opposite diagonal of the same box,
            // with the grabbed corner first.
            PointF sourceOffsetStart = subsamplingScaleImageView.viewToSourceCoord(pointStart.x, pointEnd.y);
            PointF sourceOffsetEnd = subsamplingScaleImageView.viewToSourceCoord(pointEnd.x, pointStart.y);
            updateDrawingPaths(drawingPaths, sourceOffsetStart, sourceOffsetEnd, isMoving);
            isScale = true;
            isReverse = false;
        } else if (pointOfTouch.x <= pointEnd.x + 2 * distance
                && pointOfTouch.x >= pointEnd.x - 2 * distance
                && pointOfTouch.y <= pointStart.y + 2 * distance
                && pointOfTouch.y >= pointStart.y - 2 * distance) {    // near the corner (end x, start y)
            PointF sourceOffsetStart = subsamplingScaleImageView.viewToSourceCoord(pointEnd.x, pointStart.y);
            PointF sourceOffsetEnd = subsamplingScaleImageView.viewToSourceCoord(pointStart.x, pointEnd.y);
            updateDrawingPaths(drawingPaths, sourceOffsetStart, sourceOffsetEnd, isMoving);
            isScale = true;
            isReverse = false;
        }

        return isScale;
    }

    public abstract boolean touchMove(MotionEvent event);

    public abstract boolean skipTouch();

    /**
     * Does nothing by default; subclasses that paint override it.
     */
    public void onDraw(Canvas canvas) {

    }

    public abstract void touchDown(MotionEvent event);

    public abstract AnnotationType getAnnotationType();

    public abstract boolean contains(PointF point);

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PointF getPopupStickPoint() {
        return popupStickPoint;
    }

    public boolean isModified() {
        return isModified;
    }

    public void setModified(boolean modified) {
        isModified = modified;
    }

    public void touchEnd() {
        isFinish = true;
    }

    /**
     * Appends an undo entry holding the earlier snapshot and the current export. If the index
     * points below the last entry, later entries are dropped first, which discards redo history;
     * an index of -1 empties the list. For example, with size 5 and index 2, entries 4 and 3 are
     * removed, the new entry becomes entry 3, and the index is set to 3.
     */
    private void initListLogObject(String identifier) {
        DrawAnnotationScaleImageView mainImageView = imageView.get();
        if (mainImageView == null) return;
        if (paintObjectOld != null || exportPaintObject() != null) {
            LogObject logObject = new LogObject(paintObjectOld, exportPaintObject(), identifier, colorOld, colorNew, isModified);
            int index = mainImageView.getIndex();
            List<LogObject> logObjectList = mainImageView.getLogObjectList();
            if (index < logObjectList.size() - 1 && index != -1) {
                for (int i = logObjectList.size() - 1; i > index; i--) {
                    logObjectList.remove(i);
                }
                logObjectList.add(logObject);
            } else if (index == -1) {
                logObjectList.clear();
                logObjectList.add(logObject);
            } else logObjectList.add(logObject);

            // The buttons are refreshed, then the index moves to the new last entry.
            mainImageView.setEnableButton();
            mainImageView.setIndex(logObjectList.size() - 1);
        }
    }

    public PaintObject exportPaintObject() {
        return paint.exportPaintObject();
    }

    public abstract boolean isFinish();

    public String getIdentifier() {
        return paint.getIdentifier();
    }

    public void setIdentifier(String identifier) {
        paint.setIdentifier(identifier);
        // Keeps the saved snapshot's id in step with the layer's id, so log entries refer to the
        // same annotation.
        if (paintObjectOld != null) paintObjectOld.setId(identifier);
    }

    public void setDrawing(boolean drawing) {
        this.drawing = drawing;
    }

    public boolean isDrawing() {
        return this.drawing;
    }

    /**
     * Converts a touch to source-image coordinates, with y clamped to the range 0 to the source
     * height (for example, y -12 becomes 0); x is not clamped. Returns null when the view is gone
     * or the conversion gives null.
     */
    protected PointF getSourcePointFromTouch(MotionEvent event) {
        SubsamplingScaleImageView view = imageView.get();
        if (view != null) {
            PointF touchPoint = view.viewToSourceCoord(event.getX(), event.getY());
            if (touchPoint != null) {
                touchPoint.set(touchPoint.x, Math.max(0, touchPoint.y));
                touchPoint.set(touchPoint.x, Math.min(view.getSHeight(), touchPoint.y));
                return touchPoint;
            }
        }
        return null;
    }
}

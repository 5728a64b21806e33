/*
 * Lets the user build a closed polygon on a zoomable plan image by tapping vertices. Once the
 * polygon is selected, the user can drag a single corner or the whole shape, and it is drawn with
 * a translucent fill and its area. Vertices live in drawingPaths in source-image coordinates:
 * touchDown adds them or picks a corner, touchMove edits them, and touchEnd copies them into the
 * paint object. Every hit test and draw converts them to view coordinates with sourceToViewCoord,
 * so both follow zoom and pan. The shown area is the shoelace area scaled by the square of the
 * paint's number, divided by one million and rounded down to one decimal.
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
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.PolygonAnnotationDrawable;
import com.syravik.gs.photoruction_android.plan_detail_item.Util.Util;
import com.syravik.gs.photoruction_android.plan_detail_item.ViewHelper;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DrawAreaPolygonAnnotation extends BaseDrawAnnotation implements DimensionMeasurable, PolygonAnnotationDrawable {

    /**
     * Touch tolerance in view pixels, set in init to densityDpi / 20, e.g. 24 at 480 dpi; it is
     * both the hit radius and the radius of the selected vertex handles.
     */
    private int EPSILON = 0;
    private Rect textBound;
    private TextPaint textPaint;
    private DecimalFormat decimalFormat;
    /**
     * Index of the vertex grabbed in touchDown, or -1 when the gesture should move the whole
     * polygon instead; touchEnd resets it.
     */
    private int scaleCornerIndex = -1;
    private final Path vPath = new Path();
    /**
     * View-space bounds of vPath, computed in drawLine and used to center the area label and place
     * popupStickPoint.
     */
    private final RectF vRect = new RectF(0f, 0f, 0f, 0f);

    /**
     * Polygon area constructor
     *
     * @param imageView : DrawAnnotationScaleImageView
     * @param color  : color for draw annotation
     */
    public DrawAreaPolygonAnnotation(DrawAnnotationScaleImageView imageView, int color, Double baseNumber) {
        super(imageView, color);
        init(imageView);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(color);
        paint.setAnnotationType(AnnotationType.AREA_POLYGON);
        paint.setWidth(1f);
        paint.setNumber(baseNumber);
        // A polygon made through this constructor starts in drawing mode, so unselected taps add
        // vertices and the closing edge stays hidden.
        drawing = true;

    }

    public DrawAreaPolygonAnnotation(DrawAnnotationScaleImageView imageView, PaintObject paintObject, Double baseNumber) {
        super(imageView, paintObject);
        init(imageView);
        paint.setNumber(baseNumber);
    }

    /**
     * The stroke width is densityDpi / 90 truncated to an int, e.g. 5 at 480 dpi. The text paint
     * uses a font from the app assets at 16sp, and the formatter prints exactly one decimal place.
     */
    private void init(DrawAnnotationScaleImageView imageView) {
        float density = imageView.getResources().getDisplayMetrics().densityDpi;
        strokeWidth = (int)(density / 90f);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint = new TextPaint();
        textPaint.setColor(color);
        textPaint.setTextSize(UnitUtils.spToPx(16f, imageView.getContext()));
        textPaint.setStrokeWidth(1f);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTypeface(Typeface.createFromAsset(imageView.getContext().getAssets(), "fonts/ipaexg.ttf"));
        textBound = new Rect(0,0,0,0);
        EPSILON = (int)(density / 20f);
        decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.JAPANESE));
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setMaximumFractionDigits(1);
    }

    @Override
    public void setBaseValue(Double baseValue) {
        paint.setNumber(baseValue);
    }

    @Override
    public Double getBaseValue() {
        return paint.getNumber();
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.AREA_POLYGON;
    }

    /**
     * Reports true both when there are no vertices yet and when Util.validatePolygon rejects the
     * current list, so callers treat a missing shape like an invalid one.
     */
    @Override
    public boolean isIntersection() {
        if (drawingPaths == null || !Util.validatePolygon(drawingPaths)) {
            return true;
        }
        return false;
    }

    /**
     * detect DOWN events on screen
     */
    @Override
    public void touchDown(MotionEvent event) {
        // Only the first pointer counts; a second finger clears vStart. When selected, the state
        // is saved into paintObjectOld and the first vertex whose view position lies within
        // EPSILON of the touch becomes the dragged corner. If none matches, scaleCornerIndex stays
        // -1 and touchMove moves the whole shape. When not selected, the touch is converted to
        // source coordinates and appended as a new vertex.
        if (event.getActionIndex() == 0) {
            SubsamplingScaleImageView scaleImageView = imageView.get();
            if (selected) {
                paintObjectOld = this.exportPaintObject();
                pointTouchStart = new PointF(event.getX(), event.getY());
                if (drawingPaths != null && scaleImageView != null) {
                    for (int i = 0; i < drawingPaths.size(); i++) {
                        PointF point = scaleImageView.sourceToViewCoord(drawingPaths.get(i));
                        if (point == null) {
                            continue;
                        }
                        if (Util.isTouchPoint(point,pointTouchStart,EPSILON)) {
                            scaleCornerIndex = i;
                            break;
                        }
                    }
                }
            } else {
                isCreate = true;
                vStart = new PointF(event.getX(), event.getY());
                if (drawingPaths == null) {
                    drawingPaths = new ArrayList<>();
                }
                if (scaleImageView != null) {
                    PointF srcPoint = getSourcePointFromTouch(event);
                    if (srcPoint != null) {
                        drawingPaths.add(srcPoint);
                    }
                }
            }
        } else {
            vStart = null;
        }
    }

    /**
     * detect MOVE events on screen
     * @param event : touch event
     * @return result of moving the annotation
     */
    @Override
    public boolean touchMove(MotionEvent event) {
        // Editing needs at least two vertices and isMoving(). With a valid corner index only that
        // vertex moves through onScale; otherwise Util.onMove shifts the shape. Only the move path
        // sets the result, so corner drags return false.
        boolean result = false;
        int pointerCount = event.getPointerCount();
        SubsamplingScaleImageView scaleImageView = imageView.get();
        if (drawingPaths != null && drawingPaths.size() >= 2 && isMoving()) {
            if (scaleCornerIndex >= 0 && scaleCornerIndex < drawingPaths.size()) {
                onScale(drawingPaths, pointTouchStart, event, scaleImageView, scaleCornerIndex);
            } else {
                result = Util.onMove(drawingPaths, pointTouchStart, event, scaleImageView, pointerCount);
            }
            setModified(true);
        }
        return result;
    }

    /**
     * A new list is stored so that later set() calls on drawingPaths, as in onScale, leave the
     * stored list unchanged; the PointF objects themselves are shared.
     */
    @Override
    public void touchEnd() {
        if (drawingPaths != null && drawingPaths.size() >= 2) {
            List<PointF> newList = new ArrayList<>(drawingPaths);
            paint.setPoints(newList);
        }
        if (imageView.get() != null) {
            imageView.get().invalidate();
        }
        vStart = null;
        pointTouchStart = null;
        scaleCornerIndex = -1;
    }

    @Override
    public boolean skipTouch() {
        if (drawingPaths != null && !drawing) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isFinish() {
        if (!drawing && drawingPaths != null) {
            return true;
        }
        return false;
    }

    // vTouchPoint: view coordinates
    @Override
    public boolean contains(PointF vTouchPoint) {
        // Only the outline counts: a touch inside the polygon but away from every edge and vertex
        // returns false.
        boolean result = false;
        // Hit test: first any vertex within EPSILON, then each edge between consecutive vertices,
        // then the closing edge once the polygon is finished.
        if (drawingPaths != null && drawingPaths.size() > 1) {
            DrawAnnotationScaleImageView scaleImageView = imageView.get();
            for (PointF srcPoint : drawingPaths) {
                PointF vPoint = scaleImageView.sourceToViewCoord(srcPoint);
                if (vPoint == null) {
                    continue;
                }
                if (Util.isTouchPoint(vPoint, vTouchPoint, EPSILON)) {
                    return true;
                }
            }
            for (int i = 0; i < drawingPaths.size() - 1; i++) {
                PointF vStartPoint = scaleImageView.sourceToViewCoord(drawingPaths.get(i));
                PointF vEndPoint = scaleImageView.sourceToViewCoord(drawingPaths.get(i + 1));
                if (vStartPoint == null || vEndPoint == null) {
                    continue;
                }
                if (ViewHelper.isPointOnLine(vStartPoint, vEndPoint, vTouchPoint, EPSILON)) {
                    return true;
                }
            }
            // The closing edge is tested only for a finished polygon with at least three vertices,
            // matching drawLine, which hides that edge while drawing.
            if (!drawing && drawingPaths.size() > 2) {
                PointF vFirstPoint = scaleImageView.sourceToViewCoord(drawingPaths.get(0));
                PointF vLastPoint = scaleImageView.sourceToViewCoord(drawingPaths.get(drawingPaths.size() - 1));
                if (vFirstPoint != null && vLastPoint != null
                        && ViewHelper.isPointOnLine(vLastPoint, vFirstPoint, vTouchPoint, EPSILON)) {
                    return true;
                }
            }
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        DrawAnnotationScaleImageView scaleImageView = imageView.get();
        if (scaleImageView != null && drawingPaths != null && drawingPaths.size()>0) {
            drawLine(canvas, drawingPaths);
        }
        super.onDraw(canvas);
    }

    /**
     * drawLine
     *
     * @param canvas : Canvas
     */
    private void drawLine(Canvas canvas, List<PointF> drawingPaths) {
        // Builds the view-space path and a list of edges and strokes the edges. It then fills the
        // path at alpha 76 of 255 and draws the vertex handles and the area label. Handles are
        // circles of radius EPSILON when selected and squares of half side EPSILON / 3 otherwise.
        int selectedColor = Color.parseColor("#00ABFF");
        DrawAnnotationScaleImageView scaleImageView = imageView.get();
        if (scaleImageView == null || drawingPaths.size() == 0) {
            return;
        }
        List<PointF> vPoints = new ArrayList<>();
        vPath.reset();
        for (PointF srcPoint : drawingPaths) {
            PointF vPoint = new PointF();
            scaleImageView.sourceToViewCoord(srcPoint.x, srcPoint.y, vPoint);
            vPoints.add(vPoint);
            if (drawingPaths.indexOf(srcPoint) == 0) {
                vPath.moveTo(vPoint.x, vPoint.y);
            } else {
                vPath.lineTo(vPoint.x, vPoint.y);
            }
        }
        if (vPoints.size() >= 2) {
            paint.setColor(selected ? selectedColor : color);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);

            // Edges pair consecutive vertices; with three or more vertices, the closing edge from
            // first to last is appended last and the path is closed back to the first vertex.
            List<PolygonLine> listLine = new ArrayList<>();
            int i = 0;
            while (i < vPoints.size()-1) {
                listLine.add(new PolygonLine(vPoints.get(i), vPoints.get(++i)));
            }
            if (vPoints.size() > 2) {
                listLine.add(new PolygonLine(vPoints.get(0), vPoints.get(vPoints.size()-1)));
                vPath.lineTo(vPoints.get(0).x, vPoints.get(0).y);
            }

            // With three vertices while drawing, the list holds 0-1, 1-2 and 0-2, and the loop
            // stops before 0-2. With exactly two vertices, the single edge is also the last one
            // but is still drawn because the size test fails.
            for (i = 0; i < listLine.size(); i++) {
                // the closing edge is not drawn while the polygon is still being drawn
                if ((i == (listLine.size() - 1) && (drawing && vPoints.size() != 2))) {
                    break;
                }
                canvas.drawLine(listLine.get(i).startPoint.x, listLine.get(i).startPoint.y, listLine.get(i).endPoint.x, listLine.get(i).endPoint.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha(76);
        canvas.drawPath(vPath, paint);
        vPath.computeBounds(vRect, true);
        paint.setColor(selected ? selectedColor : color);
        for (PointF vPoint: vPoints) {
            if (selected) {
                canvas.drawCircle(vPoint.x, vPoint.y, EPSILON, paint);
            } else {
                drawRectCorner(canvas, vPoint, EPSILON / 3f, paint);
            }
        }

        // calculateArea gives null with fewer than three vertices or no number, and then no label
        // is drawn.
        Double area = calculateArea();
        if (area != null) {
            // Rounds down, not to nearest: an area of 1.27 becomes 12.7, floors to 12 and shows as
            // 1.2 followed by a unit sign.
            double areaDisplay = Math.floor(area * 10d) / 10d;
            String areaDisplayStr = decimalFormat.format(areaDisplay).concat("\u33a1");
            textPaint.getTextBounds(areaDisplayStr.toCharArray(), 0, areaDisplayStr.length(), textBound);
            // Centered horizontally on the bounding box; the baseline sits half the text height
            // below the box center so the glyphs appear vertically centered.
            float x = vRect.left + Math.abs(vRect.right - vRect.left) / 2f - textBound.width() / 2f;
            float y = vRect.top + Math.abs(vRect.bottom - vRect.top) / 2f + textBound.height() / 2f;
            // Drawn twice: once filled in the annotation color, then outlined at 1px in black or
            // the selection color.
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(color);
            canvas.drawText(areaDisplayStr, x, y, textPaint);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setColor(selected ? selectedColor : Color.BLACK);
            textPaint.setStrokeWidth(1f);
            canvas.drawText(areaDisplayStr, x, y, textPaint);
        }
        popupStickPoint = new PointF(vRect.left + vRect.width() /2f, vRect.top);
    }

    private void drawRectCorner(Canvas canvas, PointF vPoint, float cornerLenght, Paint paint) {
        PointF lePoint = new PointF(vPoint.x - cornerLenght, vPoint.y - cornerLenght);
        PointF riPoint = new PointF(vPoint.x + cornerLenght, vPoint.y + cornerLenght);

        canvas.drawRect(lePoint.x, lePoint.y, riPoint.x, riPoint.y, paint);

    }

    /**
     * Moves one vertex by the finger's movement since the last event. The delta is measured in
     * view pixels, added to the vertex's view position and converted back to source coordinates.
     * For example, a vertex shown at (200,300) with the finger going from (50,50) to (60,45) lands
     * at (210,295). pointTouchStart advances each call so deltas do not add up twice.
     */
    private void onScale(List<PointF> drawingPaths, PointF pointTouchStart, MotionEvent motionEvent, SubsamplingScaleImageView scaleImageView, int index) {
        if (index < 0 || index >= drawingPaths.size()) {
            return;
        }
        float difX = motionEvent.getX() - pointTouchStart.x;
        float difY = motionEvent.getY() - pointTouchStart.y;
        pointTouchStart.set(motionEvent.getX(), motionEvent.getY());
        float viewX, viewY;
        PointF oldSrcPoint = drawingPaths.get(index);
        PointF vPoint = new PointF();
        scaleImageView.sourceToViewCoord(drawingPaths.get(index), vPoint);
        viewX = vPoint.x;
        viewY = vPoint.y;
        viewX += difX;
        viewY += difY;
        PointF srcPoint = Util.getSourcePointFromTouch(viewX, viewY, scaleImageView);
        drawingPaths.set(index, srcPoint);
        // revert the corner if the moved polygon is no longer valid
        if (!Util.validatePolygon(drawingPaths)) {
            drawingPaths.set(index, oldSrcPoint);
        }
        scaleImageView.invalidate();
    }

    /**
     * Shoelace formula over the closed vertex list: each vertex's y is multiplied by its
     * predecessor's x minus its successor's x, wrapping at both ends. For the square
     * (0,0),(100,0),(100,100),(0,100) the sum is 20000 and half is 10000. With number 10 this
     * gives 10000 × 100 / 1000000 = 1.0. The absolute value makes the winding direction
     * irrelevant.
     */
    private Double calculateArea() {
        if (paint.getNumber() == null || drawingPaths == null || drawingPaths.size() <= 2) {
            return null;
        }
        double area = 0;
        for (int i = 0; i < drawingPaths.size(); i++) {
            int prev = i == 0 ? drawingPaths.size() - 1 : i - 1;
            int next = i == drawingPaths.size() - 1 ? 0 : i + 1;
            area += ((drawingPaths.get(prev).x - drawingPaths.get(next).x) * drawingPaths.get(i).y);
        }
        area = (Math.abs(area) / 2d) * Math.pow(paint.getNumber(), 2) / 1000000d;
        return area;
    }
}

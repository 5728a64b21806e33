/*
 * A polygon measuring annotation drawn over a zoomable plan image, with its corners kept in
 * source-image coordinates in drawingPaths. While unselected, each first-pointer touch appends a
 * corner; once selected, a touch near a corner drags that corner and a touch elsewhere moves the
 * whole shape. touchDown records pointTouchStart and picks scaleCornerIndex, touchMove applies the
 * drag, and touchEnd copies the points into the paint object and clears that gesture state. onDraw
 * maps every corner to view coordinates, strokes the edges, writes the perimeter multiplied by the
 * base value along one edge, and stores where a popup should attach.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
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
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DrawDimPolygonAnnotation extends BaseDrawAnnotation implements DimensionMeasurable, PolygonAnnotationDrawable {
    /**
     * Reused for every distance label; its colour and style are switched between fill and stroke
     * on each draw.
     */
    private TextPaint textPaint;
    /**
     * Scratch rectangle that getTextBounds overwrites before each measurement, so it never
     * allocates during drawing.
     */
    private Rect textBound;
    /**
     * Touch tolerance in view pixels, set in init to densityDpi / 20; it is also the radius of the
     * selected corner circles.
     */
    private int EPSILON = 0;
    /**
     * Index of the corner being dragged, or -1 when the current gesture moves the whole shape or
     * no gesture is active.
     */
    private int scaleCornerIndex = -1;

    /**
     * Starts a new shape with drawing set to true, so the closing edge is neither hit tested nor
     * drawn as finished until drawing is cleared.
     */
    public DrawDimPolygonAnnotation(DrawAnnotationScaleImageView view, int color, Double scale) {
        super(view, color);
        init(view);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(color);
        paint.setAnnotationType(AnnotationType.DIM_POLYGON);
        paint.setWidth(1f);
        paint.setNumber(scale);
        drawing = true;
    }

    public DrawDimPolygonAnnotation(DrawAnnotationScaleImageView view, PaintObject paintObject, Double scale) {
        super(view, paintObject);
        init(view);
        paint.setNumber(scale);
    }

    /**
     * Sizes come from the screen density: at 480 dpi the stroke is (int)(480 / 90) = 5 px and
     * EPSILON is (int)(480 / 20) = 24 px.
     */
    private void init(DrawAnnotationScaleImageView imageView) {
        final float dpi = imageView.getResources().getDisplayMetrics().densityDpi;
        strokeWidth = (int) (dpi / 90f);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint = new TextPaint();
        textPaint.setColor(color);
        textPaint.setTextSize(UnitUtils.spToPx(16f, imageView.getContext()));
        textPaint.setStrokeWidth(1);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTypeface(Typeface.createFromAsset(imageView.getContext().getAssets(), "fonts/ipaexg.ttf"));
        textBound = new Rect(0, 0, 0, 0);
        EPSILON = (int) (dpi / 20f);
    }

    /**
     * The base value is the multiplier that turns the summed on-screen edge lengths into the
     * millimetre figure shown in the label.
     */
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
        return AnnotationType.DIM_POLYGON;
    }


    @Override
    public boolean isIntersection() {
        // A missing point list also counts as an intersection, so callers treat an empty shape as
        // invalid.
        return drawingPaths == null || !Util.validatePolygon(drawingPaths);
    }


    @Override
    public void touchDown(MotionEvent event) {
        // Only the first pointer starts a gesture; a secondary pointer clears vStart instead.
        if (event.getActionIndex() == 0) {
            SubsamplingScaleImageView imageView = this.imageView.get();
            if (selected) {
                // Snapshot of the shape taken before any drag changes it.
                paintObjectOld = exportPaintObject();
                pointTouchStart = new PointF(event.getX(), event.getY());
                if (drawingPaths != null && imageView != null) {
                    // The first corner within EPSILON of the touch wins; if none is close,
                    // scaleCornerIndex stays -1 and the drag moves the whole shape.
                    for (int i = 0; i < drawingPaths.size(); i++) {
                        final PointF pointF = imageView.sourceToViewCoord(drawingPaths.get(i));
                        if (pointF != null && Util.isTouchPoint(pointF, pointTouchStart, EPSILON)) {
                            scaleCornerIndex = i;
                            break;
                        }
                    }
                }
            } else {
                // Unselected touches build the shape, so each tap adds one corner in source
                // coordinates.
                isCreate = true;
                vStart = new PointF(event.getX(), event.getY());
                if (drawingPaths == null) {
                    drawingPaths = new ArrayList<>();
                }
                if (imageView != null) {
                    final PointF pointF = getSourcePointFromTouch(event);
                    if (pointF != null) drawingPaths.add(pointF);
                }
            }
        } else {
            vStart = null;
        }
    }

    @Override
    public boolean touchMove(MotionEvent event) {
        final int pointerCount = event.getPointerCount();
        final SubsamplingScaleImageView imageView = this.imageView.get();
        // A shape with fewer than two points cannot be dragged.
        if (drawingPaths != null && drawingPaths.size() >= 2) {
            if (isMoving()) {
                boolean modified;
                if (scaleCornerIndex >= 0 && scaleCornerIndex < drawingPaths.size()) {
                    onScale(drawingPaths, pointTouchStart, event, imageView, scaleCornerIndex);
                    // A corner drag reports false while a whole-shape move returns Util.onMove's
                    // result, but both mark the annotation modified.
                    modified = false;
                } else {
                    modified = Util.onMove(drawingPaths, pointTouchStart, event, imageView, pointerCount);
                }
                setModified(true);
                return modified;
            }
        }
        return false;
    }

    @Override
    public void touchEnd() {
        if (drawingPaths != null) {
            if (drawingPaths.size() >= 2) {
                // A fresh list, so later set() calls on drawingPaths, as onScale makes, do not
                // alter the list held by the paint object.
                List<PointF> pointList = new ArrayList<>(drawingPaths);
                paint.setPoints(pointList);
            }
        }
        SubsamplingScaleImageView imageView = this.imageView.get();
        if (imageView != null) {
            imageView.invalidate();
        }
        vStart = null;
        pointTouchStart = null;
        // Reset so the next touchDown must find a corner again before a drag can reshape the
        // polygon.
        scaleCornerIndex = -1;
    }

    @Override
    public boolean skipTouch() {
        // Same condition as isFinish: points exist and the shape is no longer in drawing mode.
        return drawingPaths != null && !drawing;
    }

    @Override
    public boolean isFinish() {
        return !drawing && drawingPaths != null;
    }

    @Override
    public boolean contains(PointF touchPoint) {
        if (drawingPaths != null) {
            DrawAnnotationScaleImageView imageView = this.imageView.get();
            // Corners are tested before edges: those between consecutive points, then the closing
            // edge from the last point to the first once the polygon is finished.
            if (drawingPaths.size() > 1) {
                for (PointF point : drawingPaths) {
                    final PointF pointF = imageView.sourceToViewCoord(point);
                    if (pointF != null && Util.isTouchPoint(pointF, touchPoint, EPSILON)) {
                        return true;
                    }
                }
                for (int i = 0; i < drawingPaths.size() - 1; i++) {
                    PointF startPoint = imageView.sourceToViewCoord(drawingPaths.get(i));
                    PointF endPoint = imageView.sourceToViewCoord(drawingPaths.get(i + 1));
                    if (startPoint != null && endPoint != null && ViewHelper.isPointOnLine(startPoint, endPoint, touchPoint, EPSILON)) {
                        return true;
                    }
                }
                // The closing edge counts only for a finished shape of three or more points,
                // matching how onDraw treats that edge.
                if (!drawing && drawingPaths.size() > 2) {
                    PointF firstPoint = imageView.sourceToViewCoord(drawingPaths.get(0));
                    PointF lastPoint = imageView.sourceToViewCoord(drawingPaths.get(drawingPaths.size() - 1));
                    if (firstPoint != null && lastPoint != null && ViewHelper.isPointOnLine(lastPoint, firstPoint, touchPoint, EPSILON)) {
                        return true;
                    }
                }
            }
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


    /**
     * The bounding box is taken over all view points; for example, corners (10,40), (50,20) and
     * (30,60) give topLeft (10,20) and bottomRight (50,60).
     */
    private void drawLine(Canvas canvas, List<PointF> points) {
        int accent_color = Color.parseColor("#00ABFF");
        DrawAnnotationScaleImageView imageView = this.imageView.get();

        if (imageView != null && points.size() != 0) {
            List<PointF> screenPoint = new ArrayList<>();

            for (PointF point : points) {
                PointF convert = new PointF();
                imageView.sourceToViewCoord(point.x, point.y, convert);
                screenPoint.add(convert);
            }
            PointF topLeft = new PointF(screenPoint.get(0).x, screenPoint.get(0).y);
            PointF bottomRight = new PointF(screenPoint.get(0).x, screenPoint.get(0).y);
            //update topleft, bottomright points used to place the popup
            if (screenPoint.size() > 0) {
                for (PointF point : screenPoint) {
                    topLeft.set(Math.min(point.x, topLeft.x), Math.min(point.y, topLeft.y));
                    bottomRight.set(Math.max(point.x, bottomRight.x), Math.max(point.y, bottomRight.y));
                }
            }

            if (screenPoint.size() >= 2) {
                paint.setColor(selected ? accent_color : color);
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.STROKE);

                // Edges run between consecutive points, and for three or more points a closing
                // edge from the first to the last point is appended as the final entry.
                List<PolygonLine> polyLine = new ArrayList<>();
                for (int i = 0; i < screenPoint.size() - 1; i++) {
                    polyLine.add(new PolygonLine(screenPoint.get(i), screenPoint.get(i + 1)));
                }
                if (screenPoint.size() > 2) {
                    polyLine.add(new PolygonLine(screenPoint.get(0), screenPoint.get(screenPoint.size() - 1)));  // draw end line of polygon
                }
                double total_distance = 0;
                for (PolygonLine polygonLine : polyLine) {
                    total_distance += polygonLine.distance(imageView);
                }

                String distance_text = "";
                if (paint.getNumber() != null) {
                    if (drawingPaths != null && drawingPaths.size() >= 2) {
                        // The perimeter is floored to one decimal: 123.47 becomes floor(1234.7) /
                        // 10 = 123.4, formatted as "123.4mm" with Japanese-locale symbols. When
                        // the base value is null the label stays empty.
                        total_distance = Math.floor(total_distance * paint.getNumber() * 10) / 10;
                        DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.JAPANESE));
                        format.setMinimumFractionDigits(1);
                        format.setMaximumFractionDigits(1);
                        distance_text = format.format(total_distance).concat("mm");
                    }
                }
                textPaint.getTextBounds(distance_text.toCharArray(), 0, distance_text.length(), textBound);
                //find the first line long enough to hold the text (defaults to the first line)
                int longest_index = 0;
                // The label goes on the first edge whose screen length exceeds the text width; if
                // none does, index 0 is used.
                for (int i = 0; i < polyLine.size(); i++) {
                    double distance = Util.distanceLine(Arrays.asList(polyLine.get(i).startPoint, polyLine.get(i).endPoint));
                    if (distance > textBound.width()) {
                        longest_index = i;
                        break;
                    }
                }

                for (int i = 0; i < polyLine.size(); i++) {
                    if (i == longest_index) {
                        // Endpoints are passed left to right, so atan2 yields an angle between -90
                        // and 90 degrees and the rotated label never appears upside down.
                        drawLineWithDistance(canvas, polyLine.get(i).startPoint.x < polyLine.get(i).endPoint.x ? polyLine.get(i).startPoint : polyLine.get(i).endPoint, polyLine.get(i).startPoint.x < polyLine.get(i).endPoint.x ? polyLine.get(i).endPoint : polyLine.get(i).startPoint, distance_text, selected);
                    } else {
                        // While drawing, the last list entry is the closing edge for three or more
                        // points, so it is skipped unless it carries the label.
                        if (i == polyLine.size() - 1 && drawing) {
                            // the last line is not drawn while the shape is still being drawn
                        } else {
                            canvas.drawLine(polyLine.get(i).startPoint.x, polyLine.get(i).startPoint.y, polyLine.get(i).endPoint.x, polyLine.get(i).endPoint.y, paint);
                        }
                    }
                }
            }
            //draw circles on corners when selected, rotated squares otherwise
            paint.setStyle(Paint.Style.FILL);
            // Corners are drawn after the edges so the markers sit on top of the lines.
            for (PointF point : screenPoint) {
                if (selected) {//draw circle
                    canvas.drawCircle(point.x, point.y, EPSILON, paint);
                } else {
                    drawRect(canvas, point, (float) EPSILON / 3f, paint);
                }
            }
            // The popup attaches at the horizontal centre of the bounding box on its bottom edge,
            // (30,60) for the example above.
            float popup_x = topLeft.x + Math.abs(topLeft.x - bottomRight.x) / 2f;
            float popup_y = bottomRight.y;
            popupStickPoint = new PointF(popup_x, popup_y);
        }

    }

    /**
     * Draws a square of half-width size turned 45 degrees about the point, so it appears as a
     * diamond; save and restore keep the rotation from affecting later drawing.
     */
    private void drawRect(Canvas canvas, PointF point, float size, Paint paint) {
        canvas.save();
        canvas.rotate(45f, point.x, point.y);
        canvas.drawRect(point.x - size, point.y - size, point.x + size, point.y + size, paint);
        canvas.restore();
    }

    /**
     * Moves one corner by the finger's movement since the last event, working in view space and
     * converting back to source coordinates. Updating point makes each call incremental: a touch
     * going from (100,100) to (104,97) shifts the corner by dx 4, dy -3. If the result fails
     * validatePolygon, the previous corner is restored.
     */
    private void onScale(List<PointF> pointFS, PointF point, MotionEvent event, SubsamplingScaleImageView imageView, int scaleIndex) {
        if (scaleIndex >= 0 && scaleIndex < pointFS.size()) {
            float dx = event.getX() - point.x;
            float dy = event.getY() - point.y;
            point.set(event.getX(), event.getY());
            final PointF tempPoint = pointFS.get(scaleIndex);
            final PointF screenPoint = new PointF();
            imageView.sourceToViewCoord(pointFS.get(scaleIndex), screenPoint);
            pointFS.set(scaleIndex, Util.getSourcePointFromTouch((screenPoint.x + dx), (screenPoint.y + dy), imageView));
            if (!Util.validatePolygon(pointFS)) {
                pointFS.set(scaleIndex, tempPoint);
            }
            imageView.invalidate();
        }
    }

    /**
     * When the edge is longer than the label, a gap for the text is left in the middle of the
     * edge. For a 200 px edge, an 80 px label and a 5 px stroke, the cut is (200 - 80) / 2 - 10 =
     * 50. That draws 50 px from each end and leaves a 100 px gap centred on the midpoint.
     */
    private void drawLineWithDistance(Canvas canvas, PointF startPoint, PointF endPoint, String distance, boolean selected) {
        final double angle = (Math.atan2(endPoint.y - startPoint.y,
                endPoint.x - startPoint.x) * 180) / Math.PI;
        int accent_color = Color.parseColor("#00ABFF");
        textPaint.getTextBounds(distance.toCharArray(), 0, distance.length(), textBound);
        paint.setStyle(Paint.Style.STROKE);
        // Unselected edges use the stroke colour stored in the paint object rather than the colour
        // field.
        paint.setColor(selected ? accent_color : paint.getStrokeColor());
        paint.setStrokeWidth(strokeWidth);

        float textX = (startPoint.x + endPoint.x) / 2;
        float textY = (startPoint.y + endPoint.y) / 2;
        float distanceX = Math.abs(startPoint.x - endPoint.x);
        float distanceY = Math.abs(startPoint.y - endPoint.y);
        float lineDistance = (float) Math.sqrt(Math.pow(Math.abs(startPoint.x - endPoint.x), 2) + Math.pow(Math.abs(startPoint.y - endPoint.y), 2));
        if (lineDistance > textBound.width()) {
            float distance_cut = ((lineDistance - textBound.width()) / 2) - (strokeWidth * 2);
            float line_x1 = startPoint.x + (startPoint.x > endPoint.x ? -1 : 1) * (distanceX * distance_cut / lineDistance);
            float line_y1 = startPoint.y + (startPoint.y > endPoint.y ? -1 : 1) * (distanceY * distance_cut / lineDistance);
            canvas.drawLine(startPoint.x, startPoint.y, line_x1, line_y1, paint);

            float line_x2 = endPoint.x + (endPoint.x > startPoint.x ? -1 : 1) * (distanceX * distance_cut / lineDistance);
            float line_y2 = endPoint.y + (endPoint.y > startPoint.y ? -1 : 1) * (distanceY * distance_cut / lineDistance);
            canvas.drawLine(endPoint.x, endPoint.y, line_x2, line_y2, paint);
        } else {
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
        }


        float textPointX = textX - textBound.width() / 2f;
        // With a gap the baseline drops by half the text height, so the text centres on the line.
        // Otherwise the text is placed just above the edge line.
        float textPointY = lineDistance > textBound.width() ? textY + textBound.height() / 2f : textY - textBound.height() / 2f;
        canvas.save();
        //rotate text along the line around its midpoint
        canvas.rotate((float) angle, textX, textY);
        // The text is filled in the line colour, then drawn again as a one-pixel black outline so
        // it stays readable on any background.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(selected ? accent_color : paint.getStrokeColor());
        canvas.drawText(distance, textPointX, textPointY, textPaint);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.BLACK);
        textPaint.setStrokeWidth(1f);
        canvas.drawText(distance, textPointX, textPointY, textPaint);
        canvas.restore();
    }
}

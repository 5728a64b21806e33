/*
 * Lets the user drag out an axis-aligned rectangle on a zoomable plan image and, once it is
 * selected, move or resize it, drawing it with a translucent fill and its area. During creation,
 * touchMove appends source-coordinate points to drawingPaths. touchEnd keeps only the first and
 * last points, which serve as opposite corners from then on. drawRect converts both corners to
 * view coordinates and fills annotationRect; fillArea and drawMeasure read that box, so they must
 * run after it. The area is width times height in source units, each scaled by the paint's number,
 * divided by one million and rounded down to one decimal.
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
import com.syravik.gs.photoruction_android.plan_detail_item.Util.Util;
import com.syravik.gs.photoruction_android.plan_detail_item.ViewHelper;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * DrawAreaRectAnnotation : define Rect Child class
 */
public class DrawAreaRectAnnotation extends BaseDrawAnnotation implements DimensionMeasurable {


    Rect textBound;
    TextPaint textPaint;
    /**
     * View-space integer box of the two corners, rewritten by every drawRect and read by fillArea
     * and drawMeasure.
     */
    Rect annotationRect;
    /**
     * View position of the last touch that appended a point, used to throttle point creation; null
     * outside a single-finger creation gesture.
     */
    private PointF vPrevious;
    /**
     * Touch tolerance in view pixels, densityDpi / 20, e.g. 24 at 480 dpi.
     */
    int EPSILON = 0;
    DecimalFormat decimalFormat;

    /**
     * Rect area constructor
     *
     * @param imageView : DrawAnnotationScaleImageView
     * @param color  : color for draw annotation
     */
    public DrawAreaRectAnnotation(DrawAnnotationScaleImageView imageView, int color, Double baseNumber) {
        super(imageView, color);
        init(imageView);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(color);
        paint.setAnnotationType(AnnotationType.AREA_RECT);
        paint.setWidth(1f);
        paint.setNumber(baseNumber);
    }

    public DrawAreaRectAnnotation(DrawAnnotationScaleImageView imageView, PaintObject paintObject, Double baseNumber) {
        super(imageView, paintObject);
        init(imageView);
        paint.setNumber(baseNumber);
    }

    /**
     * The stroke width is densityDpi / 90 truncated to an int, e.g. 5 at 480 dpi. It also sets the
     * drag distance that touchMove requires between stored points.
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
        annotationRect = new Rect(0,0,0,0);
        EPSILON =(int)(density / 20f);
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
        return AnnotationType.AREA_RECT;
    }

    /**
     * When selected, the state is saved into paintObjectOld and the touch start is recorded for
     * moving or resizing. Otherwise the touch becomes the start corner in view coordinates. A
     * second pointer clears vStart and vPrevious so touchMove stops adding points.
     */
    @Override
    public void touchDown(MotionEvent motionEvent) {
        if (motionEvent.getActionIndex() == 0) {
            if (selected) {
                paintObjectOld = this.exportPaintObject();
                pointTouchStart = new PointF(motionEvent.getX(), motionEvent.getY());
            } else {
                vStart = new PointF(motionEvent.getX(), motionEvent.getY());
                vPrevious = new PointF(motionEvent.getX(), motionEvent.getY());
            }
        } else {
            vPrevious = null;
            vStart = null;
        }
    }

    /**
     * detect MOVE events on screen
     * @param event : touch event
     * @return whether the event was handled
     */
    @Override
    public boolean touchMove(MotionEvent event) {
        // An existing rectangle with at least two points is resized when checkScale accepts the
        // touch start, and moved otherwise. Any other drag creates the shape, and single-finger
        // moves then return true.
        boolean result = false;
        int pointerCount = event.getPointerCount();
        SubsamplingScaleImageView scaleImageView = imageView.get();
        if (drawingPaths != null && drawingPaths.size() >= 2 && isMoving()) {
            if (checkScale(drawingPaths, pointTouchStart, scaleImageView, EPSILON, false)) {
                Util.onScale(drawingPaths, pointTouchStart, event, scaleImageView, pointerCount, false);
            } else {
                result = Util.onMove(drawingPaths, pointTouchStart, event, scaleImageView, pointerCount);
            }
            setModified(true);
        } else {
            if (scaleImageView != null) {
                PointF pointTouchScr = getSourcePointFromTouch(event);
                if (pointTouchScr != null) {
                    PointF pointFStart = new PointF(pointTouchScr.x, pointTouchScr.y);
                    PointF srcStartPointF = vStart == null ? null : scaleImageView.viewToSourceCoord(vStart);
                    PointF srcStartPoint = srcStartPointF == null ? null :  new PointF(srcStartPointF.x, srcStartPointF.y);// View coordinates→Original image coordinates
                    if (pointerCount == 1 && vStart != null && vPrevious != null) {
                        float difX = Math.abs(event.getX() - vPrevious.x);
                        float difY = Math.abs(event.getY() - vPrevious.y);
                        // A point is stored only after the finger travels at least five stroke
                        // widths from vPrevious on either axis, e.g. 25px with a stroke of 5, so
                        // small jitters add nothing.
                        if (difX >= strokeWidth * 5 || difY >= strokeWidth * 5) {
                            // The first stored move also seeds the list with the start touch, so
                            // the list always begins at the corner where the drag started.
                            if (drawingPaths == null) {
                                drawingPaths = new ArrayList<PointF>();
                                drawingPaths.add(srcStartPoint);
                            }

                            // Every qualifying move is appended, but only the first and last
                            // points survive touchEnd.
                            drawingPaths.add(pointFStart);
                            vPrevious.x = event.getX();
                            vPrevious.y = event.getY();
                            drawing = true;
                        }
                        isCreate = true;
                        scaleImageView.invalidate();
                        result = true;
                    } else if (pointerCount == 1) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Any gesture end clears drawing, so once points exist the annotation counts as finished and
     * skipTouch returns true.
     */
    @Override
    public void touchEnd() {
        drawing = false;
        if (drawingPaths != null && drawingPaths.size() >= 2) {
            // The list is cut to the start and end corners, e.g. [A, B, C, D] becomes [A, D]; the
            // same list object becomes both drawingPaths and the paint's points.
            List<PointF> newList = new ArrayList<>();
            newList.add(drawingPaths.get(0));
            newList.add(drawingPaths.get(drawingPaths.size() - 1));
            drawingPaths = newList;
            paint.setPoints(newList);
        }
        if (imageView.get() != null) {
            imageView.get().invalidate();
        }
        vPrevious = null;
        vStart = null;
        pointTouchStart = null;
        super.touchEnd();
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

    /**
     * The other two corners come from swapping coordinates: for corners (0,0) and (100,50),
     * vPointLeft is (100,0) and vPointRight is (0,50). A touch counts when it lies within EPSILON
     * of any of the four edges or, failing that, of any corner. The interior does not count.
     */
    @Override
    public boolean contains(PointF vPoint2) {
        boolean result = false;
        DrawAnnotationScaleImageView scaleImageView = imageView.get();
        if (scaleImageView != null && drawingPaths != null && drawingPaths.size() > 0) {
            PointF vPoint01 = new PointF();
            PointF vPoint02 = new PointF();
            scaleImageView.sourceToViewCoord(drawingPaths.get(0).x, drawingPaths.get(0).y, vPoint01);
            scaleImageView.sourceToViewCoord(drawingPaths.get(drawingPaths.size() - 1).x, drawingPaths.get(drawingPaths.size() - 1).y, vPoint02);

            PointF vPointLeft = new PointF();
            PointF vPointRight = new PointF();
            vPointLeft.set(vPoint02.x, vPoint01.y);
            vPointRight.set(vPoint01.x, vPoint02.y);
            if (ViewHelper.isPointOnLine(vPoint01, vPointLeft, vPoint2, EPSILON)
                    || ViewHelper.isPointOnLine(vPointLeft, vPoint02, vPoint2, EPSILON)
                    || ViewHelper.isPointOnLine(vPoint02, vPointRight, vPoint2, EPSILON)
                    || ViewHelper.isPointOnLine(vPointRight, vPoint01, vPoint2, EPSILON)) {
                result = true;
            } else {
                List<PointF> pointFList = new ArrayList<>();
                pointFList.add(vPoint01);
                pointFList.add(vPoint02);
                pointFList.add(vPointLeft);
                pointFList.add(vPointRight);
                result = Util.isTouchPoints(pointFList, vPoint2, EPSILON);
            }
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        DrawAnnotationScaleImageView scaleImageView = imageView.get();
        if (scaleImageView != null && drawingPaths != null && drawingPaths.size() > 0) {
            drawRect(canvas, drawingPaths, paint);
	}
        super.onDraw(canvas);
    }

    /**
     * drawRect : draw Rect of Annotation
     *
     * @param canvas    : Canvas
     * @param drawingPaths : List<Point>
     * @param paint     : Paint
     */
    private void drawRect(Canvas canvas, List<PointF> drawingPaths, PaintLayer paint) {
        // Needs at least two points. Using min and max gives the same box whichever way the
        // corners were dragged, and the coordinates are truncated to whole pixels.
        DrawAnnotationScaleImageView scaleImageView = imageView.get();
        if (scaleImageView == null || drawingPaths.size() < 2) {
            return;
        }
        int selectedColor = Color.parseColor("#FF00ABFF");
        PointF vPoint01 = new PointF();
        PointF vPoint02 = new PointF();
        scaleImageView.sourceToViewCoord(drawingPaths.get(0).x, drawingPaths.get(0).y, vPoint01);
        scaleImageView.sourceToViewCoord(drawingPaths.get(drawingPaths.size() - 1).x, drawingPaths.get(drawingPaths.size() - 1).y, vPoint02);
        annotationRect.set((int)Math.min(vPoint01.x, vPoint02.x), (int)Math.min(vPoint01.y, vPoint02.y), (int)Math.max(vPoint01.x, vPoint02.x), (int)Math.max(vPoint01.y, vPoint02.y));
        paint.setColor(selected ? selectedColor : color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(annotationRect, paint);
        // The outline is drawn first and the translucent fill over it, at alpha 76 of 255.
        fillArea(canvas, paint);

        List<PointF> pointFList = new ArrayList<>();
        PointF leftTopPoint = new PointF(Math.min(vPoint01.x, vPoint02.x), Math.min(vPoint01.y, vPoint02.y));
        PointF rightTopPoint = new PointF(Math.max(vPoint01.x, vPoint02.x), Math.min(vPoint01.y, vPoint02.y));
        PointF leftBottomPoint = new PointF(Math.min(vPoint01.x, vPoint02.x), Math.max(vPoint01.y, vPoint02.y));
        PointF rightBottomPoint = new PointF(Math.max(vPoint01.x, vPoint02.x), Math.max(vPoint01.y, vPoint02.y));
        paint.setColor(selected ? selectedColor : color);
        paint.setStyle(Paint.Style.FILL);
        // Selected corners get circular handles of radius EPSILON; otherwise they get small
        // squares of half side EPSILON / 3, e.g. 8px for an EPSILON of 24.
        if (selected) {
            canvas.drawCircle(leftTopPoint.x, leftTopPoint.y, EPSILON, paint);
            canvas.drawCircle(rightTopPoint.x, rightTopPoint.y, EPSILON, paint);
            canvas.drawCircle(leftBottomPoint.x, leftBottomPoint.y, EPSILON, paint);
            canvas.drawCircle(rightBottomPoint.x, rightBottomPoint.y, EPSILON, paint);
        } else {
            pointFList.add(leftTopPoint);
            pointFList.add(rightTopPoint);
            pointFList.add(leftBottomPoint);
            pointFList.add(rightBottomPoint);
            for (PointF center : pointFList) {
                drawRect(canvas, center, EPSILON / 3f, paint);
            }
        }

        drawMeasure(canvas, drawingPaths, paint, selectedColor);
        // The popup anchor is the top center of the rectangle in view coordinates.
        float popUpX = Math.min(vPoint01.x, vPoint02.x) + Math.abs(vPoint01.x - vPoint02.x) / 2f;
        float popUpY = Math.min(vPoint01.y, vPoint02.y);
        popupStickPoint = new PointF(popUpX, popUpY);
            }

    void fillArea(Canvas canvas, PaintLayer paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha(76);
        canvas.drawRect(annotationRect, paint);
    }

    /**
     * The area label in the middle of the rectangle.
     */
    void drawMeasure(Canvas canvas, List<PointF> drawingPaths, PaintLayer paint, int selectedColor) {
        // Skipped when no number is set. The area uses source coordinates, so the value does not
        // change with zoom. For corners 100 apart in x and 50 in y with number 10, the area is
        // 1000 × 500 / 1000000 = 0.5, shown as 0.5 followed by a unit sign. Flooring means 0.56
        // also shows as 0.5.
        if (paint.getNumber() != null) {
            double areaDisplay = Math.floor((( Math.abs(drawingPaths.get(0).x - drawingPaths.get(drawingPaths.size() - 1).x) * paint.getNumber() ) * ( Math.abs(drawingPaths.get(0).y - drawingPaths.get(drawingPaths.size() - 1).y) * paint.getNumber() )) / 1000000d * 10d) / 10d;
            String areaDisplayStr = decimalFormat.format(areaDisplay).concat("\u33a1");
            textPaint.getTextBounds(areaDisplayStr.toCharArray(), 0, areaDisplayStr.length(), textBound);
            // Centered horizontally on annotationRect, with the baseline half the text height
            // below its center. The text is drawn filled in the annotation color, then outlined in
            // black or the selection color.
            float x = annotationRect.left + Math.abs(annotationRect.right - annotationRect.left) / 2f - textBound.width() / 2f;
            float y = annotationRect.top + Math.abs(annotationRect.bottom - annotationRect.top) / 2f + textBound.height() / 2f;
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(color);
            canvas.drawText(areaDisplayStr, x, y, textPaint);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setColor(selected ? selectedColor : Color.BLACK);
            textPaint.setStrokeWidth(1f);
            canvas.drawText(areaDisplayStr, x, y, textPaint);
        }
    }

    /**
     * Draws a filled square of side 2 × cornerLenght centered on the given point.
     */
    private void drawRect(Canvas canvas, PointF center, float cornerLenght, Paint paint) {

        canvas.drawRect(center.x - cornerLenght, center.y - cornerLenght, center.x + cornerLenght, center.y + cornerLenght, paint);

    }

}

package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.plan_detail_item.Util.Util;
import com.syravik.gs.photoruction_android.plan_detail_item.ViewHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Ellipse annotation: the two stored points are opposite corners of the box the ellipse is drawn
 * in. startPoint and endPoint hold those corners in view coordinates after each draw, so the view
 * can offer them as scale handles.
 */
public class DrawEllipseAnnotation extends DrawRectAnnotation {

    public DrawEllipseAnnotation(DrawAnnotationScaleImageView imageView, PaintObject paintObject) {
        super(imageView, paintObject);
    }

    public DrawEllipseAnnotation(DrawAnnotationScaleImageView imageView, int color) {
        super(imageView, color);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.SHAPE_ELLIPSE;
    }

    @Override
    public boolean contains(PointF pointF) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        if (imageView != null && drawingPaths != null && drawingPaths.size() > 0) {
            PointF s0 = new PointF();
            PointF e0 = new PointF();
            imageView.sourceToViewCoord(drawingPaths.get(0).x, drawingPaths.get(0).y, s0);
            imageView.sourceToViewCoord(drawingPaths.get(drawingPaths.size() - 1).x, drawingPaths.get(drawingPaths.size() - 1).y, e0);
            int tolerance = strokeWidth * 4;
            float cx = (s0.x + e0.x) / 2;
            float cy = (s0.y + e0.y) / 2;
            float rx = Math.abs(s0.x - e0.x) / 2;
            float ry = Math.abs(s0.y - e0.y) / 2;
            // A flat ellipse is a line; otherwise the touch must lie within the tolerance of the
            // outline, measured along the ray from the centre (1 is the outline itself).
            if (rx < 1 || ry < 1) {
                return ViewHelper.isPointOnLine(s0, e0, pointF, tolerance);
            }
            double dx = (pointF.x - cx) / rx;
            double dy = (pointF.y - cy) / ry;
            double r = Math.sqrt(dx * dx + dy * dy);
            double distance = Math.abs(r - 1) * Math.min(rx, ry);
            return distance <= tolerance
                    || Util.isTouchPoints(Arrays.asList(s0, e0, new PointF(s0.x, e0.y), new PointF(e0.x, s0.y)), pointF, tolerance);
        }
        return false;
    }

    @Override
    void drawShape(Canvas canvas, List<PointF> points) {
        DrawAnnotationScaleImageView iv = this.imageView.get();
        if (iv == null) {
            return;
        }
        startPoint = new PointF();
        endPoint = new PointF();
        iv.sourceToViewCoord(points.get(0).x, points.get(0).y, startPoint);
        iv.sourceToViewCoord(points.get(points.size() - 1).x, points.get(points.size() - 1).y, endPoint);
        RectF oval = new RectF(Math.min(startPoint.x, endPoint.x), Math.min(startPoint.y, endPoint.y),
                Math.max(startPoint.x, endPoint.x), Math.max(startPoint.y, endPoint.y));
        // Colour and width are reset on every draw because the selected branch leaves the paint in
        // the selection style.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawOval(oval, paint);
        if (selected) {
            paint.setColor(Color.parseColor("#FF00ABFF"));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(startPoint.x, startPoint.y, strokeWidth * 2, paint);
            canvas.drawCircle(endPoint.x, endPoint.y, strokeWidth * 2, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidthSelected);
            canvas.drawOval(oval, paint);
        }
        // The popup anchors at the top of the ellipse, centred horizontally.
        popupStickPoint = new PointF(oval.centerX(), oval.top);
    }
}

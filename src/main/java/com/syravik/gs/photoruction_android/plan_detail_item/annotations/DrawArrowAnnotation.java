/*
 * Draws an arrow annotation on the zoomable plan view. The first and last stored source points are
 * mapped to view coordinates, and a head-and-shaft outline is drawn from the first toward the
 * last; any points in between are ignored. A second pass then maps the same ends into the
 * startPoint and endPoint fields, draws selection handles and records the popup anchor. Fields
 * such as paint, color, strokeWidth, selected and imageView are inherited from
 * DrawShapeLineAnnotation.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;

import java.util.List;

public class DrawArrowAnnotation extends DrawShapeLineAnnotation {
    public DrawArrowAnnotation(DrawAnnotationScaleImageView view, PaintObject paintObject) {
        super(view, paintObject);
    }

    public DrawArrowAnnotation(DrawAnnotationScaleImageView view, int color) {
        super(view, color);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.ARROW;
    }


    @Override
    protected void drawLine(Canvas canvas, List<PointF> points) {
        // The view is held weakly, so drawing is skipped once it is gone.
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        if (imageView == null) return;
        PointF vStart = new PointF();
        PointF vEnd = new PointF();

        // Source (image) coordinates become screen coordinates here, so the arrow keeps its place
        // on the image at any zoom.
        imageView.sourceToViewCoord(points.get(0).x, points.get(0).y, vStart);
        imageView.sourceToViewCoord(points.get(points.size() - 1).x, points.get(points.size() - 1).y, vEnd);
        paint.setColor(this.color);
        fillArrow(paint, canvas, vStart.x, vStart.y, vEnd.x, vEnd.y);

        // This runs after the arrow so that the selection line and handles are painted on top of
        // it.
        customDrawLine(canvas, points);
    }

    private void customDrawLine(Canvas canvas, List<PointF> points) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        if (imageView == null) return;
        // New objects each frame, so startPoint and endPoint always hold the view positions from
        // the latest draw.
        startPoint = new PointF();
        endPoint = new PointF();
        imageView.sourceToViewCoord(points.get(0).x, points.get(0).y, startPoint);
        imageView.sourceToViewCoord(points.get(points.size() - 1).x, points.get(points.size() - 1).y, endPoint);
        // The colour drawLine set for the arrow is replaced by the stroke colour before the
        // handles are drawn.
        paint.setColor(paint.getStrokeColor());
        paint.setStrokeWidth(strokeWidth);
        // Only a selected arrow gets handles of radius strokeWidth*2 at both ends and a thicker
        // line between them.
        if (selected) {
            paint.setColor(Color.parseColor("#00ABFF"));
            canvas.drawCircle(startPoint.x, startPoint.y, strokeWidth * 2, paint);
            canvas.drawCircle(endPoint.x, endPoint.y, strokeWidth * 2, paint);

            paint.setStrokeWidth(strokeWidthSelected);
            canvas.drawLine(
                    startPoint.x,
                    startPoint.y,
                    endPoint.x,
                    endPoint.y,
                    paint
            );
        }
        // Midpoint of the two ends; e.g. ends at x 40 and 100 give 30 + 40 = 70.
        float left = Math.abs(startPoint.x - endPoint.x) / 2 + Math.min(startPoint.x, endPoint.x);
        float top = Math.abs(startPoint.y - endPoint.y) / 2 + Math.min(startPoint.y, endPoint.y);

        popupStickPoint = new PointF(left, top);
    }


    private void fillArrow(Paint paint, Canvas canvas, float sx, float sy, float ex, float ey) {
        onDrawArrow(canvas, paint, sx, sy, ex, ey);
    }


    // Builds a closed arrow outline: a head at (tx, ty) and a narrower shaft back to (sx, sy).
    private void onDrawArrow(Canvas canvas, Paint paint, float sx, float sy, float tx, float ty) {
        float juli = strokeWidth * 2.5f; // length of the arrow head
        float juli1 = strokeWidth * 1.5f; // half width of the arrow head
        // Direction vector from tail to tip; B is its length.
        float ddx = tx - sx;
        float ddy = ty - sy;
        float B = (float) Math.sqrt(ddx * ddx + ddy * ddy);
        // Fraction of the tail-to-tip vector at which the head's base sits, juli before the tip;
        // e.g. B 100 and juli 10 give 0.9.
        float ratio = (B - juli) / B;
        float baseX = ratio * ddx;
        // (headX, headY) is a perpendicular of length juli1; adding and subtracting it at the base
        // gives the two head corners.
        float headX = juli1 * ddy / B;
        float tx1 = baseX - headX + sx;
        float baseY = ratio * ddy;
        float headY = juli1 * ddx / B;
        float ty1 = baseY + headY + sy;
        float tx2 = headX + baseX + sx;
        float ty2 = baseY - headY + sy;
        float pC = juli1 / 3f; // half width of the shaft
        // Perpendicular of length pC, giving the four shaft corners at the tail and at the head's
        // base.
        float shaftX = ddy * pC / B;
        float shaftY = pC * ddx / B;
        float sx1 = sx + shaftX;
        float sy1 = sy - shaftY;
        float sy2 = sy + shaftY;
        float tx4 = baseX + shaftX + sx;
        float sx2 = sx - shaftX;
        float ty4 = baseY - shaftY + sy;
        float tx3 = baseX - shaftX + sx;
        float ty3 = baseY + shaftY + sy;

        // Worked case: strokeWidth 4, tail (0,0), tip (100,0) gives head corners (90,6) and
        // (90,-6), shaft corners (90,±2) and (0,±2).
        Path path = new Path();
        path.rewind();
        // An arrow no longer than its head leaves the path empty, so drawPath paints nothing.
        if (B > juli) {
            path.moveTo(tx1, ty1);
            path.lineTo(tx, ty);
            path.lineTo(tx2, ty2);
            path.lineTo(tx4, ty4);
            path.lineTo(sx1, sy1);
            path.lineTo(sx2, sy2);
            path.lineTo(tx3, ty3);
        }

        canvas.drawPath(path, paint);
    }
}

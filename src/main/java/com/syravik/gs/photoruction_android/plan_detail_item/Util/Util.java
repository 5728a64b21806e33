/*
 * Static helpers for editing point lists drawn over a SubsamplingScaleImageView, plus distance,
 * hit-testing and polygon checks on those lists. Points are kept in source (image) coordinates,
 * while touch deltas arrive in view coordinates, so onMove and onScale convert each point to view
 * space, apply the delta and convert back. Both mutate the given list and lastPointF in place, so
 * the caller must pass the previous touch position and reuse the same object on the next event.
 * validatePolygon relies on the private segment intersection test at the bottom.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.Util;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.syravik.gs.photoruction_android.plan_detail_item.annotations.PolygonLine;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.Arrays;
import java.util.List;

public class Util {
    /**
     * Drags the whole shape by the finger's view-space delta, so the movement matches the finger
     * at any zoom level, then pushes the shape back inside the image. Returns true only for a
     * single-pointer gesture.
     */
    public static boolean onMove(List<PointF> points,
                                 PointF lastPointF,
                                 MotionEvent event,
                                 SubsamplingScaleImageView sub,
                                 int pointerCount) {
        float dx = event.getX() - lastPointF.x;
        float dy = event.getY() - lastPointF.y;

        // Storing this event here makes the next call's delta relative to this event, not to the
        // gesture start.
        lastPointF.set(event.getX(), event.getY());

        // Hold the largest overshoot per axis: negative past the left or top edge, positive past
        // the right or bottom edge.
        float left = 0.0f;
        float top = 0.0f;
        for (PointF p : points) {
            PointF pgPointF = sub.sourceToViewCoord(p);
            // A point with no view position is skipped entirely and is not bounds-checked.
            if (pgPointF == null) continue;

            pgPointF.set(pgPointF.x + dx, pgPointF.y + dy);

            PointF viewToSourceCoord = sub.viewToSourceCoord(pgPointF);
            if (viewToSourceCoord != null) {
                p.set(viewToSourceCoord.x, viewToSourceCoord.y);
            }

            // Example: with sHeight 1000, a point dragged to y=1030 sets top to 30, so every point
            // later moves up by 30 and that point lands on the edge.
            if (p.y < 0) {
                if (p.y < top) {
                    top = p.y;
                }
            } else {
                if (p.y > sub.getSHeight()) {
                    if (top < (p.y - sub.getSHeight())) {
                        top = (p.y - sub.getSHeight());
                    }
                }
            }

            if (p.x < 0) {
                if (p.x < left) {
                    left = p.x;
                }
            } else {
                if (p.x > sub.getSWidth()) {
                    if (left < (p.x - sub.getSWidth())) {
                        left = (p.x - sub.getSWidth());
                    }
                }
            }
        }
        // Shifting all points by one offset keeps the shape's form, instead of clamping each point
        // on its own.
        if (top != 0.0f || left != 0.0f) {
            for (PointF p : points) {
                p.set(p.x - left, p.y - top);
            }
        }
        sub.invalidate();
        return pointerCount == 1;
    }

    /**
     * Moves only one end of the list by the touch delta: the last point when head is true,
     * otherwise the first. The other points stay put.
     */
    public static void onScale(List<PointF> points,
                               PointF lastPointF,
                               MotionEvent event,
                               SubsamplingScaleImageView sub,
                               int pointerCount,
                               boolean head) {

        float dx = event.getX() - lastPointF.x;
        float dy = event.getY() - lastPointF.y;

        lastPointF.set(event.getX(), event.getY());

        PointF ptyStart = new PointF();
        sub.sourceToViewCoord(points.get(head ? points.size() - 1 : 0).x,
                points.get(head ? points.size() - 1 : 0).y, ptyStart);
        PointF nPointF = ptyStart;

        PointF startViewToSourceCoord =
                getSourcePointFromTouch(nPointF.x + dx, nPointF.y + dy, sub);

        // With several pointers, or when the conversion fails, the delta is still consumed through
        // lastPointF but no point moves. The end point is replaced by a new object rather than
        // updated in place.
        if (pointerCount == 1 && startViewToSourceCoord != null) {
            points.set(head ? points.size() - 1 : 0, startViewToSourceCoord);
            sub.invalidate();
        }
    }

    /**
     * Converts a view position to source coordinates clamped to 0..sWidth and 0..sHeight, e.g.
     * with sWidth 800, x of -5 becomes 0 and 900 becomes 800. Returns null when the view cannot
     * convert.
     */
    public static PointF getSourcePointFromTouch(float x, float y, SubsamplingScaleImageView sub) {
        PointF ptxV = sub.viewToSourceCoord(x, y);

        if (ptxV == null) return null;
        ptxV.set(Math.max(0, ptxV.x), Math.max(0, ptxV.y));
        ptxV.set(Math.min(ptxV.x, sub.getSWidth()), Math.min(sub.getSHeight(), ptxV.y));
        return ptxV;
    }

    /**
     * Measures only first to last point and ignores points in between, e.g. (0,0) and (3,4) give
     * 5. Returns 0 for fewer than two points.
     */
    public static double distanceLine(List<PointF> points) {
        if (points.size() >= 2) {
            PointF start = points.get(0);
            PointF end = points.get(points.size() - 1);

            return Math.sqrt(Math.pow(Math.abs(start.x - end.x), 2) +
                    Math.pow(Math.abs(start.y - end.y), 2));
        }
        return 0;
    }

    public static boolean isTouchPoints(List<PointF> points, PointF touchPoint, float pointRadius) {
        for (PointF pgPointF : points) {
            if (isTouchPoint(pgPointF, touchPoint, pointRadius)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Square hit box: an offset of (r, r) still counts as a hit.
     */
    public static boolean isTouchPoint(PointF pgPointF, PointF touchPoint, float pointRadius) {
        return Math.abs(touchPoint.x - pgPointF.x) <= pointRadius &&
                Math.abs(touchPoint.y - pgPointF.y) <= pointRadius;
    }


    /**
     * Length of the open path, without the closing segment, e.g. (0,0),(3,4),(3,10) gives 5+6=11.
     */
    public static double calculateTotalDistance(List<PointF> points) {
        if (points.size() < 2) return 0;
        double totalDistance = 0.0;
        for (int i = 0; i < points.size() - 1; i++) {
            totalDistance += distanceLine(Arrays.asList(points.get(i), points.get(i + 1)));
        }
        return totalDistance;
    }

    /**
     * True when the points form a simple polygon. Needs at least three points; three points always
     * pass, even when collinear.
     */
    public static boolean validatePolygon(List<PointF> points) {
        if (points.size() <= 2) return false;

        // Tests every pair of open edges i→i+1 that share no vertex, i.e. edge b starts at least
        // two after edge a.
        for (int a = 0; a < points.size() - 3; a++) {
            PolygonLine line1 = new PolygonLine(points.get(a), points.get(a + 1));
            for (int b = a + 2; b < points.size() - 1; b++) {

                PolygonLine line2 = new PolygonLine(points.get(b), points.get(b + 1));
                PointF intersection = intersection(line1, line2);

                if (intersection != null) {
                    return false;
                }
            }
        }

        // The closing edge (last to first) is checked against edges 1 to size-3, which skips the
        // two edges that share a vertex with it.
        for (int i = 1; i < points.size() - 2; i++) {
            PolygonLine line1 = new PolygonLine(points.get(0), points.get(points.size() - 1));
            PolygonLine line2 = new PolygonLine(points.get(i), points.get(i + 1));
            PointF intersection = intersection(line1, line2);
            if (intersection != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parametric segment test: d is the cross product of the directions, and zero (parallel or
     * collinear) means no hit. r and s are positions along each segment, and touching endpoints
     * count. Example: (0,0)-(2,2) and (0,2)-(2,0) give d=-8 and r=s=0.5, so the result is (1,1).
     */
    private static PointF intersection(PolygonLine line1, PolygonLine line2) {
        float d = (line1.getEndPoint().x - line1.getStartPoint().x) *
                (line2.getEndPoint().y - line2.getStartPoint().y) -
                (line1.getEndPoint().y - line1.getStartPoint().y) *
                        (line2.getEndPoint().x - line2.getStartPoint().x);

        if (d != 0) {
            float r = ((line2.getStartPoint().x - line1.getStartPoint().x) *
                    (line2.getEndPoint().y - line2.getStartPoint().y) -
                    (line2.getStartPoint().y - line1.getStartPoint().y) *
                            (line2.getEndPoint().x - line2.getStartPoint().x)) / d;

            float s = ((line2.getStartPoint().x - line1.getStartPoint().x) *
                    (line1.getEndPoint().y - line1.getStartPoint().y) -
                    (line2.getStartPoint().y - line1.getStartPoint().y) *
                            (line1.getEndPoint().x - line1.getStartPoint().x)) / d;

            if (r >= 0 && r <= 1 && s >= 0 && s <= 1) {
                float x = line1.getStartPoint().x + r *
                        (line1.getEndPoint().x - line1.getStartPoint().x);

                float y = line1.getStartPoint().y + r *
                        (line1.getEndPoint().y - line1.getStartPoint().y);

                return new PointF(x, y);
            }
        }

        return null;
    }
}

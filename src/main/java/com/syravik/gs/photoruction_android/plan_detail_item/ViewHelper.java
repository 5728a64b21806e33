/*
 * Static helpers: one builds a multi-line, top-aligned EditText for drawn text, and one hit-tests
 * whether a point lies within a given thickness of a line segment.
 */
package com.syravik.gs.photoruction_android.plan_detail_item;

import android.content.Context;
import android.graphics.PointF;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;

public final class ViewHelper {

    public static EditText createEditTextForDrawText(Context context, int textColor) {
        int inputType =  InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE;
        EditText et = new EditText(context);
        et.setInputType(inputType);
        et.setSingleLine(false);
        et.setGravity(Gravity.TOP);
        et.setPadding(0, 0, 0, 0);
        et.setLineSpacing(0, 1f);
        et.setLetterSpacing(0.1f);
        et.setTextColor(textColor);

        return et;
    }

    /**
     * A near-vertical segment (x span under thickness) is tested by horizontal distance from
     * start.x. Otherwise the line's y at point.x is taken from slope and intercept, and the
     * vertical gap is compared to thickness, not the perpendicular distance. Both cases also need
     * the bounding-box check. For example, start (0,0), end (10,10), point (5,7) and thickness 3
     * give line y 5 and gap 2, so true.
     */
    public static boolean isPointOnLine(PointF start, PointF end, PointF point, int thickness) {
        boolean result = false;

        float abs = Math.abs(start.x - end.x);
        if (abs < thickness) {
            float gap = Math.abs(point.x - start.x);
            if (gap < thickness && ViewHelper.inInsideRegion(start, end, point, thickness)) {
                result = true;
            }
        } else {
            float x = point.x;
            float S = (end.y - start.y) / (end.x - start.x);
            float B = start.y - S * start.x;
            float y = S * x + B;
            if (Math.abs(point.y - y) < thickness && inInsideRegion(start, end, point, thickness)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Bounding box of the segment, widened by half the thickness on an axis only when that axis's
     * span is under thickness, e.g. a flat segment at y 5 with thickness 4 gives a y range of 3 to
     * 7.
     */
    private static boolean inInsideRegion(PointF pStart, PointF pEnd, PointF point, int thickness) {

        float minX = Math.min(pStart.x, pEnd.x);
        float maxX = Math.max(pStart.x, pEnd.x);

        float abs = Math.abs(minX - maxX);

        if (abs < thickness) {
            float delta = thickness / 2f;
            minX -= delta;
            maxX += delta;
        }

        float minY = Math.min(pStart.y, pEnd.y);
        float maxY = Math.max(pStart.y, pEnd.y);

        abs = Math.abs(minY - maxY);
        if (abs < thickness) {
            float delta = thickness / 2f;
            minY -= delta;
            maxY += delta;
        }

        return point.x >= minX && point.x <= maxX && point.y >= minY && point.y <= maxY;
    }
}

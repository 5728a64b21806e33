/*
 * Holds one polygon edge as two view-coordinate points and measures its length in source-image
 * coordinates by converting both ends through the image view.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.PointF;

import com.syravik.gs.photoruction_android.plan_detail_item.Util.Util;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.Arrays;
import java.util.List;

public class PolygonLine {
    /**
     * Points are stored by reference, so later changes made by the caller move the edge.
     */
    PointF startPoint;
    PointF endPoint;

    public PolygonLine(PointF startPoint, PointF endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    /**
     * Gives 0 when either end fails to convert to source coordinates; otherwise the length comes
     * from Util.distanceLine over the two converted points.
     */
    double distance(SubsamplingScaleImageView mWebImageView) {
        PointF start = mWebImageView.viewToSourceCoord(startPoint);
        PointF end = mWebImageView.viewToSourceCoord(endPoint);

        double distance = 0;
        if (end != null && start != null) {
            List<PointF> points = Arrays.asList(start, end);
            distance = Util.distanceLine(points);
        }

        return distance;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }
}

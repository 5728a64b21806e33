/*
 * Holds one named line segment as a start point, an end point and an angle; GroupBaseLine builds
 * these after scaling the points, while the angle is stored exactly as parsed.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.baseline;

import android.graphics.PointF;

public class BaseLine {
    String name;
    PointF startPoint;
    PointF endPoint;
    float angle;

    public BaseLine(String name, PointF startPoint, PointF endPoint, float angle) {
        this.name = name;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.angle = angle;
    }

    public String getName() {
        return name;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    public float getAngle() {
        return angle;
    }
}

/*
 * Lets a polygon annotation report whether it has an intersection.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.Inteface;

public interface PolygonAnnotationDrawable {
    boolean isIntersection();
}

/*
 * Mutable x/y pair, zero by default, copied from a PointF.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.Common;

import android.graphics.PointF;

public class RectTranslate {
    public float x = 0;
    public float y = 0;

    /**
     * Returns a new PointF on each call.
     */
    public PointF getPointF() {
        return new PointF(this.x, this.y);
    }

    public void set(PointF pointF){
        this.x = pointF.x;
        this.y = pointF.y;
    }
}

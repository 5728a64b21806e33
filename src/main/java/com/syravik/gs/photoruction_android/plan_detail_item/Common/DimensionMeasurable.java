/*
 * Contract for objects whose base value is a Double that can be read and replaced.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.Common;

public interface DimensionMeasurable {
    public Double getBaseValue();
    public void setBaseValue(Double value);
}

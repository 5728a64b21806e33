/*
 * Two axis values a GroupBaseLine's orientation can take.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.baseline;

public enum Orientation {
    VERTICAL, HORIZONTAL
}

package com.syravik.gs.photoruction_android.plan_detail_item.Common;

/**
 * Mutable size and position (in px) of a drawn view inside its parent layout.
 */
public class RectCustom {
    public int width;
    public int height;
    public int leftMargin;
    public int topMargin;

    public RectCustom(int width, int height, int leftMargin, int topMargin) {
        this.width = width;
        this.height = height;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
    }
}

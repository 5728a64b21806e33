/*
 * Shape annotation choices (rectangle, ellipse, cross, line), each holding a drawable resource id
 * and a string resource id.
 */
package com.syravik.gs.photoruction_android.type;

import com.syravik.gs.photoruction_android.R;

public enum FigureType {
    RECTANGLE(R.drawable.sikaku, R.string.annotation_rectangle),
    ELLIPSE(R.drawable.ellipse, R.string.annotation_ellipse),
    CROSS(R.drawable.cross_, R.string.annotation_cross),
    LINE(R.drawable.line, R.string.annotation_line);

    private Integer rDrawable;
    private Integer rString;

    private FigureType(Integer rDrawable, Integer rString) {
        this.rDrawable = rDrawable;
        this.rString = rString;
    }

    public Integer getrDrawable() {
        return rDrawable;
    }

    public Integer getrString() {
        return rString;
    }
}

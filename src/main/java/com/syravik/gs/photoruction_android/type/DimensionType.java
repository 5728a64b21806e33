/*
 * Dimension annotation choices, each pairing a drawable resource id with a string resource id,
 * read through the getters. Declaration order fixes each constant's ordinal and the order values()
 * returns.
 */
package com.syravik.gs.photoruction_android.type;

import com.syravik.gs.photoruction_android.R;

public enum DimensionType {
    DIMENSION_FREE_LINE(R.drawable.ruler_freehand, R.string.annotation_dimension_free_line),
    DIMENSION_POLYGON(R.drawable.ruler_polygon, R.string.annotation_dimension_polygon),
    DIMENSION_RECTANGLE(R.drawable.ruler_rect, R.string.annotation_dimension_rectangle),
    DIMENSION_LINE(R.drawable.ruler_line, R.string.annotation_dimension_line);

    private Integer rDrawable;
    private Integer rString;

    private DimensionType(Integer rDrawable, Integer rString) {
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

/*
 * Area and base-line annotation choices, each pairing a drawable resource id with a string
 * resource id, read through the two getters.
 */
package com.syravik.gs.photoruction_android.type;

import com.syravik.gs.photoruction_android.R;

public enum AreaTypePlus {
    AREA_FREE_LINE(R.drawable.area_freehand, R.string.annotation_area_free_line),
    AREA_POLYGON(R.drawable.area_polygon, R.string.annotation_area_polygon),
    AREA_RECTANGLE(R.drawable.area, R.string.annotation_area_rectangle),
    BASE_LINE(R.drawable.ruler_baseline, R.string.annotation_base_line);

    private Integer rDrawable;
    private Integer rString;

    private AreaTypePlus(Integer rDrawable, Integer rString) {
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

/*
 * Lists the annotation tools a plan can carry and maps each one to a drawable icon and a localized
 * title from the app resources. Both lookups switch on the constant. Only some tools have their
 * own entries: pen, highlight, text, the four shapes, rule line, dimension line and dimension
 * rectangle. Every other constant falls through to a default.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.content.Context;

import com.syravik.gs.photoruction_android.R;

public enum AnnotationType {
    NONE,
    STANDBY,

    ARROW,
    PEN,
    HIGHLIGHT,
    TEXT,
    SHAPE_RECT,
    SHAPE_ELLIPSE,
    SHAPE_CROSS,
    SHAPE_LINE,

    DIM_FREE,
    DIM_POLYGON,
    DIM_RECT,
    DIM_LINE,

    AREA_FREE,
    AREA_POLYGON,
    AREA_RECT,

    RULE_LINE,
    PIN;

    /**
     * Returns a drawable resource id. Any constant without its own case, including ARROW, NONE,
     * STANDBY, the free and polygon dimension kinds, the area kinds and PIN, leaves the switch and
     * gets the arrow icon.
     */
    public int getAnnotationIcon() {
        switch (this) {
            case PEN:
                return R.drawable.ic_annotation_pen;
            case HIGHLIGHT:
                return R.drawable.ic_annotation_highlighter;
            case TEXT:
                return R.drawable.ic_annotation_text;
            case SHAPE_RECT:
                return R.drawable.ic_annotation_rect;
            case SHAPE_ELLIPSE:
                return R.drawable.ic_annotation_ellipse;
            case SHAPE_CROSS:
                return R.drawable.ic_annotation_cross;
            case SHAPE_LINE:
                return R.drawable.ic_annotation_line;
            case RULE_LINE:
                return R.drawable.ruler_baseline;
            case DIM_LINE:
                return R.drawable.ruler_line;
            case DIM_RECT:
                return R.drawable.ruler_rect;
            default:
                break;
        }
        return R.drawable.ic_annotation_arrow;
    }

    /**
     * Resolves a title string through the given context. Unlike the icon lookup, ARROW has its own
     * case here. Every constant without a case, such as NONE or PIN, yields an empty string rather
     * than a fallback title.
     */
    public String getAnnotationTitle(Context context) {
        switch (this) {
            case ARROW:
                return context.getString(R.string.annotation_arrow);
            case PEN:
                return context.getString(R.string.annotation_pen);
            case HIGHLIGHT:
                return context.getString(R.string.annotation_highlighter);
            case TEXT:
                return context.getString(R.string.annotation_text);
            case SHAPE_RECT:
                return context.getString(R.string.annotation_rectangle);
            case SHAPE_ELLIPSE:
                return context.getString(R.string.annotation_ellipse);
            case SHAPE_CROSS:
                return context.getString(R.string.annotation_cross);
            case SHAPE_LINE:
                return context.getString(R.string.annotation_line);
            case RULE_LINE:
                return context.getString(R.string.annotation_base_line);
            case DIM_LINE:
                return context.getString(R.string.annotation_dimension_line);
            case DIM_RECT:
                return context.getString(R.string.annotation_dimension_rectangle);
            default:
                return "";
        }
    }
}

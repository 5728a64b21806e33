/*
 * Defines the drawing editor's palette entries, each pairing an optional label string resource and
 * an icon drawable with the hasOption flag. Callers read the three values only through the
 * getters, and the constants carry no other state or behaviour.
 */
package com.syravik.gs.photoruction_android.type;

import androidx.annotation.Nullable;

import com.syravik.gs.photoruction_android.R;

/**
 * 図面編集パレットの項目。宣言順がパレットの並び (0 矢印 … 6 色) になる。
 * hasOption: 長押しで種類を選ぶ項目 (図形・計測)。
 */
public enum AnnotationTypeMenu {
    ARROW(R.string.annotation_arrow, R.drawable.ic_annotation_arrow, false),
    PEN(R.string.annotation_pen, R.drawable.ic_annotation_pen, false),
    HIGHLIGHTER(R.string.annotation_highlighter, R.drawable.ic_annotation_highlighter, false),
    TEXT(R.string.annotation_text, R.drawable.ic_annotation_text, false),
    FIGURE(R.string.annotation_figure, R.drawable.ic_annotation_rect, true),
    MEASUREMENT(R.string.annotation_measurement, R.drawable.ic_measure, true),
    /**
     * COLOR is the only entry with no label resource, so getrString returns null for it and
     * callers must allow for that.
     */
    COLOR(null, R.drawable.ic_task_pin_red, false);

    @Nullable
    private final Integer rString;
    private final int rDrawable;
    private final boolean hasOption;

    AnnotationTypeMenu(@Nullable Integer rString, int rDrawable, boolean hasOption) {
        this.rString = rString;
        this.rDrawable = rDrawable;
        this.hasOption = hasOption;
    }

    public Integer getrString() {
        return rString;
    }

    public int getrDrawable() {
        return rDrawable;
    }

    public boolean getHasOption() {
        return hasOption;
    }
}

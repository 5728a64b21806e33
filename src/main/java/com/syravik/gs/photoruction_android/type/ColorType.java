/*
 * Holds the annotation colour palette: each entry keeps a colour resource, a swatch drawable, a
 * hex string and a row flag. getColor turns the hex string into an ARGB int for drawing. parseFrom
 * maps a task pin colour onto the entry with the same constant name, so the two enums must share
 * names for valueOf to succeed.
 */
package com.syravik.gs.photoruction_android.type;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.pin_type.ColorPinType;

/**
 * 図面注釈の色パレット。rString はパレット項目のタグに使う識別用のリソースID, rDrawable は色見本,
 * upperRow はパレット上段に並べるか。BLANK は空きマス (色なし)。
 */
public enum ColorType {
    /**
     * upperRow is true for the first four colours and false for the other three and for BLANK.
     */
    RED(R.color.pin_red, R.drawable.ic_task_pin_red, "#F26161", true),
    ORANGE(R.color.pin_orange, R.drawable.ic_task_pin_orange, "#F28257", true),
    YELLOW(R.color.pin_yellow, R.drawable.ic_task_pin_yellow, "#F2BC57", true),
    GREEN(R.color.pin_green, R.drawable.ic_task_pin_green, "#5CD154", true),
    BLUE(R.color.pin_blue, R.drawable.ic_task_pin_blue, "#61C4F2", false),
    PINK(R.color.pin_pink, R.drawable.ic_task_pin_pink, "#E879CC", false),
    BLACK(R.color.pin_black, R.drawable.ic_task_pin_black, "#4A4848", false),
    BLANK(null, null, null, false);

    @Nullable
    private final Integer rString;
    @Nullable
    private final Integer rDrawable;
    @Nullable
    private final String hex;
    private final boolean upperRow;

    ColorType(@Nullable Integer rString, @Nullable Integer rDrawable, @Nullable String hex, boolean upperRow) {
        this.rString = rString;
        this.rDrawable = rDrawable;
        this.hex = hex;
        this.upperRow = upperRow;
    }

    public Integer getrString() {
        return rString;
    }

    public Integer getrDrawable() {
        return rDrawable;
    }

    public boolean getUpperRow() {
        return upperRow;
    }

    /**
     * ARGB color for drawing; BLANK is transparent.
     */
    public int getColor() {
        // Color.parseColor reads these six-digit #RRGGBB strings as fully opaque, e.g. RED gives
        // 0xFFF26161.
        return hex == null ? Color.TRANSPARENT : Color.parseColor(hex);
    }

    /**
     * The palette color of a task pin color (same name); null gives RED.
     */
    public static ColorType parseFrom(@Nullable ColorPinType colorPinType) {
        if (colorPinType == null) {
            return RED;
        }
        // valueOf throws IllegalArgumentException if no constant here has the pin colour's name.
        return valueOf(colorPinType.name());
    }
}

/*
 * Maps a fixed palette of task pin colours to their hex strings, colour resources and pin
 * drawables, and implements PinType so a pin draws at a fixed scale with white label text near its
 * centre. getPinTaskColor turns a stored hex string into a constant, and getTextStyle derives the
 * label position from the chosen drawable's size.
 */
package com.syravik.gs.photoruction_android.pin_type;

import android.content.Context;

import androidx.annotation.NonNull;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syravik.gs.photoruction_android.R;

public enum ColorPinType implements PinType {
    RED("#F26161", R.color.pin_red, R.drawable.ic_task_pin_red),
    ORANGE("#F28257", R.color.pin_orange, R.drawable.ic_task_pin_orange),
    YELLOW("#F2BC57", R.color.pin_yellow, R.drawable.ic_task_pin_yellow),
    GREEN("#5CD154", R.color.pin_green, R.drawable.ic_task_pin_green),
    BLUE("#61C4F2", R.color.pin_blue, R.drawable.ic_task_pin_blue),
    PINK("#E879CC", R.color.pin_pink, R.drawable.ic_task_pin_pink),
    BLACK("#4A4848", R.color.pin_black, R.drawable.ic_task_pin_black);

    /**
     * Shared by every constant: pins are always drawn at scale 1, and all use the same label size
     * and colour.
     */
    private static final float SCALE_LEVEL = 1.0f;
    private static final float TEXT_SIZE = 12.0f;
    private static final int TEXT_COLOR = R.color.white;

    private final String color;
    private final int colorRes;
    private final int resource;

    ColorPinType(String color, int colorRes, int resource) {
        this.color = color;
        this.colorRes = colorRes;
        this.resource = resource;
    }

    /**
     * Matching is exact and case-sensitive against the hex strings above. Null, empty or any
     * unmatched value falls back to YELLOW; for example, "#f26161" in lower case yields YELLOW,
     * not RED.
     */
    public static ColorPinType getPinTaskColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            if (color.equals(ColorPinType.RED.getColor())) return ColorPinType.RED;
            if (color.equals(ColorPinType.ORANGE.getColor())) return ColorPinType.ORANGE;
            if (color.equals(ColorPinType.YELLOW.getColor())) return ColorPinType.YELLOW;
            if (color.equals(ColorPinType.GREEN.getColor())) return ColorPinType.GREEN;
            if (color.equals(ColorPinType.BLUE.getColor())) return ColorPinType.BLUE;
            if (color.equals(ColorPinType.PINK.getColor())) return ColorPinType.PINK;
            if (color.equals(ColorPinType.BLACK.getColor())) return ColorPinType.BLACK;
        }
        return ColorPinType.YELLOW; // Default color.
    }

    public String getColor() {
        return color;
    }

    public int getColorRes() {
        return colorRes;
    }

    @Override
    public int getResource() {
        return resource;
    }

    @Override
    public float getScaleLevel() {
        return SCALE_LEVEL;
    }

    @Override
    @NonNull
    public PinTextStyle getTextStyle(Context context) {
        Drawable drawable = context.getResources().getDrawable(resource, context.getTheme());
        // The label anchor is the drawable's centre raised by 5 pixels; a 40x50 drawable gives
        // (20, 20).
        float x = drawable.getIntrinsicWidth() / 2f;
        float y = (drawable.getIntrinsicHeight() / 2f) - 5f;
        PointF textPoint = new PointF(x, y);
        int textColor = ContextCompat.getColor(context, TEXT_COLOR);
        return new PinTextStyle(textPoint, TEXT_SIZE, textColor);
    }
}

/*
 * Converts dp and sp sizes to pixels using the context's display metrics, through
 * TypedValue.applyDimension.
 */
package com.syravik.gs.photoruction_android.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp / sp から px への変換
 */
public class UnitUtils {

    private UnitUtils() {
    }

    /**
     * Rounds to the nearest whole pixel: 10 dp at density 2.625 gives 26.25, which is returned as
     * 26.
     */
    public static int getPixelFromDp(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static float spToPx(float sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}

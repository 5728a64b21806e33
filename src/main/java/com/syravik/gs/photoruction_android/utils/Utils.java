/*
 * Static helpers for debug logging through Timber, converting dp to pixels, and reading the window
 * size from the activity's display metrics.
 */
package com.syravik.gs.photoruction_android.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;

import timber.log.Timber;

public class Utils {

    private Utils() {
    }

    // デバッグ用ログ
    public static void showLog(Object message) {
        // String.valueOf accepts any object, including null, which is logged as "null".
        Timber.d(String.valueOf(message));
    }

    public static float convertDpToPixel(float dp, Context context) {
        // The result is not rounded, so 10 dp at density 2.625 stays 26.25.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Window size in pixels: first = width, second = height.
     */
    public static Pair<Integer, Integer> getSizeScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }
}

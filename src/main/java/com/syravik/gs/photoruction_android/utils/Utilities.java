/*
 * Static helpers that hide or show the soft keyboard, read an integer with a fallback, and format
 * today's date as an eight-digit string.
 */
package com.syravik.gs.photoruction_android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utilities {

    private Utilities() {
    }

    public static void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view has no window token to hide the keyboard from, so the call is skipped.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Returns defaultValue when the text is not a whole number.
     */
    public static int parseWithDefault(String text, int defaultValue) {
        try {
            // Null and empty text also throw NumberFormatException here, so "12a", "" and null all
            // return defaultValue.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    // 今日の日付 (例: 20240102)
    public static String getNowDate() {
        // Locale.US keeps the digits ASCII on any device, and the date is taken in the device's
        // default time zone.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}

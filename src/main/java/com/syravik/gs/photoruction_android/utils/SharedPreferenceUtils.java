/*
 * Stores and reads string, integer and boolean values in the app's default shared preferences
 * under caller-given keys. Each put takes a new editor and saves with apply, which writes in the
 * background. Each get returns the caller's default when the key is absent.
 */
package com.syravik.gs.photoruction_android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class SharedPreferenceUtils {

    private static SharedPreferences preferences;

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPref(context).edit();
    }

    /**
     * The default preferences are cached in a static field on first use, so later calls ignore the
     * Context they are given.
     */
    private static SharedPreferences getPref(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    public static void put(Context context, String key, String value) {
        getEditor(context).putString(key, value).apply();
    }

    public static void put(Context context, String key, Integer value) {
        getEditor(context).putInt(key, value).apply();
    }

    public static void put(Context context, String key, Boolean value) {
        getEditor(context).putBoolean(key, value).apply();
    }

    public static String get(Context context, String key, String def) {
        return getPref(context).getString(key, def);
    }

    public static Integer get(Context context, String key, Integer def) {
        return getPref(context).getInt(key, def);
    }

    public static Boolean get(Context context, String key, Boolean def) {
        return getPref(context).getBoolean(key, def);
    }
}

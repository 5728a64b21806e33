/*
 * Keeps one default SharedPreferences instance in a static field and offers typed get and put
 * overloads for String, Integer and Boolean values under a caller-chosen key. Every overload goes
 * through getPref, which resolves the instance from the Context only on the first call and reuses
 * it after that. Writes use apply, so they take effect in memory at once and reach disk in the
 * background.
 */
package com.syravik.gs.photoruction_android.data.db.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class SharedPreferenceUtils {
    /**
     * Shared by all callers for the life of the process; once set, the context passed to later
     * calls is not used to look it up again.
     */
    private static SharedPreferences preferences;

   /**
    * 特定のSharedPreferencesのEditorのインスタンスを返す
    *
    * @param context Context
    * @return SharedPreferencesのEditorのインスタンス
    */
   private static SharedPreferences.Editor getEditor(final Context context) {
       return getPref(context).edit();
   }

    /**
     * 特定のSharedPreferencesのインスタンスを返す
     *
     * @param context Context
     * @return SharedPreferencesのインスタンス
     */
    private static SharedPreferences getPref(final Context context) {

        // PreferenceManager から SharedPreferences のインスタンスを取得
        SharedPreferences pref = preferences;
        // Only the first call, while the cache is still null, asks PreferenceManager for the
        // default file.
        if (null == pref) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        preferences = pref;
        return preferences;
    }

    public static void put(final Context context, String preferenceName, String preferenceValue){
        // 設定ファイルに保存
        SharedPreferences.Editor e = getEditor(context);
        // apply() returns nothing and reports no write failure; a reader that follows straight
        // after still sees the new value from memory.
        e.putString(preferenceName, preferenceValue).apply();
    }

    public static void put(final Context context, String preferenceName, Integer preferenceValue){
        // 設定ファイルに保存
        SharedPreferences.Editor e = getEditor(context);
        // putInt takes a primitive int, so a null preferenceValue throws NullPointerException when
        // unboxed; the Boolean overload behaves the same way.
        e.putInt(preferenceName, preferenceValue).apply();
    }

    public static void put(final Context context, String preferenceName, Boolean preferenceValue){
        // 設定ファイルに保存
        SharedPreferences.Editor e = getEditor(context);
        e.putBoolean(preferenceName, preferenceValue).apply();
    }

    public static String get(final Context context, String preferenceName, String defaultValue){
        // 設定値を取得
        SharedPreferences pref = getPref(context);
        return pref.getString(preferenceName, defaultValue);
    }
    public static Integer get(final Context context, String preferenceName, Integer defaultValue){
        // 設定値を取得
        SharedPreferences pref = getPref(context);
        // The Integer default is unboxed for getInt, so a null default throws; a key stored under
        // a different type makes SharedPreferences throw ClassCastException.
        return pref.getInt(preferenceName, defaultValue);
    }
    public static Boolean get(final Context context, String preferenceName, Boolean defaultValue){
        // 設定値を取得
        SharedPreferences pref = getPref(context);
        return pref.getBoolean(preferenceName, defaultValue);
    }
}

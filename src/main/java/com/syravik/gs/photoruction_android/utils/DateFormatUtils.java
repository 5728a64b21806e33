package com.syravik.gs.photoruction_android.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日付文字列の生成・解析。JST の付くものは日本時間 (Asia/Tokyo) で扱う。
 */
public class DateFormatUtils {

    private static final String JST = "Asia/Tokyo";

    public enum DateFormat {
        DateTime_Hyphen("yyyy-MM-dd HH:mm:ss"),
        DateTimeWithMilliSec_NonSeparate("yyyyMMddHHmmssSSS"),
        Date_Hyphen("yyyy-MM-dd");

        private final String pattern;

        DateFormat(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }

        // format(date, dateFormat.toString()) relies on toString giving the pattern.
        @Override
        public String toString() {
            return pattern;
        }
    }

    private DateFormatUtils() {
    }

    /**
     * The current time in Japan, e.g. "20240102030405678" for DateTimeWithMilliSec_NonSeparate.
     */
    public static String getJSTDateString(DateFormat dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat.getPattern(), Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(JST));
        return sdf.format(new Date());
    }

    public static String getDateString(Date date, DateFormat dateFormat) {
        return format(date, dateFormat.getPattern());
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static Date from(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Reads the text as Japan time; null when it does not match the pattern.
     */
    public static Date getDateTimeZoneJSTFrom(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(JST));
        try {
            return sdf.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") to "yyyy/MM/dd"; other text is returned unchanged.
     */
    public static String formatSimpleDate(Context context, String dateTime) {
        if (dateTime == null) {
            return "";
        }
        Date date = from(dateTime, DateFormat.DateTime_Hyphen.getPattern());
        if (date == null) {
            date = from(dateTime, DateFormat.Date_Hyphen.getPattern());
        }
        if (date == null) {
            return dateTime;
        }
        return format(date, "yyyy/MM/dd");
    }
}

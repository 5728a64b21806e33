/*
 * Groups date-format patterns, two enums and four string keys as static members.
 */
package com.syravik.gs.photoruction_android.constants;

public class Const {

    public enum DateType {
        YYYY,
        M,
        D,
        YYYY_M_D,
        YYYY_MM_DD,
        YYYY_MM_DD_HH_MM_SS
    }

    public enum PDF_STATUS {
        NEW,
        UPDATE,
        COPY,
        TITLE_CHANGE_NEW,
        TITLE_CHANGE_EXIST
    }

    /**
     * Four-digit year, two-digit month and day, separated by hyphens; yyyyMMddHHmmss extends it
     * with a 24-hour time.
     */
    public static String yyyyMMdd = "yyyy-MM-dd";

    public static String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

    /**
     * "2010年05月01日"形式に変換するための書式
     */
    public static String DATE_FORMAT_KYOSHIN = "yyyy\u5e74MM\u6708dd\u65e5";
    /**
     * Dot-separated year, month and day.
     */
    public static String DATE_FORMAT_AOI_TECH = "yyyy.MM.dd";

    /**
     * Each of these four values is the same text as its field's name.
     */
    public static String TITLE_KEY = "TITLE";
    public static String OUTPUT_AT_KEY = "OUTPUT_AT";
    public static String PDF_STATUS_KEY = "PDF_STATUS";
    public static String CREATE_DATE = "CREATE_DATE";

}

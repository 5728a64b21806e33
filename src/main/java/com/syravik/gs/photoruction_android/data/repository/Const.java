/*
 * Holds shared constants: date-type selectors read by Util.getNowDate, date pattern strings, PDF
 * status values and the keys used to store PDF state.
 */
package com.syravik.gs.photoruction_android.data.repository;

public class Const {
    /**
     * Util.getNowDate has its own case for five of these; YYYY_MM_DD_HH_MM_SS is served by its
     * default branch.
     */
    public enum DateType {
        YYYY, M, D, YYYY_M_D, YYYY_MM_DD, YYYY_MM_DD_HH_MM_SS
    }
    public static String DATE_FORMAT_KYOSHIN = "yyyy\u5e74MM\u6708dd\u65e5";
    public static String DATE_FORMAT_AOI_TECH = "yyyy.MM.dd";
    /**
     * Common.stringToDate uses this pattern when the caller gives no format.
     */
    public static String yyyyMMdd = "yyyy-MM-dd";
    public static String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

    //ステータス管理用
    public enum PDF_STATUS {
        NEW, UPDATE, COPY, TITLE_CHANGE_NEW ,TITLE_CHANGE_EXIST
    }

    //PDF 管理用ステータスキー
    public static String PDF_STATUS_KEY = "PDF_STATUS";
    public static String TITLE_KEY = "TITLE";
    public static String CREATE_DATE = "CREATE_DATE";
    public static String OUTPUT_AT_KEY = "OUTPUT_AT";

}

/*
 * Static helpers for backup-PDF cleanup, date formatting and parsing, and a network check. The
 * delete helpers report failure as false instead of throwing. The date helpers each build a new
 * SimpleDateFormat per call.
 */
package com.syravik.gs.photoruction_android.fieldreport.fr_common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syravik.gs.photoruction_android.constants.Const;
import com.syravik.gs.photoruction_android.fieldreport.util.Util;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Common {

    /**
     * Returns File.delete's result, so a missing file and a failed delete both give false.
     */
    public static boolean delBackUpFile(String filePath, String filename){
        File file = new File(filePath, filename);
        return file.delete();
    }

    /**
     * Scans the folder and deletes every file whose name contains both "_bak" and ".pdf" anywhere.
     * For example, "a_bak2.pdf" matches and "a.pdf" does not. A failed delete sets the result to
     * false, but the loop still tries the remaining files.
     */
    public static boolean delBackUpAllFile(String path){
        boolean compleat = true;
        for(File file : Util.getFileList(path)){
            String fileName = file.getName();
            if(fileName.contains("_bak") && fileName.contains(".pdf")){
                if (!Util.delFile(path, fileName)){
                    compleat = false;
                }
            }
        }
        return compleat;
    }

    public static String changeDateFormat(int year, int month, int day) {
        // Calendarをインスタンス化
        Calendar calendar = Calendar.getInstance();
        // 引数の年月日をCalendarに設定
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so month 0 prints as "-01-" and month 11 as "-12-".
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // フォーマットを決めて文字列変換
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");

        // The time of day stays at the current time but is not part of the pattern, so only the
        // date is printed.
        return sd.format(calendar.getTime());
    }

    public  static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which is treated as offline.
        return netInfo != null && netInfo.isConnected();
    }

    public static Date stringToDate(String DateStr) throws ParseException {
        // Uses the Const.yyyyMMdd pattern by default.
        return stringToDate(DateStr, Const.yyyyMMdd);
    }

    public static Date stringToDate(String DateStr, String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        // Throws ParseException when the start of the string does not match the pattern.
        return sdf.parse(DateStr);
    }

    public static String todatToDate() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(Const.yyyyMMddHHmmss, Locale.JAPAN);
        // Formats the current instant in Japan time rather than the device zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Japan"));
        return simpleDateFormat.format(date);
    }

}

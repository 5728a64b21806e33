/*
 * Gathers static helpers for field reports: deleting one file, clearing PDF backup files from a
 * folder, turning year, month and day into text, parsing date strings, checking network
 * connectivity, and reading the date part of a record's updated_at value. The backup cleanup uses
 * Util to list and delete files, and the updated_at readers use stringToDate with the default
 * yyyy-MM-dd pattern.
 */
package com.syravik.gs.photoruction_android.data.repository.fieldreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport;
import com.syravik.gs.photoruction_android.data.repository.Const;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Common {

    /**
     * 指定ファイルを削除
     * @param path 対象フォルダパス
     * @param aInputFileName 指定ファイル名
     * @return 指定ファイル削除可否（true:削除した, false:削除NG）
     */
    public static boolean delBackUpFile(String path, String aInputFileName) {
        File file = new File(path, aInputFileName);
        // Returns false when the file does not exist as well as when deletion fails.
        return file.delete();
    }

    /**
     * バックアップファイル削除(複数or当現ファイル削除)
     * @param apath 対象ファイルパス
     * @return バックアップ複数ファイル削除可否（true:削除した, false:バックアップ削除NG）
     */
    public static boolean delBackUpAllFile(String apath) {
        // Stays true unless a matching file fails to delete, so a folder with no backups returns
        // true.
        boolean dret = true;

        // apath must name a readable directory; File.listFiles returns null otherwise, and the
        // loop needs an array.
        File[] files = Util.getFileList(apath);

        // 修正ＢＫファイル削除
        for (File file : files) {
            String filename = file.getName();
            // Both parts may appear anywhere in the name, so "report_bak1.pdf" is deleted and
            // "report.pdf" is kept.
            if ( !filename.contains("_bak") || !filename.contains(".pdf") ) {
                // バックアップファイル以外の場合
                continue;
            }
            boolean ret = Util.delFile(apath, filename);
            if (ret == false) {
                dret = false;
            }
        }
        return dret;
    }

    /**
     * 年・月・日を「yyyy-MM-dd」形式の文字列に変換
     * @param year 年
     * @param monthOfYear 月(0始まり)
     * @param dayOfMonth 日
     * @return 変換後の文字型日付データ
     */
    public static String changeDateFormat(int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields are set and the time of day stays at now; Calendar is lenient by
        // default, so monthOfYear 0 prints as month 01 and 12 rolls over into January of the next
        // year.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }

    /**
     * インターネットに接続できるか
     * @param context
     * @return 接続可否(true:接続可能, false:接続NG)
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // インターネットに接続できる
            return true;
        } else {
            // インターネットに接続できない
            return false;
        }
    }

    /**
     * 文字型日付データをDate型に変換（format : yyyy-MM-dd)
     * @param dateStr 文字型日付データ
     * @return 日付データ(Date型)
     * @throws ParseException ParseException
     */
    public static Date stringToDate(String dateStr) throws ParseException {
        return stringToDate(dateStr, Const.yyyyMMdd);
    }

    /**
     * 文字型日付データをDate型に変換
     * @param dateStr 文字型日付データ
     * @return 日付データ(Date型)
     * @throws ParseException ParseException
     */
    public static Date stringToDate(String dateStr, String formatStr) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat(formatStr);
        // Uses the device's default time zone, so a yyyy-MM-dd string parses to local midnight of
        // that day.
        return df.parse(dateStr);
    }

    /**
     * タイムゾーンを日本(GMT+9)にセットしてDate型のdateを生成し、「yyyy-MM-dd HH:mm:ss」に変換
     * @return 変換後の文字型日付データ
     */
    @SuppressLint("SimpleDateFormat")
    public static String todatToDate(){
        // Formats the current instant in the "Japan" zone, whatever the device zone, as yyyy-MM-dd
        // HH:mm:ss.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Const.yyyyMMddHHmmss, Locale.JAPAN);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Japan"));
        return simpleDateFormat.format(date);
    }

    /**
     * データ最終更新日時を取得
     * @return データ最終更新日時
     */
    public static Date getUpdatedAtAsDate(RLMFieldReport fieldReport) {
        Date date = null;
        // データ最終更新日時を取得してデータを処理
        try {
            // Keeps the text before the first space, so a "yyyy-MM-dd HH:mm:ss" value becomes its
            // date part; a parse failure is printed and null is returned, but a null updated_at
            // throws uncaught.
            date = Common.stringToDate(fieldReport.getUpdated_at().split(" ")[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same steps as the RLMFieldReport overload, applied to an unsent record.
     */
    public static Date getUpdatedAtAsDate(RLMUnsentFieldReport unsent) {
        Date date = null;
        // データ最終更新日時を取得してデータを処理
        try {
            date = Common.stringToDate(unsent.getUpdated_at().split(" ")[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}

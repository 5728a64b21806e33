/*
 * Builds the folder paths and file names for field report PDFs from the project and user ids in
 * AccountManager. It also formats the current time using Const.DateType selectors, copies a file,
 * lists a folder and deletes a single file. Common uses getFileList and delFile for its backup
 * cleanup.
 */
package com.syravik.gs.photoruction_android.data.repository.fieldreport;

import android.annotation.SuppressLint;
import android.util.Log;

import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.repository.Const;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {
    /*
    * 保存用のフォルダPath
    * */
    public static String getFrFolderPath(AccountManager manager, String id) {
        // A relative path with a trailing slash; project 3, user 5 and id "7" give
        // "project-3-5/fieldreport-7/".
        return "project-" + manager.getUserProjectId() + "-" + manager.getUserId() + "/fieldreport-" + id + "/";
    }

    //保存ファイル名
    public static String getFrFileName(AccountManager manager, String id) {
        return "fieldreport-" + manager.getUserProjectId() + "-" + manager.getUserId() + "-" + id + ".pdf";
    }

    public static String getFrTmpFileName(AccountManager manager, String templateName) {
        // Keyed by project and template name only, so every user in a project shares one template
        // file name.
        return "fieldreportTemplate-" + manager.getUserProjectId() + "-" + templateName + ".pdf";
    }

    /*
    　現在時刻を「yyyy/MM/dd HH:mm:ss」の形で取得
    */
    //日付データ変換系
    @SuppressLint("SimpleDateFormat")
    public static String getNowDate() {
        return getNowDate(Const.DateType.YYYY_MM_DD_HH_MM_SS);
    }

    //日付データ変換系
    @SuppressLint("SimpleDateFormat")
    public static String getNowDate(Const.DateType dt) {
        // Every branch overwrites this starting value; the default branch gives the same pattern
        // for YYYY_MM_DD_HH_MM_SS.
        String dEditPattern = "yyyy/MM/dd HH:mm:ss";
        switch (dt) {
            case YYYY:
                //年
                dEditPattern = "yyyy";
                break;
            case M:
                //月
                dEditPattern = "M";
                break;
            case D:
                //日
                dEditPattern = "d";
                break;
            case YYYY_M_D:
                //年月日
                dEditPattern = "yyyy/M/d";
                break;
            case YYYY_MM_DD:
                //年月日
                dEditPattern = "yyyy/MM/dd";
                break;
            default:
                //全部
                dEditPattern = "yyyy/MM/dd HH:mm:ss";
        }
        // A new SimpleDateFormat on each call, using the default locale and time zone.
        return new SimpleDateFormat(dEditPattern).format(new Date(System.currentTimeMillis()));
    }

    /**
     * ファイルコピー
     *
     * @param orignPath コピー元
     * @param copyPath  コピー先
     * @return コピー可否(true:コピー成功, false:コピー失敗)
     */
    public static boolean FileCopy(File orignPath, File copyPath) {
        // Becomes true only after every byte has been written and flushed.
        boolean returnFlag = false;

        // try-with-resources closes both streams even when a read or write fails; an existing
        // target is truncated and overwritten.
        try (
            //コピー元ファイルを読み込む
            FileInputStream fis = new FileInputStream(orignPath);
            //コピー先ファイルにデータを書き出すストリームの生成
            FileOutputStream fos = new FileOutputStream(copyPath)
        ) {
            //256バイトずつ扱う
            byte[] buf = new byte[256];
            int len;
            // read returns -1 at end of file, and only len bytes of the buffer are valid on each
            // pass.
            while ((len = fis.read(buf)) != -1) {
                //コピー先ファイルに読み込んだ分のデータを書き出す
                fos.write(buf, 0, len);
            }
            fos.flush();
            fos.close();
            fis.close();
            returnFlag = true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("FileCopy", e.getMessage());
        }

        return returnFlag;
    }

    /**
     * ファイルリスト取得
     *
     * @param apath 対象とするフォルダPath
     * @return ファイルリスト
     */
    public static File[] getFileList(String apath) {
        File dir = new File(apath);
        // Returns null when apath is not a directory or cannot be read.
        return dir.listFiles();
    }

    /**
     * ファイル削除
     *
     * @param filename 対象ファイル名
     * @return ファイル削除可否　(true:削除可能, false:削除NG)
     */
    public static boolean delFile(String filePath, String filename) {
        File file = new File(filePath, filename);

        // A missing file reports false, just like a failed delete.
        if (!file.exists()) {
            return false;
        }
        return file.delete();
    }
}

/*
 * Builds the relative folder and PDF file names for field reports from the signed-in project and
 * user IDs, formats the current time, and wraps basic file copy, list and delete. Every name
 * builder reads the project ID from the AccountManager. Only the folder and report names also add
 * the user ID, so template names are shared by all users of a project. Failures in the file
 * helpers come back as false, or as null from the listing.
 */
package com.syravik.gs.photoruction_android.fieldreport.util;

import android.util.Log;

import com.syravik.gs.photoruction_android.constants.Const;
import com.syravik.gs.photoruction_android.data.AccountManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    /**
     * Produces "project-<project>-<user>/fieldreport-<id>/". For example, project 12, user 34 and
     * id "7" give "project-12-34/fieldreport-7/". The trailing slash lets a file name be appended
     * directly.
     */
    public static String getFrFolderPath(AccountManager accountManager, String id){
        // Concatenating with "" turns the numeric ID into text.
        String projectId    = accountManager.getUserProjectId() + "";
        String userId       = accountManager.getUserId() + "";
        String fieldreportId= id;

        StringBuilder sb = new StringBuilder();
        sb.append("project");
        sb.append("-");
        sb.append(projectId);
        sb.append("-");
        sb.append(userId);
        sb.append("/");

        sb.append("fieldreport");
        sb.append("-");
        sb.append(fieldreportId);
        sb.append("/");

        return sb.toString();
    }

    /**
     * Produces "fieldreport-<project>-<user>-<id>.pdf". With the same inputs this gives
     * "fieldreport-12-34-7.pdf".
     */
    public static String getFrFileName(AccountManager accountManager, String id){
        String projectId    = accountManager.getUserProjectId() + "";
        String userId       = accountManager.getUserId() + "";
        String fieldreportId= id;

        StringBuilder sb = new StringBuilder();
        sb.append("fieldreport");
        sb.append("-");
        sb.append(projectId);
        sb.append("-");
        sb.append(userId);
        sb.append("-");
        sb.append(fieldreportId);
        sb.append(".pdf");

        return sb.toString();
    }

    /**
     * Leaves out the user ID, unlike the report name. Project 12 and id "7" give
     * "fieldreportTemplate-12-7.pdf".
     */
    public static String getFrTmpFileName(AccountManager accountManager, String id){
        String projectId    = accountManager.getUserProjectId() + "";
        String fieldreportId= id;

        StringBuilder sb = new StringBuilder();
        sb.append("fieldreportTemplate");
        sb.append("-");
        sb.append(projectId);
        sb.append("-");
        sb.append(fieldreportId);
        sb.append(".pdf");

        return sb.toString();
    }

    public static String getNowDate(){
        return getNowDate(Const.DateType.YYYY_MM_DD_HH_MM_SS);
    }

    public static String getNowDate(Const.DateType dateType){
        // The full date-time pattern is the fallback, so YYYY_MM_DD_HH_MM_SS and any constant not
        // listed below take the default branch.
        String pattern = "yyyy/MM/dd HH:mm:ss";
        switch (dateType){
            case YYYY:
                pattern = "yyyy";
                break;
            case M:
                pattern = "M";
                break;
            case D:
                pattern = "d";
                break;
            case YYYY_M_D:
                pattern = "yyyy/M/d";
                break;
            case YYYY_MM_DD:
                pattern = "yyyy/MM/dd";
                break;
            default:
                break;
        }

        // Uses the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Copies the file in 256-byte chunks and overwrites any existing target. Any exception is
     * logged and turned into false, and a partly written target is left in place.
     */
    public static boolean FileCopy(File OriginPath, File CopyPath){
        boolean retValue;
        try (FileInputStream fi = new FileInputStream(OriginPath);
             FileOutputStream fo = new FileOutputStream(CopyPath)) {
            byte[] buff = new byte[256];
            int len;
            while ((len = fi.read(buff)) != -1){
                fo.write(buff, 0, len);
            }
            fo.flush();
            fo.close();
            fi.close();
            retValue = true;
        }
        catch (Exception e){
            e.printStackTrace();
            Log.d("FileCopy", e.getMessage());
            retValue = false;
        }
        return retValue;
    }

    public static File[] getFileList(String filePath){
        File dir = new File(filePath);
        // File.listFiles gives null when the path is not a directory or cannot be read.
        return dir.listFiles();
    }

    public static boolean delFile(String filePath, String filename){
        File file = new File(filePath, filename);
        // Returns false for a missing file without trying to delete it.
        return (file.exists()) ? file.delete() : false;
    }
}

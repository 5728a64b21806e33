/*
 * Copies a file in the app's internal files directory to a sibling file, then records the copy's
 * path and whether the copy worked. The copy's name keeps everything before the first dot and adds
 * a suffix. Callers build the object with a source path, call fileCopy, then read getCopyPath and
 * isResult.
 */
package com.syravik.gs.photoruction_android.fieldreport.model;

import android.content.Context;

import com.syravik.gs.photoruction_android.data.repository.fieldreport.Util;

import java.io.File;

public class FileCopyModel {

    private Context context;
    private String originPath;
    private String copyPath;
    private boolean result;
    private String extension;

    public FileCopyModel(Context context, String originPath) {
        this.context = context;
        this.originPath = originPath;
        this.extension = "_bak.pdf";
        this.result = false;
    }

    public FileCopyModel(Context context, String originPath, String extension) {
        this.context = context;
        this.originPath = originPath;
        // A custom extension such as "v2" becomes the suffix "_v2.pdf".
        this.extension = "_" + extension + ".pdf";
        this.result = false;
    }

    public boolean fileCopy() {
        this.result = false;

        try {
            // Cuts at the first dot, so "a.b.pdf" with the default suffix becomes "a_bak.pdf". A
            // name with no dot makes indexOf return -1, substring then throws, and the catch turns
            // that into false.
            String tmp = originPath.substring(0, originPath.indexOf("."));
            copyPath =  tmp + extension;

            // Both names are resolved against getFilesDir, so originPath must be a path relative
            // to that directory.
            File originFile = new File(context.getFilesDir().getPath(), originPath);
            File copyFile = new File(context.getFilesDir().getPath(), copyPath);

            this.result = Util.FileCopy(originFile, copyFile);
        } catch (Exception e) {
            e.printStackTrace();
            this.result = false;
        }

        return this.result;
    }

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public String getCopyPath() {
        return copyPath;
    }

    public void setCopyPath(String copyPath) {
        this.copyPath = copyPath;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }


}
